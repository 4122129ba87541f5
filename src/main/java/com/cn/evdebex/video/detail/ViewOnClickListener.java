/*
 * Calls the owner's loadItems on click unless its loading flag is already set, so repeated taps
 * don't start a second load.
 */
package com.cn.evdebex.video.detail;

import android.view.View;

class ViewOnClickListener implements View.OnClickListener
{
    final RecommendView owner;
    
    ViewOnClickListener(RecommendView owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v)
    {
        if (!owner.loading)
        {
            owner.loadItems();
        }
    }
}
