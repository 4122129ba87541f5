/* Stand-in for the video-ad SDK's RecordTimeComparator (the ad service is not rebuilt): reached only when an ad is served; orders play records oldest first. */
package com.cn.evdebex.video.download;

import java.util.Comparator;

public class RecordTimeComparator implements Comparator<PlayRecord> {
	@Override
	public int compare(PlayRecord a, PlayRecord b) {
		return Long.compare(a.time, b.time);
	}
}
