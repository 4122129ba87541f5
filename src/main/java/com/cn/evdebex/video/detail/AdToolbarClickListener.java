/*
 * Sends toolbar button clicks to the owning AdWebView's back, forward, refresh or close handler,
 * chosen by each button's integer tag.
 */
package com.cn.evdebex.video.detail;

import android.view.View;

class AdToolbarClickListener implements View.OnClickListener
{
    final AdWebView owner;
    AdToolbarClickListener(AdWebView w)
    {
        super();
        owner = w;
    }

    @Override
    public void onClick(View v)
    {
        // A null tag throws on unboxing; tags outside 1 to 4 are ignored.
        int tag = (Integer)v.getTag();
        switch (tag)
        {
            case 1:
                owner.onBackClick(v);
                break;
            case 2:
                owner.onForwardClick(v);
                break;
            case 3:
                owner.onRefreshClick(v);
                break;
            case 4:
                owner.onCloseClick(v);
                break;
        }
    }
}
