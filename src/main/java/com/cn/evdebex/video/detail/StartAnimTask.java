/*
 * Clears the icon image, shows the animation drawable as its background, then starts the view's
 * rotation.
 */
package com.cn.evdebex.video.detail;

class StartAnimTask implements Runnable{
	final FloatVideoView owner;
	StartAnimTask(FloatVideoView view){
		owner=view;
	}
	public void run() {
		owner.iconView.setImageDrawable(null);
		owner.iconView.setBackgroundDrawable(owner.animDrawable);
		owner.startRotation();
		
	}

}
