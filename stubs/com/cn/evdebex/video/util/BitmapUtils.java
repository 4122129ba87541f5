/* Stand-in for the video-ad SDK's util.BitmapUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
	public static Drawable loadDrawable(Context context, String path) {
		return null;
	}

	public static Drawable toDrawable(Context context, Bitmap bitmap) {
		return null;
	}
}
