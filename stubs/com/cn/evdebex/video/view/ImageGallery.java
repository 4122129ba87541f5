/* Stand-in for the video-ad SDK's ImageGallery (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Gallery;

import java.util.List;

public class ImageGallery extends Gallery
{
    public ImageGallery(Context context, int mode)
    {
        super(context);
    }

    public void setIndicators(Bitmap normal, Bitmap selected)
    {
    }

    public void setImage(Drawable image, int position)
    {
    }

    public void setImages(List images)
    {
    }
}
