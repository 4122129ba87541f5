/*
 * Shows an advert's detail page in an embedded WebView, with a thin loading bar above it and a
 * close button laid over its top right corner. The constructor builds the whole view tree, turns
 * on JavaScript, exposes the callback to page scripts and hands page and chrome events to helper
 * clients that receive this view. loadPage must be called after construction to fetch the page for
 * the stored advert. Clicks on the toolbar reach this view through a listener that is given this
 * view, and closing is passed to the callback's exit. isClosable doubles as back navigation: it
 * steps the WebView back one page when history exists.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.AdvertUtils;
import com.cn.evdebex.video.download.Constants;
import com.cn.evdebex.video.image.BitmapUtils;
import com.cn.evdebex.video.inter.JavaInterCallback;

public class AdWebView extends LinearLayout implements ControlPanel
{
    /**
     * Integer tags for toolbar views, set through setTag; the constructor attaches only closeTag,
     * to the close button.
     */
    private final int backTag = 1;
    private final int forwardTag = 2;
    private final int refreshTag = 3;
    private final int closeTag = 4;


    private WebView webView;

    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView closeButton;

    private Context context;
    private AdvertInfo ad = null;
    private JavaInterCallback callback;

    /**
     * Package-visible, unlike the other views, so other classes in this package can reach it.
     */
    ProgressBar progressBar;

    public AdWebView(Context context,JavaInterCallback callback, AdvertInfo ad)
    {
        super(context);
        setBackgroundColor(0xffffffff);

        this.context = context;
        this.callback = callback;
        this.ad = ad;
        setOrientation(LinearLayout.VERTICAL);

        // The horizontal style attribute makes this a determinate bar rather than the default
        // spinner.
        progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar,LayoutParams.MATCH_PARENT,AdvertUtils.dp(this.context,8));

        RelativeLayout rr = new RelativeLayout(context);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 lets the web area take all the height left below the 8dp bar.
        rp.weight = 1;
        addView(rr, rp);

        webView = new WebView(this.context);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Requests touch focus for this layout itself, not for the WebView.
        requestFocusFromTouch();
        // Page scripts can call the callback's exposed methods through the global object named
        // cweb.
        webView.addJavascriptInterface(callback, "cweb");
        webView.setWebChromeClient(new AdWebChromeClient(this));
        webView.setWebViewClient(new AdWebViewClient(this));
        rr.addView(webView);

        closeButton = new ImageView(this.context);
        closeButton.setTag(closeTag);
        closeButton.setOnClickListener(new AdToolbarClickListener(this));
        // The close icon is read from a file under the external storage root, inside the base
        // folder, a ui subfolder and the folder of the current UI style.
        String folder = Environment.getExternalStorageDirectory() + "/" + Constants.BASE_DIR + "/" + "ui"
                + "/" + Constants.UI_STYLE + "/";
        closeButton.setImageDrawable(BitmapUtils.loadDrawable(context,folder+"close.dat"));
        RelativeLayout.LayoutParams cp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        cp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cp.rightMargin = AdvertUtils.dp(this.context,8);
        cp.topMargin = AdvertUtils.dp(this.context,3);
        rr.addView(closeButton,cp);


        // A one-pixel-high transparent strip pinned to the bottom of the web area; it draws
        // nothing visible.
        RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,1);
        ImageView mImageView = new ImageView(this.context);
        mImageView.setBackgroundColor(Color.TRANSPARENT);
        rp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rr.addView(mImageView, rp2);


    }
    @Override
    public void loadPage()
    {
        // The URL is the detail prefix, the advert id, a post.dpi parameter with the screen dpi,
        // then the fixed suffix; for id 42 and dpi 240 the middle reads "42&post.dpi=240". The
        // advert given to the constructor must be non-null here.
        webView.loadUrl(Constants.DETAIL_URL + ad.advertId + "&post.dpi=" + AdvertUtils.getDpi(context)
                + Constants.DETAIL_URL_SUFFIX);
    }

    public void onBackClick(View v)
    {
        // Navigates only when history allows, but the button shade is refreshed either way.
        if (webView.canGoBack())
        {
            webView.goBack();
        }
        updateBackButton();
    }

    public void onForwardClick(View v)
    {
        if (webView.canGoForward())
        {
            webView.goForward();
        }
        updateForwardButton();
    }

    @Override
    public boolean isClosable()
    {
        // The null check covers calls made before the WebView exists. With history it takes one
        // back step and returns true; without history it returns false and leaves the page as it
        // is.
        if (webView != null && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public AdvertInfo getMedia()
    {
        return null;
    }


    public void onRefreshClick(View v)
    {
        // Reloads the current page, which may differ from the one loadPage first requested.
        webView.reload();
    }

    @Override
    public void release()
    {

    }

    public void onCloseClick(View v)
    {
        // Closing is left entirely to the callback; this view does not remove itself.
        callback.exit();
    }

    public void updateBackButton()
    {
        if (webView.canGoBack())
        {
            backButton.setBackgroundColor(0xffc0c0c0);
        }
        else
        {
            backButton.setBackgroundColor(Color.GRAY);
        }
    }

    public void updateForwardButton()
    {
        if (webView.canGoForward())
        {
            forwardButton.setBackgroundColor(0xffc0c0c0);
        }
        else
        {
            forwardButton.setBackgroundColor(Color.GRAY);
        }
    }
}
