/*
 * Runs off the UI thread to fetch the next batch of recommended adverts from the advert database,
 * starting at the owner's offset for the owner's ad type. It appends the results to the owner's
 * list and refreshes it on the UI thread. An empty or null result shows the load error instead.
 */
package com.cn.evdebex.video.detail;

import com.cn.evdebex.video.download.AdvertDatabase;
import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.ReportHelper;

class LoadRecommendTask implements Runnable
{
    final RecommendListView owner;
    final int mode;
    LoadRecommendTask(RecommendListView owner,int mode)
    {
        super();
        this.owner = owner;
        this.mode = mode;
    }
    @Override
    public void run()
    {
        owner.loading = true;
        // The request is recorded before the query key is built from the same context.
        ReportHelper.recordRequest(owner.context,2);
        String params = ReportHelper.getKey(owner.context,2);
        AdvertInfo[] loadedAds = AdvertDatabase.getInstance(owner.context).queryAds(params, 4, "" + owner.adType, owner.offset);
        if (loadedAds != null && loadedAds.length > 0)
        {
            owner.offset += loadedAds.length;
            // The first result's hasMore flag decides whether later loads may run; isClosable on
            // the owner checks it.
            owner.canLoad = loadedAds[0].hasMore;

            // Both posts go to the same handler and run in order, so the adverts are added before
            // the refresh task runs.
            owner.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    for (int i = 0; i < loadedAds.length; i++)
                    {
                        owner.ads.add(loadedAds[i]);
                    }
                }
            });
            owner.handler.post(new RefreshListTask(this));
        }
        else
        {
            owner.showLoadError();
        }
        // Cleared on both paths, possibly before the posted additions have run.
        owner.loading = false;
    }
}
