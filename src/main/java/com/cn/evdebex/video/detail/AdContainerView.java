package com.cn.evdebex.video.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cn.evdebex.video.AdStateListener;
import com.cn.evdebex.video.MR;
import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.AdvertUtils;
import com.cn.evdebex.video.download.Constants;
import com.cn.evdebex.video.download.DownloadNotifier;
import com.cn.evdebex.video.inter.JavaInterCallback;

import java.io.File;

/**
 * Hosts three pages and switches between them only by visibility. The state field says which one
 * is shown: 0 is the first page, 1 is the second page, 2 is the list, and 3 is the second page
 * opened from the list.
 */
public class AdContainerView extends LinearLayout implements View.OnClickListener, ControlPanel, AdStateListener
{
    private Context context;
    private JavaInterCallback callback;

    private AppDetailView firstPage = null;
    private AppDetailView secondPage = null;
    private RecommendListView listPage = null;
    public AdvertInfo ad = null;
    // 0:第一页面 1:第二页面 2:列表页面 3:列表中打开的详情页面
    public int state = 0;

    private LinearLayout loadingLayout = null;
    private boolean firstShow = true;
    private Handler handler;

    private boolean destroyed = false;

    public AdContainerView(Context context, JavaInterCallback callback, AdvertInfo ad)
    {
        super(context);
        // The handler binds to the looper of the constructing thread, so build this view on the UI
        // thread. Progress messages and posted state tasks run there.
        handler = new AdMessageHandler(this);
        destroyed = false;
        this.context = context;
        this.callback = callback;
        this.ad = ad;
        // After these two calls, ad state changes arrive through onAdState and download progress
        // messages through updateProgress.
        MR.registerListener(this);
        DownloadNotifier.setHandler(handler);
        initLoadingView();
    }

