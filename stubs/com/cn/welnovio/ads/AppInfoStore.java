/* Stand-in for the banner-ad SDK's AppInfoStore (the ad service is not rebuilt): no ad was installed through the SDK, so none is found. */
package com.cn.welnovio.ads;

import android.content.Context;

public class AppInfoStore {

	public static AdConfig find(Context context, String adId, int mode) {
		return null;
	}

	public static AdConfig findByPackage(Context context, String packageName, int mode) {
		return null;
	}

	public static void markInstalled(Context context, String adId, int mode) {
	}
}
