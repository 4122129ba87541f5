/* Stand-in for the banner-ad SDK's DownloadNotifier (the ad service is not rebuilt): a download callback that shows nothing. */
package com.cn.welnovio.ads;

import android.content.Context;
import android.os.Handler;

import com.cn.welnovio.download.DownloadCallback;
import com.cn.welnovio.download.DownloadJob;

public class DownloadNotifier implements DownloadCallback {

	public DownloadNotifier(Context context, AdConfig config, Handler handler) {
	}

	@Override
	public void onStateChanged(DownloadJob job, int state) {
	}

	@Override
	public void onProgress(DownloadJob job, long diff) {
	}
}
