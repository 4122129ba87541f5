/*
 * Shows an ad in one of two ways: as a static banner with a title, subtitle and icon, or as a
 * looping frame animation built from unpacked image files. Either way it enters with one of ten
 * randomly chosen animations. show first tries loadDrawable on the ad's unpacked folder. If that
 * yields no frames, it shows the banner, keeps the config and starts an Unzipper with this view as
 * listener, whose result is posted to a Handler for DeferredLoader. showImage and showFrameView
 * each make one child visible and hide the other.
 */
package com.cn.welnovio.browser;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.welnovio.ads.AdConfig;
import com.cn.welnovio.ads.CommonUtil;
import com.cn.welnovio.ads.Keys;
import com.cn.welnovio.ads.UnzipListener;
import com.cn.welnovio.ads.Unzipper;
import com.cn.welnovio.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RecommendView extends LinearLayout implements UnzipListener {
	public Context context;
	public SplashView banner;
	public ImageView animImage;
	AdConfig info = null;
	private Handler handler = new Handler();
	AnimationDrawable frameDrawable = null;
	/**
	 * Holds the ten entrance AnimationSets built by initAnimations; showImage and showFrameView
	 * each pick one at random.
	 */
	private ArrayList animations;
	/**
	 * Last alpha given to setAlpha, kept so that a frame drawable created later starts with it.
	 */
	private int alpha = 255;

	public RecommendView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Returns the display width in portrait and the height otherwise; because the metrics follow
	 * rotation, a 1080×1920 screen yields 1080 in both orientations.
	 */
	protected static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		Configuration cf = context.getResources().getConfiguration();
		int ori = cf.orientation;
		if (ori == Configuration.ORIENTATION_PORTRAIT) {
			return dm.widthPixels;
		}
		return dm.heightPixels;
	}

	private void init(Context context) {

		this.context = context;
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(param);
		initAnimations();
		banner = new SplashView(context);
		// The banner gets the short screen side as a fixed width; both children start GONE until
		// show picks one.
		param = new LinearLayout.LayoutParams(getScreenWidth(context),
				LayoutParams.WRAP_CONTENT);
		this.addView(banner, param);
		banner.setVisibility(View.GONE);
		animImage = new ImageView(context);
		param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		this.addView(animImage, param);
		animImage.setVisibility(View.GONE);
	}

	private void initAnimations() {
		animations = new ArrayList();
		// 添加自上而下滑入动画
		AnimationSet animSet = new AnimationSet(true);
		// RELATIVE_TO_SELF deltas are fractions of the view's own size, so -1.0 on Y starts one
		// full height above the final place; every set lasts 500 ms.
		TranslateAnimation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);

		// 添加渐现动画
		animSet = new AnimationSet(true);
		AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
		alpha.setDuration(500);
		animSet.addAnimation(alpha);
		animations.add(animSet);
		// 添加缩放动画
		animSet = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setFillAfter(true);
		scale.setDuration(500);
		animSet.addAnimation(scale);
		animations.add(animSet);

		// 添加从左侧滑入动画
		animSet = new AnimationSet(true);
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);

		// 添加从右侧滑入动画
		animSet = new AnimationSet(true);
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);

		// 添加从下方滑入动画
		animSet = new AnimationSet(true);
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);

		// 添加左上对角线滑入动画
		animSet = new AnimationSet(true);
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);

		// 添加左下对角线滑入动画
		animSet = new AnimationSet(true);
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);

		// 添加右下对角线滑入动画
		animSet = new AnimationSet(true);
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);

		// 添加右上对角线滑入动画
		animSet = new AnimationSet(true);
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(500);
		animSet.addAnimation(translate);
		animations.add(animSet);
	}

	/**
	 * 使用帧动画构造背景
	 */
	public AnimationDrawable createFrameDrawable(Context context, String path,
			HashMap frameMap, AdConfig config) {
		// Frame files are looked up in frameMap with keys 1 to n, so the map must be keyed that
		// way; the result is returned, and show stores it in the field.
		AnimationDrawable frameDrawable = new AnimationDrawable();
		try {
			// Per-frame durations are used only when their count matches the frame count:
			// "100,200,150" with three frames shows them for 100, 200 and 150 ms, while two or
			// four values fall back to defaultFrameDuration for each frame.
			if (config.frameDurations.split(",") != null
					&& config.frameDurations.split(",").length > 0
					&& config.frameDurations.split(",").length == frameMap.size()) {
				String[] durations = config.frameDurations.split(",");
				for (int i = 0; i < frameMap.size(); ++i) {
					Drawable bmpnow = BitmapUtil.loadBitmap(context, path
							+ frameMap.get(i + 1));
					int timeItem = Integer.parseInt(durations[i]);
					frameDrawable.addFrame(bmpnow, timeItem);
				}
			} else {
				for (int i = 0; i < frameMap.size(); ++i) {
					Drawable bmpnow = BitmapUtil.loadBitmap(context, path
							+ frameMap.get(i + 1));
					frameDrawable.addFrame(bmpnow, config.defaultFrameDuration);
				}
			}
			frameDrawable.setOneShot(false);

		} catch (Exception e) {
			e.printStackTrace();
			frameDrawable = null;
		}
		return frameDrawable;
	}

	/**
	 * Unpacks the ad held in the info field; the outcome arrives later through onResult.
	 */
	public void load() {
		Unzipper unzip = new Unzipper(context, info, this);
		unzip.begin();
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
		banner.setAlpha(alpha);
		if (frameDrawable != null) {
			frameDrawable.setAlpha(alpha);
		}
	}

	/**
	 * A null drawable means there are no usable frames on disk, so the config is kept for load,
	 * the banner shows at once and unpacking starts; the context argument is unused.
	 */
	public void show(Context context, AdConfig info) {
		frameDrawable = loadDrawable(info);
		if (frameDrawable == null) {
			this.info = info;
			showImage(info);
			load();
		} else
			showFrameView();
	}

	public void showImage(AdConfig info) {
		banner.setTitle(info.label);
		banner.setSubtitle(info.subtitle);
		File iconFile;
		// The icon is cached as its last URL segment plus .dat, so an icon URL ending in /logo.png
		// becomes logo.png.dat under rootDir followed by adId.
		String path = Keys.rootDir + info.adId;
		String fp = info.iconUrl.substring(info.iconUrl.lastIndexOf("/") + 1);
		iconFile = CommonUtil.createFile(
				this.context,
				Environment.getExternalStorageDirectory() + "/" + path + "/",
				fp + ".dat");
		banner.imageLoader.load(info.iconUrl, iconFile);
		this.animImage.setVisibility(View.GONE);
		this.banner.setVisibility(View.VISIBLE);
		// Math.random() is below 1, so index runs 0 to 9; for example, 0.47 × 10 gives 4, the
		// slide in from the right.
		int index = (int) (Math.random() * animations.size());
		this.banner.startAnimation((Animation) animations.get(index));

	}

	@Override
	public void onResult(boolean result, AdConfig info) {
		// Posting moves the result onto the thread that built this view before DeferredLoader acts
		// on it.
		handler.post(new DeferredLoader(this, result, info));
	}

	/**
	 * Reads frames from the ic folder inside the ad's description folder; a missing folder or a
	 * null or empty frame map returns null, which show takes as the cue to unpack.
	 */
	public AnimationDrawable loadDrawable(AdConfig info) {

		String path = Environment.getExternalStorageDirectory() + "/"
				+ Keys.rootDir + info.adId + "/" + info.description + "/ic/";
		File f = new File(path);
		if (f.exists()) {
			HashMap frameMap = CommonUtil.loadFrameMap(path);
			if (frameMap != null && frameMap.size() >= 1) {
				return createFrameDrawable(context, path, frameMap, info);
			} else {
				Log.d("bm__log", "tag 4");
			}
		}
		return null;
	}

	public void showFrameView() {
		this.animImage.setImageDrawable(null);
		this.animImage.setBackgroundDrawable(frameDrawable);
		// AnimationDrawable.start does nothing while the animation is running, so stopping first
		// makes it restart from frame one; frameDrawable must be non-null here.
		if (frameDrawable != null && frameDrawable.isRunning())
			frameDrawable.stop();
		// Reapplying the stored alpha keeps a fade that was set before this drawable existed.
		frameDrawable.setAlpha(alpha);
		frameDrawable.start();
		this.animImage.setVisibility(View.VISIBLE);
		this.banner.setVisibility(View.GONE);

		int index = (int) (Math.random() * animations.size());
		this.animImage.startAnimation((Animation) animations.get(index));
	}

}
