/* Stand-in for the banner-ad SDK's ItemCallback (the ad service is not rebuilt): an ad's item is ready. */
package com.cn.welnovio.browser;

import com.cn.welnovio.ads.AdConfig;

public interface ItemCallback {

	public void onItemReady(AdConfig ad);
}
