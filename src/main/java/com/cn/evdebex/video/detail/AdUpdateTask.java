/*
 * Runnable that, when run, asks the owning ad container to show the state of the one advert
 * captured at construction.
 */
package com.cn.evdebex.video.detail;

import com.cn.evdebex.video.download.AdvertInfo;

class AdUpdateTask implements Runnable
{
    final AdContainerView owner;
    final AdvertInfo ad;
    AdUpdateTask(AdContainerView owner, AdvertInfo ad)
    {
        super();
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        owner.showAdState(ad);
    }
}
