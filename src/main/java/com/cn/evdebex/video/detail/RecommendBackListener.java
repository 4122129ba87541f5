/*
 * Click handler for a RecommendListView's back control that asks the owner's container to show
 * page 0.
 */
package com.cn.evdebex.video.detail;

import android.view.View;

class RecommendBackListener implements View.OnClickListener
{
    final RecommendListView owner;
    RecommendBackListener(RecommendListView recommendListView)
    {
        super();
        owner = recommendListView;
    }

    @Override
    public void onClick(View v)
    {
        owner.container.showPage(0);
    }
}
