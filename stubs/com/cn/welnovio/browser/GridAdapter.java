/* Stand-in for the banner-ad SDK's GridAdapter (reached only when an ad is served, never here). */
package com.cn.welnovio.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cn.welnovio.view.RecommendGrid;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

	Context context;
	RecommendGrid gridView;
	ArrayList items;

	public GridAdapter(Context context, ArrayList items, RecommendGrid gridView) {
		this.context = context;
		this.items = items;
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = new GridItemView(this, context);
		view.setTag(position);
		return view;
	}
}
