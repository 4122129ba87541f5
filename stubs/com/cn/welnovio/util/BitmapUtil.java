/* Stand-in for the banner-ad SDK's BitmapUtil (reached only when an ad is served, never here). */
package com.cn.welnovio.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BitmapUtil {

	public static Drawable loadDrawable(Context context, String path) {
		return Drawable.createFromPath(path);
	}

	public static Drawable loadBitmap(Context context, String path) {
		return Drawable.createFromPath(path);
	}
}
