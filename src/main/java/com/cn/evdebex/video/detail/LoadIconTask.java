/*
 * Decodes a downloaded icon file and shows it in the grid cell whose tag equals the position. It
 * does nothing if the file is missing, decoding returns null, the adapter has no grid view, or no
 * cell carries that tag at present.
 */
package com.cn.evdebex.video.detail;

import android.graphics.drawable.Drawable;

import com.cn.evdebex.video.util.BitmapUtils;

import java.io.File;

class LoadIconTask implements Runnable
{
    final ImageLoadListener listener;
    
    final File file;
    
    final int position;
    
    LoadIconTask(ImageLoadListener listener, File file, int position)
    {
        super();
        this.listener = listener;
        this.file = file;
        this.position = position;
    }
    
    @Override
    public void run()
    {
        if (this.file != null && this.file.exists())
        {
            Drawable bitmap = BitmapUtils.loadDrawable(this.listener.adapter.context,
                this.file.getAbsolutePath());
            if (bitmap != null && this.listener.adapter.gridView != null)
            {
                // The position is autoboxed to Integer, so it equals the Integer tag that getView
                // sets.
                GridItemView view = (GridItemView) this.listener.adapter.gridView.findViewWithTag(position);
                // 对应的格子可能已被复用或不在屏幕上
                if (view != null)
                {
                    view.iconView.setImageDrawable(bitmap);
                }
            }
        }
    }
}
