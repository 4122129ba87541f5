/*
 * Builds a vertical panel under one advert with these parts: a divider, a heading row with a
 * refresh button, another divider, and a two-column grid of related adverts. The grid starts
 * hidden, with a progress bar beside it. loadItems runs LoadItemsTask on a new thread; that task
 * refills the items list, which GridAdapter reads directly. Changes to views go through handler,
 * which is tied to the thread that built this view. The refresh button and grid item clicks go to
 * ViewOnClickListener and ItemClickListener, and each receives this view.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.AdvertUtils;
import com.cn.evdebex.video.util.ResourceUtils;

import java.util.ArrayList;

public class RecommendView extends LinearLayout
{
    Context context = null;
    
    Handler handler = null;
    
    /**
     * LoadItemsTask reads this flag and sets it to true while a fetch runs, so a second run
     * started during that time returns at once.
     */
    boolean loading = false;
    
    GridAdapter adapter = null;
    
    AdvertInfo currentItem = null;
    
    AdContainerView listener = null;
    
    com.cn.evdebex.video.view.AppGridView gridView = null;
    
    ProgressBar progressBar = null;
    
    /**
     * GridAdapter holds this same list. LoadItemsTask changes it only through runnables posted to
     * handler.
     */
    ArrayList items = new ArrayList();
    
    public RecommendView(Context context, AdvertInfo currentItem,
        AdContainerView listener)
    {
        super(context);
        this.currentItem = currentItem;
        this.context = context;
        this.listener = listener;
        // This Handler is tied to the looper of the thread running the constructor, so every
        // posted task runs on that thread.
        this.handler = new Handler();
        setupViews();
    }
    
    private void setupViews()
    {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        {
            ImageView line = new ImageView(context);
            // Each divider is an ImageView filled with one colour and exactly 1 pixel tall.
            line.setBackgroundColor(0xffB9BCBD);
            this.addView(line,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    1));
        }
        {
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER_VERTICAL);
            this.addView(container,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both the heading text and the refresh button use this params object with weight 1,
            // so they share the row's spare width equally.
            params2.weight = 1;
            {
                TextView textview = new TextView(context);
                textview.setText("下载此软件的用户还下载了：");
                textview.setTextSize(17);
                textview.setTextColor(0xff0490DD);
                // 5 dip are converted to pixels and used as left padding only.
                textview.setPadding(AdvertUtils.dip2px(context, 5), 0, 0, 0);
                container.addView(textview, params2);
            }
            {
                ImageView refreshButton = new ImageView(context);
                container.addView(refreshButton, params2);
                refreshButton.setImageDrawable(ResourceUtils.getDrawable(context,
                    "FreshBitmapRecom_Key"));
                refreshButton.setOnClickListener(new ViewOnClickListener(this));
            }
        }
        {
            ImageView line = new ImageView(context);
            line.setBackgroundColor(0xffB9BCBD);
            this.addView(line,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    1));
        }
        {
            LinearLayout container = new LinearLayout(context);
            this.addView(container,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            gridView = new com.cn.evdebex.video.view.AppGridView(context);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(gridView, params2);
            // The grid has two columns of GridItemView cells.
            gridView.setNumColumns(2);
            adapter = new GridAdapter(context, items, gridView);
            gridView.setAdapter(adapter);
            // Starts hidden, with only the progress bar visible in this container.
            gridView.setVisibility(View.GONE);
            {
                progressBar = new ProgressBar(context);
                // Sets 40 dip of padding above and below the progress bar, converted to pixels.
                progressBar.setPadding(0,
                    AdvertUtils.dip2px(context, 40),
                    0,
                    AdvertUtils.dip2px(context, 40));
                container.addView(progressBar, params2);
            }
        }
        gridView.setOnItemClickListener(new ItemClickListener(this));
    }
    
    public void loadItems()
    {
        // Each call starts a new thread. LoadItemsTask itself returns early if a fetch is already
        // marked as running.
        new Thread(new LoadItemsTask(this)).start();
    }
    
    public void setLoading(boolean loading)
    {
        // Posting lets the background thread call this. SetLoadingTask then runs on the handler's
        // thread.
        handler.post(new SetLoadingTask(this, loading));
    }
}
