/* Stand-in for the banner-ad SDK's DownloadThread (the ad service is not rebuilt): the stand-in service has no ad, so it answers "no ads" (reserved 2). */
package com.cn.welnovio.ads;

import android.content.Context;
import android.os.Handler;

public class DownloadThread extends Thread {

	private final Context context;
	private final ResultListener listener;

	public DownloadThread(Context context, Handler handler, ResultListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void begin() {
		start();
	}

	@Override
	public void run() {
		AdConfig ad = new AdConfig();
		ad.reserved = 2;
		listener.onAdResult(context, false, ad);
	}
}
