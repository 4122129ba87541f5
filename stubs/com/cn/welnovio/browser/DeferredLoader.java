/* Stand-in for the banner-ad SDK's DeferredLoader (reached only when an ad is served, never here). */
package com.cn.welnovio.browser;

import com.cn.welnovio.ads.AdConfig;

class DeferredLoader implements Runnable {

	DeferredLoader(RecommendView view, boolean result, AdConfig info) {
	}

	@Override
	public void run() {
	}
}
