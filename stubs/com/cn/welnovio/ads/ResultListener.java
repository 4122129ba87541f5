/* Stand-in for the banner-ad SDK's ResultListener (the ad service is not rebuilt): the answer to an ad request. */
package com.cn.welnovio.ads;

import android.content.Context;

public interface ResultListener {

	public void onAdResult(Context context, boolean isNew, AdConfig ad);
}
