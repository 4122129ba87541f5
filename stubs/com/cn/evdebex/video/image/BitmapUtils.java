/* Stand-in for the video-ad SDK's image.BitmapUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BitmapUtils
{
    public static Drawable loadDrawable(Context context, String path)
    {
        return null;
    }
}
