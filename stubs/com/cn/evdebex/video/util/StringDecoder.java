/* Stand-in for the video-ad SDK's util.StringDecoder (the ad service is not rebuilt): the SDK's keys were stripped from its sources, so it hands them on as they are. */
package com.cn.evdebex.video.util;

public class StringDecoder {
	public static String decode(String text) {
		return text;
	}
}
