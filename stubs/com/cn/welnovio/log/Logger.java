/* Stand-in for the banner-ad SDK's Logger (the ad service is not rebuilt): logs with the SDK's tag. */
package com.cn.welnovio.log;

import android.util.Log;

public class Logger {

	public static void log(String msg) {
		Log.d("bm__log", msg);
	}
}
