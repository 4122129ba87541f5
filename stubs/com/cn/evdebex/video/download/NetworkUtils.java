/* Stand-in for the video-ad SDK's NetworkUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.content.Context;
import android.os.Handler;

public class NetworkUtils {
	public static void downloadAdvert(Context context, AdvertInfo ad, Handler handler, boolean flag) {
	}
}
