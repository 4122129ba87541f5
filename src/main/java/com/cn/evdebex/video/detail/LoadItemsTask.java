/*
 * Fetches a new set of related adverts on a background thread and puts them into the owner's items
 * list. The owner's loading flag makes a run that starts while the flag is true return without
 * doing anything. The list is changed only inside a runnable posted to the owner's handler.
 */
package com.cn.evdebex.video.detail;

import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.DownloadService;
import com.cn.evdebex.video.download.ReportHelper;

class LoadItemsTask implements Runnable
{
    final RecommendView owner;
    
    LoadItemsTask(RecommendView owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        if (!owner.loading)
        {
            owner.loading = true;
            owner.setLoading(true);
            // The 1 passed to report and getUrl and the 2 passed to requestAdverts are used as
            // given. The current advert's id is sent as a string.
            ReportHelper.report(owner.context, 1);
            String url = ReportHelper.getUrl(owner.context, 1);
            AdvertInfo[] items = DownloadService.getInstance(owner.context).requestAdverts(url,
                2,
                "" + owner.currentItem.id);
            // If the result is null or empty, the old items stay in place. The notify task and
            // setLoading(false) are still posted.
            if (items != null)
            {
                if (items.length > 0)
                {
                    owner.handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            int i = 0;
                            owner.items.clear();
                            while (i < items.length)
                            {
                                owner.items.add(items[i]);
                                i++;
                            }
                        }
                    });
                }
            }
            // This is posted to the same handler after the list-replacing runnable, so the handler
            // runs it after the list has changed.
            owner.handler.post(new NotifyDataTask(this));
            owner.setLoading(false);
            owner.loading = false;
        }
    }
}
