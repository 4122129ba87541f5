/*
 * Mirrors the load progress of an AdWebView's page into the owner's progress bar, showing the bar
 * while loading and hiding it once loading completes.
 */
package com.cn.evdebex.video.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdWebChromeClient extends WebChromeClient
{
    final AdWebView owner;
    AdWebChromeClient(AdWebView w)
    {
        super();
        owner = w;
    }
    @Override
    public void onProgressChanged(WebView view, int progress)
    {
        owner.progressBar.setMax(100);
        // Below 100 the bar is revealed only if it is GONE, so an INVISIBLE bar stays hidden; at
        // 100 the bar is filled before it is hidden.
        if (progress < 100)
        {
            if (owner.progressBar.getVisibility() == View.GONE)
            {
                owner.progressBar.setVisibility(View.VISIBLE);
            }
            owner.progressBar.setProgress(progress);
        }
        else
        {
            owner.progressBar.setProgress(100);
            owner.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon)
    {
        super.onReceivedIcon(view, icon);
    }
}
