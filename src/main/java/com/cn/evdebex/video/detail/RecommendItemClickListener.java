/*
 * Opens the container's finish page for the recommended ad tapped in a RecommendListView.
 */
package com.cn.evdebex.video.detail;

import android.view.View;
import android.widget.AdapterView;

import com.cn.evdebex.video.download.AdvertInfo;

class RecommendItemClickListener implements AdapterView.OnItemClickListener
{
    final RecommendListView owner;
    RecommendItemClickListener(RecommendListView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row position indexes owner.ads directly, so the adapter's rows must follow that
        // list's order.
        AdvertInfo ad = (AdvertInfo)(owner.ads.get(position));
        owner.container.showFinishPage(ad);
    }
}
