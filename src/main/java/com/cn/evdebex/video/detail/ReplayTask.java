/*
 * Restarts the media player after the loop delay, and pauses it again if the view's play state is
 * 2.
 */
package com.cn.evdebex.video.detail;

class ReplayTask implements Runnable {
	final CompletionListener owner;
	ReplayTask(CompletionListener c){
		owner=c;
	}
	public void run() {

		// Player exceptions are printed and swallowed rather than thrown to the handler.
		try {
			owner.owner.mediaPlayer.start();
			if(owner.owner.playState==2){
				owner.owner.mediaPlayer.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
