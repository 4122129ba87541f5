/* Stand-in for the banner-ad SDK's MonitorListener (the ad service is not rebuilt): what ActivityMonitor asks and tells. */
package com.cn.welnovio.ads;

public interface MonitorListener {

	public boolean isActive();

	public void onStop();
}
