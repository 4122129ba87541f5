/* Stand-in for the video-ad SDK's JavaInterCallback (the ad service is not rebuilt). */
package com.cn.evdebex.video.inter;

public interface JavaInterCallback
{
    void download(String url, String title, String imageUrl, int advertId, String fileName, int from, int mode);

    void exit();

    void updateClickState(int page, int id, int state);
}
