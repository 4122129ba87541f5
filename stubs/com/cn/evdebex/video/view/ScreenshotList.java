/* Stand-in for the video-ad SDK's ScreenshotList (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public class ScreenshotList extends View
{
    public ScreenshotList(Context context)
    {
        super(context);
    }

    public void setCallback(Scrollable callback)
    {
    }

    public void setImage(Drawable image, int position)
    {
    }

    public void setImages(List images)
    {
    }

    public void clear()
    {
    }
}
