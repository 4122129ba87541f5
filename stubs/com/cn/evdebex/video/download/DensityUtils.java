/* Stand-in for the video-ad SDK's DensityUtils (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.content.Context;

public class DensityUtils {
	public static int dp(Context context, int dip) {
		return 0;
	}
}
