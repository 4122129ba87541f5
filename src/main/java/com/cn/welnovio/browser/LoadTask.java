/*
 * Fetches a fresh recommendation list on a background thread and swaps it into the panel's shared
 * items list.
 */
package com.cn.welnovio.browser;

import com.cn.welnovio.ads.AdConfig;
import com.cn.welnovio.ads.AdStorage;
import com.cn.welnovio.ads.ApiClient;

class LoadTask implements Runnable {
	final RecommendPanel panel ;
	
	LoadTask(RecommendPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		if (panel.loading) return;
		panel.loading = true;
		panel.showLoading(true);

		AdStorage.installAll(panel.context, 1);
		String adStr = AdStorage.takeAdData(panel.context, 1);
		AdConfig[] infos = ApiClient.getInstance(panel.context).fetchList(adStr, 18, ""
				+ panel.info.adId);
		// A null or empty result keeps the previous items, but the adapter is still notified and
		// the spinner hidden.
		if (infos != null && infos.length > 0) {
			panel.items.clear();
			for (int i = 0; i < infos.length; ++i) {
				panel.items.add(infos[i]);
			}
		}
		panel.handler.post(new NotifyTask(this));
		panel.showLoading(false);
		panel.loading = false;
	}

}
