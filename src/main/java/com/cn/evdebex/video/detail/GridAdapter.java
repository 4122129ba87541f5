/*
 * Fills each grid cell with one AdvertInfo's title, summary and icon. The icon comes from a .dat
 * file kept under a folder for that advert's id on external storage. If the file is missing, the
 * cell shows the platform's default app icon and the file is queued for download. Each cell is
 * tagged with its position, so LoadIconTask can find it once the download finishes.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.AdvertUtils;
import com.cn.evdebex.video.download.Constants;
import com.cn.evdebex.video.loader.FileDownloader;
import com.cn.evdebex.video.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter
{
    Context context = null;
    
    private GridItemView cellView = null;
    
    /**
     * Points to the caller's own list, not a copy, so changes the caller makes appear on the next
     * getCount or getView call. Each element must be an AdvertInfo, because getView casts it.
     */
    private List items = null;
    
    private FileDownloader imageLoader = null;
    
    GridView gridView = null;
    
    public GridAdapter(Context context, ArrayList items, GridView grid)
    {
        super();
        this.context = context;
        this.items = items;
        this.imageLoader = FileDownloader.getInstance();
        this.gridView = grid;
    }
    
    /**
     * The Handler comes from getView, so it is tied to the thread that runs getView. The listener
     * posts the finished icon back to that thread, together with the same position that tags the
     * cell.
     */
    private void loadImage(String url, int position, Handler handler, File file)
    {
        FileDownloader.getInstance().enqueue(context,
            url,
            position,
            new ImageLoadListener(this, handler),
            file);
    }
    
    /** {@inheritDoc} */
    @Override
    public int getCount()
    {
        return this.items.size();
    }
    
    /** {@inheritDoc} */
    @Override
    public Object getItem(final int position)
    {
        return this.items.get(position);
    }
    
    /** {@inheritDoc} */
    @Override
    public long getItemId(final int position)
    {
        return position;
    }
    
    /** {@inheritDoc} */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // 如果缓存convertView为空，则需要创建View
        if (convertView == null)
        {
            cellView = new GridItemView(this, context);
        }
        else
        {
            cellView = (GridItemView) convertView;
        }
        AdvertInfo item = (AdvertInfo) this.items.get(position);
        // Keeps the text after the last slash and appends .dat. For example, a URL ending in
        // /img/logo.png gives logo.png.dat, and a URL with no slash is used whole, since
        // lastIndexOf returns -1.
        String fileName = item.iconUrl.substring(item.iconUrl.lastIndexOf("/") + 1)
            + ".dat";
        String icon_dir = Constants.ICON_DIR + item.id;
        File file = AdvertUtils.getFile(context,
            Environment.getExternalStorageDirectory() + "/" + icon_dir + "/",
            fileName);
        // A file that exists but does not decode gets the default icon and is not downloaded
        // again.
        if (file.exists())
        {
            Drawable bitmap = BitmapUtils.loadDrawable(context, file.getAbsolutePath());
            if (bitmap != null)
            {
                cellView.iconView.setImageDrawable(bitmap);
            }
            else
            {
                cellView.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
            }
        }
        else
        {
            cellView.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
            loadImage(item.iconUrl, position, new Handler(), file);
        }
        cellView.titleView.setText(item.title);
        cellView.summaryView.setText(item.summary);
        // LoadIconTask matches this Integer tag with findViewWithTag(position).
        cellView.setTag(Integer.valueOf(position));
        return cellView;
    }
}
