/*
 * Timer task that samples the monitor's foreground state on each tick and passes it straight to
 * the monitor's listeners.
 */
package com.cn.evdebex.video.download;

import android.content.Context;

import java.util.TimerTask;

class CheckTask extends TimerTask {

	final ForegroundMonitor monitor;
	private Context context;

	public CheckTask(ForegroundMonitor fm, Context ctx) {
		super();
		monitor = fm;
		context = ctx;
	}

	@Override
	public void run() {
		int state = monitor.currentState(context);
		monitor.notifyListeners(state);
	}
}
