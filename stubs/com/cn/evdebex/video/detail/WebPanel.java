/* Stand-in for the video-ad SDK's WebPanel (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.detail;

import android.content.Context;

import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.inter.JavaInterCallback;

public class WebPanel implements ControlPanel
{
    public WebPanel(Context context, JavaInterCallback callback, AdvertInfo ad)
    {
    }

    @Override
    public void loadPage()
    {
    }

    @Override
    public boolean isClosable()
    {
        return false;
    }

    @Override
    public AdvertInfo getMedia()
    {
        return null;
    }

    @Override
    public void release()
    {
    }
}
