/* Stand-in for the banner-ad SDK's NetworkUtil (the ad service is not rebuilt): the active network's type. */
package com.cn.welnovio.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	public static String getNetworkType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getTypeName();
	}
}
