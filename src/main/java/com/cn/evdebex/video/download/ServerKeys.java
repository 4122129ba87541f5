package com.cn.evdebex.video.download;

import com.cn.evdebex.video.util.StringDecoder;

/**
 * Holds two string keys, each decoded by StringDecoder when the class loads.
 */
public class ServerKeys {
	public static final String KEY_A = StringDecoder.decode("");
	public static final String KEY_B = StringDecoder.decode("");
}
