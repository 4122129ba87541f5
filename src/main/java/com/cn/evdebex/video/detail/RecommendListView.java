/*
 * Builds a full-screen recommendations screen: a gradient title bar with a back icon and a title,
 * a centred spinner, and an advert list that starts hidden. Each load runs on a new thread through
 * LoadRecommendTask. The task reads and updates the shared fields offset, canLoad and loading, and
 * posts list changes back through handler. loadPage and refreshIfVisible both start a load only
 * when none is running and canLoad is 1; refreshIfVisible also requires firstLoaded to be false.
 * Back presses and item clicks go to listener objects that are given this view.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.evdebex.video.download.AdvertAdapter;
import com.cn.evdebex.video.download.AdvertUtils;
import com.cn.evdebex.video.download.ListController;
import com.cn.evdebex.video.image.ResourceUtils;
import com.cn.evdebex.video.view.AdvertListView;

import java.util.ArrayList;

public class RecommendListView extends LinearLayout implements ListController
{
    Context context;
    /**
     * Raw list that the adapter also uses; LoadRecommendTask appends to it only from code posted
     * to handler.
     */
    ArrayList ads;
    AdvertListView listView;
    /**
     * Set before the loader thread starts and cleared when the task ends, so overlapping loads are
     * refused.
     */
    boolean loading = false;

    /**
     * Database position where the next query starts; each successful load advances it by the batch
     * size, for example from 0 to 3 after three results.
     */
    int offset = 0;

    /**
     * 1 while more results may exist, copied from a batch's first advert; any other value stops
     * further loads.
     */
    int canLoad = 1;

    int adType;

    boolean firstLoaded = false;

    /**
     * Created in the constructor, so posts run on the looper of the thread that builds this view.
     */
    Handler handler;

    private LinearLayout contentLayout;
    LinearLayout progressContainer;

    AdContainerView container;

    public RecommendListView(Context context, int adType, AdContainerView container)
    {
        super(context);
        this.context = context;
        ads = new ArrayList();
        this.adType = adType;
        this.container = container;
        handler = new Handler();
        initViews();
    }

    public void loadRecommends(int showLoading)
    {
        // Set before the thread starts, so a second call to loadPage in the meantime already sees
        // a load in progress.
        loading = true;
        new Thread(new LoadRecommendTask(this,showLoading)).start();
    }

    private AdvertAdapter adapter;

    @Override
    public void loadPage()
    {
        if (!loading && isClosable())
        {
            loadRecommends(1);
        }
    }

    @Override
    public boolean isClosable()
    {
        // True only while canLoad is 1; this is the gate for both load entry points.
        return canLoad == 1;
    }

    public void initViews()
    {
        // Three-stop top-to-bottom gradient used as the title bar background.
        GradientDrawable darkGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]
                {-16342556, -16477987, -16482088});
        setBackgroundColor(0xffffffff);
        setOrientation(LinearLayout.VERTICAL);

        RelativeLayout rootLayout = new RelativeLayout(context);

        addView(rootLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout = new LinearLayout(context);
        contentLayout.setBackgroundColor(0xffffffff);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        FrameLayout titlebarLayout = new FrameLayout(context);
        FrameLayout.LayoutParams titlebarLayoutParams;
        titlebarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titlebarLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        titlebarLayoutParams.leftMargin = AdvertUtils.dp(context, 3);
        titlebarLayout.setBackgroundDrawable(darkGradient);
        ImageView backIcon = new ImageView(context);

        backIcon.setImageDrawable(ResourceUtils.getDrawable(context, "BackBitmapMore_Key"));
        backIcon.setOnClickListener(new RecommendBackListener(this));

        titlebarLayout.addView(backIcon, titlebarLayoutParams);

        titlebarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        titlebarLayoutParams.gravity = Gravity.CENTER;

        TextView titleText = new TextView(context);
        titlebarLayout.addView(titleText, titlebarLayoutParams);
        titleText.setPadding(0, AdvertUtils.dp(context, 10), 0, AdvertUtils.dp(context, 10));
        titleText.setText("更多推荐");
        titleText.setTextColor(0xffffffff);
        titleText.setTextSize(22);
        titleText.setGravity(Gravity.CENTER);

        contentLayout.addView(titlebarLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        progressContainer = new LinearLayout(context);
        progressContainer.setGravity(Gravity.CENTER);
        // Takes all the space below the title bar while it is visible.
        contentLayout.addView(progressContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ProgressBar progressBar = new ProgressBar(context);
        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressContainer.addView(progressBar, progressLayoutParams);

        // The list gets this view as its controller, and the adapter is built over the same ads
        // list that loads append to.
        listView = new AdvertListView(context, this);
        // A cache colour hint of 0 keeps the list background transparent while it scrolls.
        listView.setCacheColorHint(0);
        listView.init();
        adapter = new AdvertAdapter(context, ads, listView);
        listView.setAdapter(adapter);
        contentLayout.addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // A one-pixel-high transparent strip at the bottom of the root layout; it draws nothing
        // visible.
        RelativeLayout.LayoutParams mb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        ImageView mImageView = new ImageView(context);
        mImageView.setBackgroundColor(Color.TRANSPARENT);
        mb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mb.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(mImageView, mb);

        // The list starts hidden, so the spinner is what shows at first.
        listView.setVisibility(View.GONE);

        listView.setOnItemClickListener(new RecommendItemClickListener(this));
    }


    public void refreshIfVisible()
    {
        // Loads only while firstLoaded is still false, no load is running and more results are
        // available.
        if (!firstLoaded && !loading && isClosable())
        {
            loadRecommends(0);
        }
    }

    public void showLoadError()
    {
        // Posted so the error display changes on the handler's thread, because this is called from
        // the loader thread.
        handler.post(new ShowLoadErrorTask(this));
    }
}
