/*
 * Hands a finished icon download to the handler as an ImageSetter, so the image is applied on the
 * handler's thread rather than the caller's.
 */
package com.cn.welnovio.browser;

import android.os.Handler;

import com.cn.welnovio.download.DownloadResultListener;

import java.io.File;

class ImageCallback implements DownloadResultListener {
	
	final GridAdapter adapter ;
	final Handler handler;

	ImageCallback(GridAdapter adapter, Handler handler ) {
		this.adapter = adapter;
		this.handler = handler;
	}
	
	@Override
	public void onLoaded(int id, File icon) {
		handler.post(new ImageSetter(this, icon, id));
		
	}

}
