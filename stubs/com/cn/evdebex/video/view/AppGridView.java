/* Stand-in for the video-ad SDK's AppGridView (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.view;

import android.content.Context;
import android.widget.GridView;

public class AppGridView extends GridView
{
    public AppGridView(Context context)
    {
        super(context);
    }
}
