package com.cn.evdebex.video.detail;

import com.cn.evdebex.video.download.AdvertInfo;

class AdUpdateTask implements Runnable
{
    final AdContainerView owner;
    final AdvertInfo ad;
    AdUpdateTask(AdContainerView a,AdvertInfo b)
    {
        super();
        owner = a;
        ad = b;
    }

    @Override
    public void run()
    {
        owner.showAdState(ad);
    }
}
