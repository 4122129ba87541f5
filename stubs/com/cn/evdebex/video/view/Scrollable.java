/* Stand-in for the video-ad SDK's Scrollable (the ad service is not rebuilt). */
package com.cn.evdebex.video.view;

public interface Scrollable
{
    void showGallery(int position);
}
