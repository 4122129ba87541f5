/* Stand-in for the video-ad SDK's AdStateListener (the ad service is not rebuilt). */
package com.cn.evdebex.video;

import com.cn.evdebex.video.download.AdvertInfo;

public interface AdStateListener {
	public void onAdState(AdvertInfo ad);
}
