/* Stand-in for the video-ad SDK's DownloadListener (the ad service is not rebuilt). */
package com.cn.evdebex.video.loader;

import java.io.File;

public interface DownloadListener
{
    void onDownloaded(int position, File file);
}
