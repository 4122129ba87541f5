/* Stand-in for the video-ad SDK's AdvertListView (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.view;

import android.content.Context;
import android.widget.ListView;

import com.cn.evdebex.video.download.ListController;

public class AdvertListView extends ListView
{
    public AdvertListView(Context context, ListController controller)
    {
        super(context);
    }

    public void init()
    {
    }

    public void refreshData()
    {
    }

    public void hideLoading()
    {
    }
}
