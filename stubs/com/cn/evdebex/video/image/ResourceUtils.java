/* Stand-in for the video-ad SDK's image.ResourceUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils
{
    public static Drawable getDrawable(Context context, String key)
    {
        return null;
    }
}
