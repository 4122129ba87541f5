/*
 * Posted by showLoading so visibility changes run on the handler's thread; true hides the grid and
 * shows the spinner, false does the reverse.
 */
package com.cn.welnovio.browser;

import android.view.View;

class LoadingStateTask implements Runnable {
	
	final RecommendPanel panel;
	final boolean loading;
	
	LoadingStateTask(RecommendPanel panel, boolean loading) {
		this.panel = panel;
		this.loading = loading;
	}
	
	@Override
	public void run() {
		if (loading) {
			panel.gridView.setVisibility(View.GONE);
			panel.progressBar.setVisibility(View.VISIBLE);
		} else {
			panel.gridView.setVisibility(View.VISIBLE);
			panel.progressBar.setVisibility(View.GONE);
		}
	}
}
