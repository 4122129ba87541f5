/* Stand-in for the video-ad SDK's DownloadService (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.content.Context;

public class DownloadService {
	public static DownloadService getInstance(Context context) {
		return null;
	}

	public void sendAction(String url, int type, int value) {
	}

	public void sendAction(String url, int type, String value) {
	}

	public void sendAction(String url, int type, String value, int mode) {
	}

	public void sendAction(String url, int type, boolean flag) {
	}

	public AdvertInfo[] requestAdverts(String url, int type, String id) {
		return null;
	}
}
