/*
 * Hooks URL loading for an AdWebView but keeps WebViewClient's default decision, so links load
 * inside the same view.
 */
package com.cn.evdebex.video.detail;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient
{
    final AdWebView owner;
    AdWebViewClient(AdWebView w)
    {
        super();
        owner = w;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
