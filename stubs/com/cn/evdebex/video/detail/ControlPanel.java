/* Stand-in for the video-ad SDK's ControlPanel (the ad service is not rebuilt). */
package com.cn.evdebex.video.detail;

import com.cn.evdebex.video.download.AdvertInfo;

public interface ControlPanel
{
    void loadPage();

    boolean isClosable();

    AdvertInfo getMedia();

    void release();
}