    @Override
    public void loadPage()
    {
        // The pages are built only on the first call and the loading spinner is then removed.
        // Later calls only reload the first page. Until the first call the page fields are null,
        // so showPage, isClosable and onClick must not run before it.
        if (firstShow)
        {
            firstShow = false;
            firstPage = new AppDetailView(context, ad, 0, this, this);
            secondPage = new AppDetailView(context, ad, 1, this, this);
            listPage = new RecommendListView(context, ad.advertId, this);
            addView(firstPage,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            addView(secondPage,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            addView(listPage,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            secondPage.setVisibility(View.GONE);
            listPage.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            removeView(loadingLayout);
        }
        firstPage.loadPage();
    }

    /**
     * Pages 1 and 3 show the same secondPage and differ only in state. State decides where back
     * goes: page 0 for state 1, the list for state 3. Values outside 0..3 change nothing.
     */
    public void showPage(int page)
    {
        if (page == 0)
        {
            secondPage.setVisibility(View.GONE);
            listPage.setVisibility(View.GONE);
            firstPage.setVisibility(View.VISIBLE);
            state = 0;
        }
        else if(page ==1)
        {
            secondPage.setVisibility(View.VISIBLE);
            listPage.setVisibility(View.GONE);
            firstPage.setVisibility(View.GONE);
            state = 1;
        }
        else if(page == 2)
        {
            secondPage.setVisibility(View.GONE);
            listPage.setVisibility(View.VISIBLE);
            firstPage.setVisibility(View.GONE);
            state = 2;
        }
        else if(page == 3)
        {
            secondPage.setVisibility(View.VISIBLE);
            listPage.setVisibility(View.GONE);
            firstPage.setVisibility(View.GONE);
            state = 3;
        }
    }
    /**
     * 显示进度信息
     */
    public synchronized void updateProgress(Message msg)
    {
        try
        {
            if (!destroyed)
            {
                Bundle bundle = msg.getData();
                int advertId = bundle.getInt("advertId", -1);
                boolean abort = bundle.getBoolean("abort", false);
                boolean dFinish = bundle.getBoolean("dFinish", false);
                int progress = bundle.getInt("progress", 0);
                if (abort)
                {
                    firstPage.updateButton("" + progress, 0, advertId);
                    secondPage.updateButton(""+progress, 0, advertId);
                }
                else
                {
                    if (dFinish)
                    {
                        firstPage.updateButton("" + progress, 2, advertId);
                        secondPage.updateButton(""+progress, 2, advertId);
                    }
                    else
                    {
                        firstPage.updateButton("" + progress, 1, advertId);
                        secondPage.updateButton(""+progress,1,advertId);
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onAdState(final AdvertInfo ad)
    {
        // Posted so the buttons change on the handler's thread even when the listener fires on
        // another thread.
        handler.post(new AdUpdateTask(this,ad));
    }

    public void showListPage(int advertId)
    {
        showPage(2);
        listPage.refreshIfVisible();
        callback.updateClickState(2, advertId, 0);
    }

    public void showDetailPage(AdvertInfo ad)
    {
        showPage(1);
        secondPage.setAppInfo(ad);
        callback.updateClickState(1, ad.advertId, 0);
    }

    @Override
    public boolean isClosable()
    {
        boolean result = false;

        if (state == 0)
        {
            result = firstPage.isClosable();
        }
        else if (state == 1)
        {
            if (!secondPage.isClosable())
            {
                showPage(0);
            }
            result = true;
        }
        else if (state == 2)
        {
            showPage(0);
            result = true;
        }
        else if (state == 3)
        {
            if (!secondPage.isClosable())
            {
                showPage(2);
            }
            result = true;
        }
        return result;
    }

    @Override
    public AdvertInfo getMedia()
    {
        // Gives the ad of the second page while it is shown, otherwise the ad this view was built
        // with.
        if(state==1||state==3)
            return secondPage.getMedia();
        return ad;
    }

    public void showFinishPage(AdvertInfo ad)
    {
        // State 3 is used so that back and download return to the list, not to page 0.
        showPage(3);
        secondPage.setAppInfo(ad);
        callback.updateClickState(2, ad.advertId, 1);
    }

    @Override
    public synchronized void release()
    {
        destroyed = true;
    }

    public synchronized void showAdState(AdvertInfo ad)
    {
        try
        {
            if (!destroyed)
            {
                // Code 3 with empty text is used for an ad state change, not for progress.
                firstPage.updateButton("", 3, ad.advertId);
                secondPage.updateButton("", 3, ad.advertId);
            }
        }
        catch (Exception e)
        {
        }
    }
    /**
     * The spinner fills the view until loadPage first runs and replaces it with the pages.
     */
    public void initLoadingView()
    {
        loadingLayout = new LinearLayout(context);
        addView(loadingLayout,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        loadingLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setPadding(0,AdvertUtils.dp(context,40),0,AdvertUtils.dp(context,40));
        loadingLayout.addView(progressBar,p);
    }
    @Override
    public void onClick(View v)
    {
        // Every clickable view must carry an Integer tag. A missing tag fails on unboxing and
        // another type fails on the cast.
        int tag = (Integer)v.getTag();
        switch (tag)
        {
        case 0:
            if(state==1||state==3)
                AdvertUtils.openAdvert(context, secondPage.appInfo);
            else
                AdvertUtils.openAdvert(context, ad);
            break;
        case 1:
            // In state 0 the download starts and the view exits. From states 1 and 3 it returns to
            // page 0 or to the list. In state 2 nothing happens.
            if(state==0)
            {
                callback.download(ad.url, ad.title, ad.imageUrl, ad.advertId, ad.fileName, 6, 0);
                callback.exit();
            }
            else if(state==1)
            {
                callback.download(secondPage.appInfo.url, secondPage.appInfo.title, secondPage.appInfo.imageUrl,
                        secondPage.appInfo.advertId, secondPage.appInfo.fileName, 1, 1);
                showPage(0);
            }
            else if(state==3)
            {
                callback.download(secondPage.appInfo.url, secondPage.appInfo.title, secondPage.appInfo.imageUrl,
                        secondPage.appInfo.advertId, secondPage.appInfo.fileName, 2, 2);
                showPage(2);
            }
            break;
        case 2://返回
            // Back from state 1 leads to page 0 and from state 3 to the list. Any other state
            // exits.
            if(state==0)
                callback.exit();
            else if(state==1)
                showPage(0);
            else if(state==3)
                showPage(2);
            else
                callback.exit();
            break;
        case 3://显示列表界面
            showListPage(ad.advertId);
            break;
        case 4://下载
            if(state==1||state==3)
            {
                // For advertId 42 this path is external storage + "/" + BASE_DIR + "42/". No
                // separator is added between BASE_DIR and the id.
                String path = Environment.getExternalStorageDirectory() + "/" + Constants.BASE_DIR
                        + secondPage.appInfo.advertId + "/";
                String fileName = AdvertUtils.fileName(secondPage.appInfo);
                File file = AdvertUtils.getFile(context, path, fileName);
                if (file.exists())
                {
                }
                AdvertUtils.download(context, path + fileName, secondPage.appInfo.url, new Handler());
            }
            else
            {
                String path = Environment.getExternalStorageDirectory() + "/" + Constants.BASE_DIR
                        + ad.advertId + "/";
                String fileName = AdvertUtils.fileName(ad);
                File file = AdvertUtils.getFile(context, path, fileName);
                if (file.exists())
                {
                }
                AdvertUtils.download(context, path + fileName, ad.url, new Handler());
            }
            break;
        case 5:
            if(state==1||state==3)
                AdvertUtils.openUrl(context,secondPage.appInfo.url);
            else
                AdvertUtils.openUrl(context, ad.url);
            break;
        }
    }
}
