/* Stand-in for the banner-ad SDK's ItemSelectListener (the ad service is not rebuilt). */
package com.cn.welnovio.browser;

import com.cn.welnovio.ads.AdConfig;

public interface ItemSelectListener {

	public void onSelect(AdConfig info);
}
