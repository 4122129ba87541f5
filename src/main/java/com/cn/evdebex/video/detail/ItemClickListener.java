/*
 * Opens the detail page for a tapped grid item: it fetches the owner's item at the clicked
 * position, casts it to AdvertInfo and passes it to the owner's listener.
 */
package com.cn.evdebex.video.detail;

import android.view.View;
import android.widget.AdapterView;

import com.cn.evdebex.video.download.AdvertInfo;

class ItemClickListener implements AdapterView.OnItemClickListener
{
    final RecommendView owner;
    
    ItemClickListener(RecommendView owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        owner.listener.showDetailPage((AdvertInfo) owner.items.get(position));
    }
}
