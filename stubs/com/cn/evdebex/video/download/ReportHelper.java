/* Stand-in for the video-ad SDK's ReportHelper (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.content.Context;

public class ReportHelper {
	public static void report(Context context, int type) {
	}

	public static void report(Context context, int appId, int action, int code, int mode) {
	}

	public static String getUrl(Context context, int type) {
		return null;
	}

	public static void recordRequest(Context context, int type) {
	}

	public static String getKey(Context context, int type) {
		return null;
	}
}
