/* Stand-in for the video-ad SDK's PlayRecord (the ad service is not rebuilt): reached only when an ad is served; its data is its id. */
package com.cn.evdebex.video.download;

public class PlayRecord {
	public int id;
	public long time;

	public void setData(String data) {
		id = Integer.parseInt(data);
	}

	public String getData() {
		return "" + id;
	}
}
