package com.cn.evdebex.video.download;

import android.content.Context;

/**
 * Receives ForegroundMonitor reports: onState with code 0 or 8, else onIdle.
 */
public interface StateListener {
	public void onState(int state, Context ctx);
	
	public void onIdle();
}
