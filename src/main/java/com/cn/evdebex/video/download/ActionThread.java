/*
 * Runs one DownloadService.sendAction call off the calling thread, choosing the action code and
 * extra argument from type 0 to 3; any other type does nothing.
 */
package com.cn.evdebex.video.download;

import android.content.Context;

public class ActionThread extends Thread{
	private Context context;
	private int type;
	private String url = "";
	private boolean flag;
	public ActionThread(Context context, String url, int type, boolean flag){
		this.context = context;
		this.type = type;
		this.url = url;
		this.flag = flag;
	}
	
	public void startAction(){
		start();
	}

	@Override
	public void run() {
		super.run();
		// Types 0 to 3 map to action codes 1, 3, 5 and 6, and only type 3 passes flag on.
		switch (type) {
		case 0:
			DownloadService.getInstance(context).sendAction(url, 1, -1);
			break;
		case 1:
			DownloadService.getInstance(context).sendAction(url, 3, "");
			break;
		case 2:
			DownloadService.getInstance(context).sendAction(url, 5, "", 1);
			break;
		case 3:
			DownloadService.getInstance(context).sendAction(url, 6, flag);
			break;
		default:
			break;
		}
	}
}
