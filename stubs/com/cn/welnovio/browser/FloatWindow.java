/* Stand-in for the banner-ad SDK's FloatWindow (reached only when an ad is served, never here). */
package com.cn.welnovio.browser;

import android.content.Context;
import android.os.Handler;

import com.cn.welnovio.ads.AdConfig;

public class FloatWindow {

	public FloatWindow(Context context, AdConfig ad, Handler handler, int type,
			ItemCallback callback, float x, float y, boolean show, FloatHost host) {
	}

	public void setAlpha(int alpha) {
	}

	public void hide() {
	}

	public void close(int mode) {
	}

	public void destroy() {
	}

	public int getState() {
		return 0;
	}

	public void setHideOnClose(boolean hide) {
	}

	public float getPosX() {
		return 0;
	}

	public float getPosY() {
		return 0;
	}
}
