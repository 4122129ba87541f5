/* Stand-in for the banner-ad SDK's ReportThread (the ad service is not rebuilt): there is no service to report to. */
package com.cn.welnovio.ads;

import android.content.Context;

public class ReportThread {

	public ReportThread(Context context, String statId, int mode) {
	}

	public void begin() {
	}
}
