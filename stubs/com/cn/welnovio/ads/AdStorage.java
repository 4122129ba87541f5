/* Stand-in for the banner-ad SDK's AdStorage (the ad service is not rebuilt): no ad is stored. */
package com.cn.welnovio.ads;

import android.content.Context;

import java.util.ArrayList;

public class AdStorage {

	public static boolean shouldNotify(Context context, int adId) {
		return false;
	}

	public static ArrayList<Integer> getAdIds(Context context) {
		return new ArrayList<Integer>();
	}

	public static void updateState(Context context, int adId, int status, int state, int mode) {
	}

	public static String getStatId(Context context, int mode) {
		return null;
	}

	public static void installAll(Context context, int mode) {
	}

	public static String takeAdData(Context context, int mode) {
		return null;
	}
}
