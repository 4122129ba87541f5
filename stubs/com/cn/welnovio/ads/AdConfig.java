/* Stand-in for the banner-ad SDK's AdConfig (the ad service is not rebuilt): one ad's values. */
package com.cn.welnovio.ads;

public class AdConfig {

	public int adId;

	public int clickable;

	public int reserved;

	public int defaultFrameDuration;

	public String frameDurations;

	public String label;

	public String subtitle;

	public String iconUrl;

	public String description;
}
