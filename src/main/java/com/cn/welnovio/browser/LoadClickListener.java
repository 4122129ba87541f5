/*
 * Starts a reload on tap unless the panel's loading flag shows one is already running.
 */
package com.cn.welnovio.browser;

import android.view.View;

class LoadClickListener implements View.OnClickListener {
	final RecommendPanel panel ;
	LoadClickListener(RecommendPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		if (!panel.loading) panel.load();
	}
}
