/*
 * Runnable that calls notifyDataSetChanged on the adapter of the view that owns the given loader.
 */
package com.cn.evdebex.video.detail;

class NotifyDataTask implements Runnable
{
    final LoadItemsTask loader;
    
    NotifyDataTask(LoadItemsTask loader)
    {
        super();
        this.loader = loader;
    }
    
    @Override
    public void run()
    {
        loader.owner.adapter.notifyDataSetChanged();
    }
}
