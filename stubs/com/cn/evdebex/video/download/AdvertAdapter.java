/* Stand-in for the video-ad SDK's AdvertAdapter (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import com.cn.evdebex.video.view.AdvertListView;

public class AdvertAdapter extends BaseAdapter {
	public AdvertAdapter(Context context, ArrayList ads, AdvertListView listView) {
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
