/* Stand-in for the video-ad SDK's PlayRecord (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.download;

public class PlayRecord {
	public int id;
	public long time;

	public void setData(String data) {
	}

	public String getData() {
		return null;
	}
}
