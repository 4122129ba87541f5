/* Stand-in for the banner-ad SDK's ApiClient (reached only when an ad is served, never here): the stand-in service has no ad list. */
package com.cn.welnovio.ads;

import android.content.Context;

public class ApiClient {

	public static ApiClient getInstance(Context context) {
		return new ApiClient();
	}

	public AdConfig[] fetchList(String adData, int count, String adId) {
		return null;
	}
}
