/*
 * Handles the end of playback: the view gets play state 3, unless the video info's loop is 1,
 * which schedules a replay.
 */
package com.cn.evdebex.video.detail;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener{
	final FloatVideoView owner;
	
	CompletionListener(FloatVideoView floatVideoView) {
		owner=floatVideoView;
	}

	public void onCompletion(MediaPlayer mp) {
		// Only loop value 1 replays, and the replay runs on the view's handler after 2000 ms.
		if(owner.videoInfo.loop!=1)
			owner.playState=3;
		else owner.handler.postDelayed(new ReplayTask(this), 2000);
	}

}
