/* Stand-in for the video-ad SDK's IconView (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.view;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public class IconView extends ImageView
{
    public IconView(Context context)
    {
        super(context);
    }

    public void setDefaultIcon(int resId)
    {
    }

    public void loadIcon(String url, File file)
    {
    }
}
