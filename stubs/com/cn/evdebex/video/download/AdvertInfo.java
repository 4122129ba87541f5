/* Stand-in for the video-ad SDK's AdvertInfo (the ad service is not rebuilt): the fields its views read. */
package com.cn.evdebex.video.download;

public class AdvertInfo {
	public int id, advertId, adId, appId, type, size, hasMore, adType, styleType, layoutType, voiceOn, loop, state, source;
	public String title, subtitle, description, intro, version, iconUrl, imageUrl, screenshotUrls, packageName, url, fileName, summary;

	public String getDetailUrl() {
		return null;
	}
}
