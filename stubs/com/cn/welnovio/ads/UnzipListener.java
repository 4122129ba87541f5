/* Stand-in for the banner-ad SDK's UnzipListener (the ad service is not rebuilt). */
package com.cn.welnovio.ads;

public interface UnzipListener {

	public void onResult(boolean result, AdConfig info);
}
