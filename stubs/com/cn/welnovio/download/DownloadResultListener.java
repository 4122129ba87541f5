/* Stand-in for the banner-ad SDK's DownloadResultListener (the ad service is not rebuilt). */
package com.cn.welnovio.download;

import java.io.File;

public interface DownloadResultListener {

	public void onLoaded(int id, File file);
}
