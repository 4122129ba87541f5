/* Stand-in for the banner-ad SDK's FloatHost (the ad service is not rebuilt): what the float window reports to its owner. */
package com.cn.welnovio.browser;

import android.content.Context;

public interface FloatHost {

	public void onState(int state, Context context);
}
