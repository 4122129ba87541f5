/* Stand-in for the video-ad SDK's receiver MR (the ad service is not rebuilt): it keeps the listener for ad states; no ad service sends it anything. */
package com.cn.evdebex.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MR extends BroadcastReceiver {
	static AdStateListener listener;

	public static void registerListener(AdStateListener l) {
		listener = l;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
