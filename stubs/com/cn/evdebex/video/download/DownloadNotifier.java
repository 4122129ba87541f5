/* Stand-in for the video-ad SDK's DownloadNotifier (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.os.Handler;

import com.cn.evdebex.video.data.DownloadTask;

public class DownloadNotifier {
	public static void setHandler(Handler handler) {
	}

	public void dispatch(DownloadTask task, int index) {
	}
}
