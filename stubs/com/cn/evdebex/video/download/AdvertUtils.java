/* Stand-in for the video-ad SDK's AdvertUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.content.Context;
import android.os.Handler;

import java.io.File;

public class AdvertUtils {
	public static int dip2px(Context context, int dip) {
		return 0;
	}

	public static int dp(Context context, int dip) {
		return 0;
	}

	public static String[] split(String text, String separator) {
		return null;
	}

	public static File getFile(Context context, String dir, String name) {
		return new File(dir, name);
	}

	public static String getApkFileName(AdvertInfo ad) {
		return ad.fileName;
	}

	public static String fileName(AdvertInfo ad) {
		return null;
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		return false;
	}

	public static void openAdvert(Context context, AdvertInfo ad) {
	}

	public static void download(Context context, String path, String url, Handler handler) {
	}

	public static void openUrl(Context context, String url) {
	}

	public static int getDpi(Context context) {
		return 0;
	}
}
