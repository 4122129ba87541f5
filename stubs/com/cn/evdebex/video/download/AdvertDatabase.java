/* Stand-in for the video-ad SDK's AdvertDatabase (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.content.Context;

public class AdvertDatabase {
	public static AdvertDatabase getInstance(Context context) {
		return null;
	}

	public AdvertInfo[] queryAds(String params, int count, String type, int offset) {
		return null;
	}
}
