/* Stand-in for the banner-ad SDK's ActivityMonitor (the ad service's foreground monitor is not rebuilt): keeps the listener, watches nothing. */
package com.cn.welnovio.ads;

import android.content.Context;

public class ActivityMonitor {

	final MonitorListener listener;

	private ActivityMonitor(MonitorListener listener) {
		this.listener = listener;
	}

	public static ActivityMonitor obtain(Context context, MonitorListener listener) {
		return new ActivityMonitor(listener);
	}

	public void startMonitor() {
	}
}
