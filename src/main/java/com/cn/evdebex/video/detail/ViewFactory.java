/*
 * Chooses the ControlPanel implementation for an advert from its adType and styleType, then
 * constructs it with the given context, callback and item.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;

import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.inter.JavaInterCallback;

public class ViewFactory
{
    public static ControlPanel create(Context context, JavaInterCallback callback, AdvertInfo item)
    {
        ControlPanel view = null;
        // Any adType other than 1 or 2 leaves view null, and null is returned.
        if (item.adType == 2)
        {
            view = new WebPanel(context, callback, item);
        }
        else if (item.adType == 1)
        {
            switch (item.styleType)
            {
                case 0:
                    view = new AdWebView(context, callback, item);
                    break;
                case 1:
                    view = new AdContainerView(context, callback, item);
                    break;
                // Unknown style types fall back to the same AdWebView as style 0.
                default:
                    view = new AdWebView(context, callback, item);
                    break;
            }
        }
        return view;
    }
}
