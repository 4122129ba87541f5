/* Stand-in for the banner-ad SDK's Keys (the ad service is not rebuilt): the SDK's folder on external storage. */
package com.cn.welnovio.ads;

public class Keys {

	public static final String rootDir = "bm/";
}
