/*
 * Loads a cached image file into a drawable and puts it on the grid item whose view tag equals the
 * stored position.
 */
package com.cn.welnovio.browser;

import android.graphics.drawable.Drawable;

import com.cn.welnovio.util.BitmapUtil;

import java.io.File;

class ImageSetter implements Runnable {
	final File file ;
	final ImageCallback callback ;
	final int position ;
	
	ImageSetter(ImageCallback callback, File file, int position) {
		this.callback = callback;
		this.file = file;
		this.position = position;
	}
	
	@Override
	public void run() {
		if (file == null || !file.exists()) return;
		Drawable drawable = BitmapUtil.loadDrawable(callback.adapter.context, file.getAbsolutePath());
		if (drawable == null) return;
		if (callback.adapter.gridView == null) return;
		// If no view carries that position tag any more, the loaded drawable is simply dropped.
		GridItemView view = (GridItemView) callback.adapter.gridView.findViewWithTag(position);
		if (view == null) return;
		view.icon.setImageDrawable(drawable);
	}

}
