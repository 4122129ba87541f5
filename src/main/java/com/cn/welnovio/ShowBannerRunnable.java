package com.cn.welnovio;

import android.content.Context;
import android.util.Log;

import com.cn.welnovio.ads.AdConfig;
import com.cn.welnovio.browser.FloatWindow;

class ShowBannerRunnable implements Runnable {

	final BannerManager owner;
	final boolean isNew;
	final AdConfig ad;
	final Context context;

	ShowBannerRunnable(BannerManager owner, boolean isNew, AdConfig ad,
			Context context) {
		this.owner = owner;
		this.isNew = isNew;
		this.ad = ad;
		this.context = context;
	}

	@Override
	public void run() {
		if (!isNew) {
			if (this.ad != null && this.ad.reserved == 2) {
				Log.d("bm__log", "no ads");
			} else {
				owner.onBannerEvent(context, 20000, 1);
			}
		} else {
			owner.banner = new FloatWindow(this.context, this.ad, owner.handler,
					owner.requestType, owner, owner.offsetX, owner.offsetY,
					true, owner);
			owner.banner.setAlpha(owner.alpha);
			owner.banner.hide();
		}
	}
}
