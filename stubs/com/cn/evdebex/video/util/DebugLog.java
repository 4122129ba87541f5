/* Stand-in for the video-ad SDK's DebugLog (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.util;

public class DebugLog {
	public static void log(String message) {
	}
}
