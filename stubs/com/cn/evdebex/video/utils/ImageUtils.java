/* Stand-in for the video-ad SDK's ImageUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ImageUtils {
	public static Drawable loadDrawable(Context context, String path) {
		return null;
	}
}
