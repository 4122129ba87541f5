/* Stand-in for the video-ad SDK's util.ResourceUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ResourceUtils {
	public static Bitmap getBitmap(Context context, String key) {
		return null;
	}

	public static Drawable getDrawable(Context context, String key) {
		return null;
	}
}
