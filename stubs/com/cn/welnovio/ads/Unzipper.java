/* Stand-in for the banner-ad SDK's Unzipper (reached only when an ad is served, never here). */
package com.cn.welnovio.ads;

import android.content.Context;

public class Unzipper {

	public Unzipper(Context context, AdConfig info, UnzipListener listener) {
	}

	public void begin() {
	}
}
