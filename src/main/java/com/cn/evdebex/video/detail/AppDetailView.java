/*
 * Builds a detail screen for one advertised app entirely in code. The screen has a header with
 * icon, title, subtitle and a star row; a scrolling body with description, screenshots, a badge
 * row, metadata, an intro and, in mode 0, recommendations; and a bottom bar with close, download
 * and a third button. A full-screen gallery is stacked over the content in the same
 * RelativeLayout. The constructor only builds empty views: loadPage fills them from appInfo, uses
 * screenshot files cached on external storage or queues downloads for missing ones, and sets the
 * download button's state. showGallery swaps the content for the gallery, and isClosable or a
 * gallery item click swaps it back.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.AdvertUtils;
import com.cn.evdebex.video.download.Constants;
import com.cn.evdebex.video.loader.DownloadListener;
import com.cn.evdebex.video.loader.FileDownloader;
import com.cn.evdebex.video.util.BitmapUtils;
import com.cn.evdebex.video.util.ResourceUtils;
import com.cn.evdebex.video.view.IconView;
import com.cn.evdebex.video.view.ImageGallery;
import com.cn.evdebex.video.view.ScreenshotList;
import com.cn.evdebex.video.view.Scrollable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDetailView extends LinearLayout implements ControlPanel, Scrollable {
    /**
     * Layout switch from the constructor: 0 adds a RecommendView, labels the third button "更多"
     * with tag 3 and loads recommendations in loadPage; any other value gives a "分享" button with
     * tag 0 and no recommendations.
     */
    private int mode;

    LinearLayout contentLayout;

    /**
     * Source of every text, image path and download check on the screen; updateButton compares its
     * id with the item id of each update, so replacing it through setAppInfo also changes which
     * updates are accepted.
     */
    public AdvertInfo appInfo = null;

    /**
     * Only stored here; the three buttons get the constructor's aClickListener directly, and
     * loadPage passes this field back into setClickListener unchanged.
     */
    private View.OnClickListener clickListener;

    /**
     * Created with this view; supplies darkGradient for the header, roundedGradient for the badge
     * row and lightGradient for the bottom bar.
     */
    private GradientDrawables backgrounds;

    /**
     * Keeps loadPage from reloading; it becomes true only when external storage was mounted, so
     * without storage each loadPage call repeats the text setup and button check, and setAppInfo
     * clears it to force a reload.
     */
    private boolean loaded;

    private IconView iconView;

    private TextView titleView, subtitleView, descriptionView;

    private ScreenshotList screenshotView;

    private TextView typeView, versionView, sizeView, dateView, countView;

    private TextView introView;

    private Button downloadButton;

    private RecommendView recommendView = null;

    ImageGallery gallery;

    Context context;

    /**
     * Last buttonState accepted by updateButton for the current app, 0 to 3 in the cases the
     * method handles.
     */
    private int downloadState = 0;

    /**
     * aClickListener is attached to all three bottom buttons, and aAdContainerView is used only to
     * build the RecommendView in mode 0; the same appInfo is kept in the field and given to that
     * RecommendView.
     */
    public AppDetailView(Context context, AdvertInfo appInfo, int aMode, OnClickListener aClickListener, AdContainerView aAdContainerView) {
        super(context);
        this.context = context;
        this.mode = aMode;

        final String hexColor = "#5297be";

        final int whiteColor = 0xffffffff;

        final int lightMarginColor = 0xffb9bcbd;

        final int AndroidGrayTextColor = 0xff666666;

        backgrounds = new GradientDrawables(this, 1);

        this.appInfo = appInfo;
        setOrientation(LinearLayout.VERTICAL);

        // A RelativeLayout lets the gallery, added after contentLayout, cover the same full area,
        // so showGallery only needs to flip visibilities.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(whiteColor);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        contentLayoutParams.weight = 1;
        relativeLayout.addView(contentLayout, contentLayoutParams);

        LinearLayout appInfoLayout = new LinearLayout(context);
        appInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This parsed colour becomes the bottom bar's background, which lightGradient then
        // replaces.
        int color = Color.parseColor(hexColor);
        appInfoLayout.setBackgroundDrawable(backgrounds.darkGradient);
        contentLayout.addView(appInfoLayout, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);

        iconView = new IconView(context);
        iconView.setDefaultIcon(android.R.drawable.sym_def_app_icon);

        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Margins are given in dp and converted to pixels through dip2px: 5 left, 5 top, 3 right
        // and 5 bottom.
        iconLayoutParams.setMargins(AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 3), AdvertUtils.dip2px(context, 5));
        appInfoLayout.addView(iconView, iconLayoutParams);


        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams appInfoLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        appInfoLayoutParams.weight = 1;
        appInfoLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Raw 5 pixels, not passed through dip2px like the other margins; weight 1 lets the title
        // column take the width left between the icon and the star row.
        appInfoLayoutParams.leftMargin = 5;
        appInfoLayout.addView(titleLayout, appInfoLayoutParams);

        titleView = new TextView(context);
        titleView.setTextColor(whiteColor);
        titleView.setTextSize(18);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        subtitleView = new TextView(context);
        subtitleView.setTextColor(whiteColor);
        subtitleView.setTextSize(16);
        subtitleView.setSingleLine();
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(subtitleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);


        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(0, AdvertUtils.dip2px(context, 10), AdvertUtils.dip2px(context, 2), 0);
        double random = Math.random();
        // Randomly shows either five yellow stars or four yellow and one gray
        if (random > 0.5) {
            Drawable yellowBitmapStar = BitmapUtils.toDrawable(context, ResourceUtils.getBitmap(context,
                    "YellowSatrBitmap_Key"));
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(yellowBitmapStar);
                layout.addView(imageView);
            }
        } else {
            Drawable yellowBitmapStar = BitmapUtils.toDrawable(context, ResourceUtils.getBitmap(context,
                    "YellowSatrBitmap_Key"));
            Drawable grayBitmapStar = BitmapUtils.toDrawable(context,
                    ResourceUtils.getBitmap(context, "GraySatrBitmap_Key"));
            for (int i = 0; i < 4; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(yellowBitmapStar);
                layout.addView(imageView);
            }
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(grayBitmapStar);
            layout.addView(imageView);

        }
        // Added after the weighted title column, so the star row sits at the right edge of the
        // header; the star count comes from Math.random, not from appInfo.
        appInfoLayout.addView(layout);


        ImageView divider = new ImageView(context);
        divider.setBackgroundColor(lightMarginColor);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        contentLayout.addView(divider, params);

        ScrollView infoScrollView = new ScrollView(context);
        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 makes the scroll view take whatever height the header, dividers and bottom bar
        // leave, so the bottom bar stays visible however long the body gets.
        scrollViewParams.weight = 1;
        contentLayout.addView(infoScrollView, scrollViewParams);

        LinearLayout scrollViewLayout = new LinearLayout(context);
        scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewLayout.setPadding(0, 0, 0, AdvertUtils.dip2px(context, 15));
        infoScrollView.addView(scrollViewLayout, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);

        descriptionView = new TextView(context);
        descriptionView.setTextSize(16);
        descriptionView.setTextColor(0xff34424b);
        scrollViewParams.leftMargin = scrollViewParams.rightMargin = AdvertUtils.dip2px(context, 5);
        LinearLayout.LayoutParams descriptionViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        descriptionViewParams.topMargin = AdvertUtils.dip2px(context, 4);
        scrollViewLayout.addView(descriptionView, descriptionViewParams);

        screenshotView = new ScreenshotList(context);
        LinearLayout.LayoutParams screenshotViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        scrollViewLayout.addView(screenshotView, screenshotViewParams);
        // The screenshot list gets this view as its callback; this class supplies showGallery,
        // which opens the gallery at a given position.
        screenshotView.setCallback(this);


        // Three tick icons with fixed labels, shared across all apps and not taken from appInfo;
        // all three rows use the same tick drawable.
        LinearLayout authenticateLayout = new LinearLayout(context);
        authenticateLayout.setBackgroundDrawable(backgrounds.roundedGradient);
        authenticateLayout.setGravity(Gravity.CENTER);
        Drawable bitmapTick = BitmapUtils.toDrawable(context, ResourceUtils.getBitmap(context, "TickBitmap_Key"));
        ImageView tick1 = new ImageView(context);
        tick1.setImageDrawable(bitmapTick);
        ImageView tick2 = new ImageView(context);
        tick2.setImageDrawable(bitmapTick);
        ImageView tick3 = new ImageView(context);
        tick3.setImageDrawable(bitmapTick);
        TextView certifiedText = new TextView(context);
        certifiedText.setTextColor(whiteColor);
        certifiedText.setText("已安全认证  ");
        TextView noAdsText = new TextView(context);
        noAdsText.setTextColor(whiteColor);
        noAdsText.setText("无广告  ");
        TextView noChargesText = new TextView(context);
        noChargesText.setTextColor(whiteColor);
        noChargesText.setText("无暗扣");

        LinearLayout certifiedRow = new LinearLayout(context);
        certifiedRow.addView(tick1);
        certifiedRow.addView(certifiedText);

        LinearLayout noAdsRow = new LinearLayout(context);
        noAdsRow.addView(tick2);
        noAdsRow.addView(noAdsText);

        LinearLayout noChargesRow = new LinearLayout(context);
        noChargesRow.addView(tick3);
        noChargesRow.addView(noChargesText);

        authenticateLayout.addView(certifiedRow);
        authenticateLayout.addView(noAdsRow);
        authenticateLayout.addView(noChargesRow);

        // Reuses the screenshot list's parameters, giving the badge row full width and wrapped
        // height.
        scrollViewLayout.addView(authenticateLayout, screenshotViewParams);


        LinearLayout typeContainerLayout = new LinearLayout(context);
        typeContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams typeContainerLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        typeContainerLayoutParams.setMargins(AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 10), 0, 0);
        scrollViewLayout.addView(typeContainerLayout, typeContainerLayoutParams);

        typeView = new TextView(context);
        typeView.setTextSize(14);
        typeView.setTextColor(AndroidGrayTextColor);
        LinearLayout.LayoutParams typeViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        typeViewParams.weight = 1;
        typeContainerLayout.addView(typeView, typeViewParams);
        // Type, version, size, date and count views start hidden; setType, setVersion and showSize
        // make the first three visible once loadPage runs.
        typeView.setVisibility(View.GONE);

        LinearLayout manyTextContainerLayout = new LinearLayout(context);
        manyTextContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams manyTextContainerLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        manyTextContainerLayoutParams.setMargins(AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 5), 0, 0);
        scrollViewLayout.addView(manyTextContainerLayout, manyTextContainerLayoutParams);

        versionView = new TextView(context);
        versionView.setTextColor(AndroidGrayTextColor);
        LinearLayout.LayoutParams versionViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        versionViewParams.weight = 1;
        manyTextContainerLayout.addView(versionView, versionViewParams);
        versionView.setVisibility(View.GONE);

        sizeView = new TextView(context);
        sizeView.setTextColor(AndroidGrayTextColor);
        LinearLayout.LayoutParams sizeViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        sizeViewParams.weight = 1;
        manyTextContainerLayout.addView(sizeView, sizeViewParams);
        sizeView.setVisibility(View.GONE);

        LinearLayout anotherContainerLayout = new LinearLayout(context);
        anotherContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams anotherContainerLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        anotherContainerLayoutParams.setMargins(AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 5), 0, AdvertUtils.dip2px(context, 5));
        scrollViewLayout.addView(anotherContainerLayout, anotherContainerLayoutParams);

        dateView = new TextView(context);
        dateView.setTextColor(AndroidGrayTextColor);
        LinearLayout.LayoutParams dateViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        dateViewParams.weight = 1;
        anotherContainerLayout.addView(dateView, dateViewParams);
        dateView.setVisibility(View.GONE);

        countView = new TextView(context);
        countView.setTextColor(AndroidGrayTextColor);
        LinearLayout.LayoutParams countViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        countViewParams.weight = 1;
        anotherContainerLayout.addView(countView, countViewParams);
        countView.setVisibility(View.GONE);

        LinearLayout introLinearLayout = new LinearLayout(context);
        introLinearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewLayout.addView(introLinearLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        introLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView introDivider = new ImageView(context);
        introDivider.setBackgroundColor(lightMarginColor);
        introLinearLayout.addView(introDivider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout.LayoutParams wrapViewParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        TextView introHintView = new TextView(context);
        introHintView.setText("软件介绍");
        introHintView.setTextSize(16);
        introHintView.setTextColor(0xff0490dd);
        introHintView.setPadding(AdvertUtils.dip2px(context, 5), 0, 0, 0);
        introLinearLayout.addView(introHintView, wrapViewParams);

        introView = new TextView(context);
        introView.setTextSize(15);
        // Adds 5 dp between lines of the intro, with the spacing multiplier left at 1.
        introView.setLineSpacing(AdvertUtils.dip2px(context, 5), 1);
        introView.setTextColor(0xff666666);
        wrapViewParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        wrapViewParams.leftMargin = wrapViewParams.rightMargin = AdvertUtils.dip2px(context, 5);
        introLinearLayout.addView(introView, wrapViewParams);

        // Only mode 0 builds recommendView, and loadPage checks it for null before calling
        // loadItems.
        if (mode == 0) {
            recommendView = new RecommendView(context, appInfo, aAdContainerView);
            scrollViewLayout.addView(recommendView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }

        divider = new ImageView(context);
        divider.setBackgroundColor(lightMarginColor);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        contentLayout.addView(divider, params);

        FrameLayout bottomLayout = new FrameLayout(context);
        bottomLayout.setBackgroundColor(color);

        LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.gravity = Gravity.BOTTOM;
        contentLayout.addView(bottomLayout, bottomLayoutParams);

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setGravity(Gravity.CENTER);
        bottomLayout.addView(buttonLayout);

        // Replaces the colour set earlier on the same bar, so lightGradient is what shows.
        bottomLayout.setBackgroundDrawable(backgrounds.lightGradient);
        LinearLayout cancelLayout = new LinearLayout(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        layoutParams.setMargins(AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 7), AdvertUtils.dip2px(context, 5),
                AdvertUtils.dip2px(context, 5));
        Button cancelButton = new Button(context);
        cancelButton.setText("关闭");
        // One listener handles all three buttons, so the tag is what tells them apart: close is 2,
        // download starts at 1 and updateButton changes it with state, and the third button is 3
        // or 0 by mode.
        cancelButton.setTag(2);
        // Resource 0 removes the default button background, so close shows as plain text on the
        // bar.
        cancelButton.setBackgroundResource(0);
        buttonLayout.addView(cancelButton, layoutParams);
        cancelButton.setOnClickListener(aClickListener);
        GradientDrawable bkg1 = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xff0480d8,
                0xff0490dd, 0xff06a1e4});

        bkg1.setCornerRadius(AdvertUtils.dip2px(context, 5));
        // Sets the gradient's intrinsic size to 30 by 40 dp and its corner radius to 5 dp,
        // matching bkg2.
        bkg1.setSize(AdvertUtils.dip2px(context, 30), AdvertUtils.dip2px(context, 40));
        bkg1.setState(new int[]{android.R.attr.state_enabled});

        GradientDrawable bkg2 = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xff0480d8,
                0xff0490dd, 0xff06a1e4});
        bkg2.setCornerRadius(AdvertUtils.dip2px(context, 5));
        bkg2.setSize(AdvertUtils.dip2px(context, 30), AdvertUtils.dip2px(context, 40));
        bkg2.setState(new int[]{android.R.attr.state_pressed});

        StateListDrawable background = new StateListDrawable();
        // States are matched in order and a pressed button is also enabled, so the pressed entry
        // must come first; reversed, the enabled entry would always match and pressing would show
        // no change. Pressing shows bkg1, the same colours running top to bottom instead of bottom
        // to top.
        background.addState(new int[]{android.R.attr.state_pressed}, bkg1);
        background.addState(new int[]{android.R.attr.state_enabled}, bkg2);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layoutParams1.setMargins(AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 5),
                AdvertUtils.dip2px(context, 5));
        layoutParams1.gravity = Gravity.CENTER;
        // Weight 1 gives the download button the width left between the close and third buttons.
        layoutParams1.weight = 1;
        downloadButton = new Button(context);
        downloadButton.setGravity(Gravity.CENTER);
        downloadButton.setText("免费下载");
        downloadButton.setTextColor(whiteColor);
        downloadButton.setTextSize(20);
        downloadButton.setBackgroundDrawable(background);
        downloadButton.setTag(1);
        downloadButton.setOnClickListener(aClickListener);
        buttonLayout.addView(downloadButton, layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layoutParams2.setMargins(AdvertUtils.dip2px(context, 5), AdvertUtils.dip2px(context, 7), AdvertUtils.dip2px(context, 5),
                AdvertUtils.dip2px(context, 5));
        layoutParams2.gravity = Gravity.CENTER;
        Button moreButton = new Button(context);
        if (mode == 0) {
            moreButton.setText("更多");
            moreButton.setTag(3);
        } else {
            moreButton.setText("分享");
            moreButton.setTag(0);
        }
        moreButton.setBackgroundResource(0);
        buttonLayout.addView(moreButton, layoutParams2);
        moreButton.setOnClickListener(aClickListener);


        // Full-area overlay with a black background at alpha 0xd0, hidden until showGallery; it
        // receives the same image list and per-position updates as the screenshot list.
        gallery = new ImageGallery(context, -1);
        gallery.setSpacing(10);
        gallery.setBackgroundColor(0xd0000000);
        gallery.setPadding(0, 10, 0, 20);
        gallery.setUnselectedAlpha(1.1f);
        gallery.setIndicators(
                ResourceUtils.getBitmap(context, "WhiteSpotBitmap_Key"),
                ResourceUtils.getBitmap(context, "BlueSpotBitmap_Key"));
        RelativeLayout.LayoutParams gallertParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        gallertParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        gallertParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        relativeLayout.addView(gallery, gallertParams);
        gallery.setVisibility(View.GONE);
        gallery.setFadingEdgeLength(0);
        // Clicking any gallery image closes the overlay and shows the content again.
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));

        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 1);
        ImageView lineImageView = new ImageView(context);
        lineImageView.setBackgroundColor(0x00000000);
        lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(lineImageView, lineLayoutParams);
    }

    /**
     * Queues one screenshot download in the FileDownloader singleton, tagged with its list
     * position; the ImageLoadCallback gets this view and the handler. loadPage creates each
     * Handler on the thread that calls it, so the Handler belongs to that thread's Looper.
     */
    private void downloadFile(String url, int position, Handler handler, File file) {

        DownloadListener listener = new ImageLoadCallback(this, handler);
        FileDownloader.getInstance().enqueue(context, url, position, listener, file);
    }

    /**
     * Treats size as kilobytes. Above 1024 it divides by 1024 and cuts to two decimals: 2600 gives
     * 2.5390625, then 253 after truncating, then "2.53M". Otherwise it rounds up: 300.2 gives
     * "301K", and exactly 1024 gives "1024K".
     */
    private String formatSize(float size) {
        String value;
        if (size > 1024) {
            value = (int) (size / 1024f * 100) / 100f + "M";
        } else {
            value = (int) Math.ceil(size) + "K";
        }
        return value;
    }

    //加载首屏数据
    @Override
    public void loadPage() {
        // Runs once per appInfo. It shows placeholders, fills the texts, then takes each
        // screenshot from cache or the network, loads the icon and recommendations, and finally
        // sets the download button.
        if (!loaded) {
            // A null split result means no screenshots: len stays 0, the loop below is skipped and
            // no placeholders are set.
            String[] strArray = AdvertUtils.split(appInfo.screenshotUrls, ";");
            int len = 0;
            if (strArray != null) {
                // Placeholders are set first so that every index exists before setScreenshot or a
                // finished download replaces images by position.
                showEmptyImages(strArray.length);
                len = strArray.length;
            }
            setIntro(appInfo.intro);
            setTitle(appInfo.title);
            setDescription(appInfo.description);
            setSubtitle(appInfo.subtitle);
            setClickListener(clickListener);
            // Concatenating with "" turns the type into text whatever its declared type.
            setType(appInfo.type+"");
            setVersion(appInfo.version);
            showSize(appInfo.size);
            // Cached files live in a folder per app under ROOT_DIR plus the app id on external
            // storage, so nothing is read, queued or marked loaded while storage is not mounted.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                String appDir = Constants.ROOT_DIR + appInfo.id;
                for (int i = 0; i < len; i++) {
                    // The file name is the last URL path segment plus ".dat", so a URL ending in
                    // "/shots/b.jpg" maps to "b.jpg.dat"; a URL without a slash uses the whole
                    // string.
                    String fileName = strArray[i].substring(strArray[i].lastIndexOf("/") + 1) + ".dat";
                    File file = AdvertUtils.getFile(context,
                            Environment.getExternalStorageDirectory()
                                    + "/" + appDir + "/", fileName);
                    // An existing file is decoded directly, and a null decode leaves that
                    // placeholder in place; a missing file is queued for download to that same
                    // path with its index.
                    if (file.exists()) {
                        Drawable bmp = BitmapUtils.loadDrawable(context, file.getAbsolutePath());
                        if (bmp != null) {
                            setScreenshot(bmp, i);
                        }
                    } else {
                        downloadFile(strArray[i], i, new Handler(), file);
                    }
                }

                // The icon uses the same naming as the screenshots; iconUrl must be non-null here,
                // since substring is called on it.
                File file = AdvertUtils.getFile(context,
                        Environment.getExternalStorageDirectory()
                                + "/" + appDir + "/", appInfo.iconUrl.substring(appInfo.iconUrl.lastIndexOf("/") + 1) + ".dat");
                setIconFile(appInfo.iconUrl, file);
                loaded = true;
                if (mode == 0) {
                    if (recommendView != null) {
                        recommendView.loadItems();
                    }
                }
            }
            // Runs even when storage is unmounted; it then checks only the package install state,
            // because the file check below fails.
            updateDownloadState(context);
        }
    }

    public void showSize(float size) {
        String formatedSize = formatSize(size);
        sizeView.setText("大小: " + formatedSize);
        sizeView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds count references to one shared placeholder drawable and gives them to both the
     * screenshot list and the gallery; a count of 0 passes an empty list.
     */
    public void showEmptyImages(int count) {
        Drawable emptyImage = ResourceUtils.getDrawable(context, "EmptyBitmap_Key");
        List screenshots = new ArrayList(count);
        for (int k = 0; k < count; k++) {
            screenshots.add(emptyImage);
        }

        setImages(screenshots);
    }

    /**
     * Priority is a downloaded APK file, then an installed package, then neither. An app whose APK
     * file still exists shows "点击安装" even if it is already installed; the empty text matters only
     * for state 1.
     */
    public void updateDownloadState(Context aContext) {
        String appDir = Constants.ROOT_DIR + appInfo.id;
        String fileName = AdvertUtils.getApkFileName(appInfo);
        File file = AdvertUtils.getFile(aContext, Environment.getExternalStorageDirectory() + "/" + appDir + "/", fileName);
        if (file.exists()) {
            updateButton("", 2, appInfo.id);
        } else {
            if (AdvertUtils.isAppInstalled(aContext, appInfo.packageName)) {
                updateButton("", 3, appInfo.id);
            } else {
                updateButton("", 0, appInfo.id);
            }
        }
    }

    /**
     * Writes the image into the gallery and the screenshot list at the same index, so both stay in
     * step.
     */
    public void setScreenshot(Drawable image, int position) {

        gallery.setImage(image, position);

        screenshotView.setImage(image, position);

    }

    public void setClickListener(OnClickListener clickListener) {

        this.clickListener = clickListener;
    }

    /**
     * Switches the view to another app: it clears the screenshot list, resets the icon and the
     * loaded flag, then runs loadPage again so that every field and the button reflect the new
     * appInfo.
     */
    public void setAppInfo(AdvertInfo aAppInfo) {
        this.appInfo = aAppInfo;
        screenshotView.clear();
        iconView.setDefaultIcon(android.R.drawable.sym_def_app_icon);
        loaded = false;
        loadPage();
    }

    public void setDescription(String text) {

        descriptionView.setText(text);
    }

    /**
     * Drops updates whose itemId differs from the shown app, so progress reported for other apps
     * changes nothing. States map to button tags: 0 to 1, 1 to 6, 2 to 4 and 3 to 5. For example,
     * ("42", 1, id) shows "正在下载    42 %". Other values leave the button unchanged but are still
     * stored in downloadState.
     */
    public void updateButton(String text, int buttonState, int itemId) {
        if (appInfo.id != itemId) {
            return;
        }
        if (buttonState == 0) {
            downloadButton.setText("免费下载");
            downloadButton.setTag(1);
        } else if (buttonState == 1) {
            downloadButton.setText("正在下载    " + text + " %");
            downloadButton.setTag(6);
        } else if (buttonState == 2) {
            downloadButton.setText("点击安装");
            downloadButton.setTag(4);
        } else if (buttonState == 3) {
            downloadButton.setText("点击打开");
            downloadButton.setTag(5);
        }
        downloadState = buttonState;
    }

    public void setIconFile(String url, File file) {
        iconView.loadIcon(url, file);
    }

    public void setImages(List images) {

        screenshotView.setImages(images);
        gallery.setImages(images);
    }

    /**
     * Hides the whole content column and shows the gallery on the requested image; isClosable or a
     * gallery item click reverses this.
     */
    @Override
    public void showGallery(int position) {

        contentLayout.setVisibility(View.GONE);
        gallery.setVisibility(View.VISIBLE);
        gallery.setSelection(position);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Returns true only when the gallery was showing and this call hid it and restored the
     * content; it returns false, with no change, when the gallery was already hidden.
     */
    @Override
    public boolean isClosable() {
        boolean hideGallery = false;
        if ((gallery != null) && (gallery.getVisibility() == View.VISIBLE)) {
            gallery.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            hideGallery = true;
        }
        return hideGallery;
    }

    @Override
    public AdvertInfo getMedia() {
        return appInfo;
    }

    public void setSubtitle(String subTitle) {
        subtitleView.setText(subTitle);
    }

    public void setType(String type) {
        typeView.setText(("类型：" + type));
        typeView.setVisibility(View.VISIBLE);
    }

    public void setVersion(String version) {
        versionView.setText(("版本：" + version));
        versionView.setVisibility(View.VISIBLE);
    }

    /**
     * The intro is parsed as HTML, so tags in the text become formatting rather than appearing
     * literally.
     */
    public void setIntro(String intro) {
        introView.setText(Html.fromHtml(intro));
    }

    @Override
    public void release() {
    }

}
