/* Stand-in for the video-ad SDK's ListController (the ad service is not rebuilt). */
package com.cn.evdebex.video.download;

public interface ListController {
	public void loadPage();

	public boolean isClosable();
}
