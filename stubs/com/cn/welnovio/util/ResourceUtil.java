/* Stand-in for the banner-ad SDK's ResourceUtil (reached only when an ad is served, never here): the SDK's built-in images are not rebuilt. */
package com.cn.welnovio.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtil {

	public static Drawable getDrawable(Context context, String key) {
		return null;
	}
}
