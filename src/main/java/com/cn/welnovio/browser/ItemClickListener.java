/*
 * Passes the AdConfig at the tapped position of the panel's items list, the same list the grid
 * adapter shows, to the panel's listener.
 */
package com.cn.welnovio.browser;

import android.view.View;
import android.widget.AdapterView;

import com.cn.welnovio.ads.AdConfig;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendPanel panel;
	
	ItemClickListener(RecommendPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		panel.listener.onSelect((AdConfig) panel.items.get(position));	
	}

}
