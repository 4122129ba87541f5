/* Stand-in for the video-ad SDK's MediaManager (the ad service is not rebuilt): it serves no video ad and keeps the attributes it is given. */
package com.cn.evdebex.video;

import android.content.Context;
import android.util.Log;

public class MediaManager {
	public static float x, y;
	public static int alpha;

	public static void startAd(Context context, int position, String reportUrl, String paramUrl) {
		Log.d("media__log", "no video ad");
	}

	public static void setAttributes(float x, float y, int alpha) {
		MediaManager.x = x;
		MediaManager.y = y;
		MediaManager.alpha = alpha;
	}
}
