/* Stand-in for the banner-ad SDK's ConfigStore (the ad service is not rebuilt): keeps the two urls in SharedPreferences. */
package com.cn.welnovio.ads;

import android.content.Context;

public class ConfigStore {

	public static void saveUrls(Context context, String reportUrl, String paramUrl) {
		context.getSharedPreferences("bm_config", Context.MODE_PRIVATE).edit()
				.putString("report_url", reportUrl)
				.putString("param_url", paramUrl).apply();
	}
}
