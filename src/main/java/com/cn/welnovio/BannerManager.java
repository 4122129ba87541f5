package com.cn.welnovio;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cn.welnovio.ads.ActivityMonitor;
import com.cn.welnovio.ads.AdConfig;
import com.cn.welnovio.ads.DownloadThread;
import com.cn.welnovio.ads.MonitorListener;
import com.cn.welnovio.ads.ResultListener;
import com.cn.welnovio.browser.FloatHost;
import com.cn.welnovio.browser.FloatWindow;
import com.cn.welnovio.browser.ItemCallback;
import com.cn.welnovio.log.Logger;

import java.util.Timer;

/**
 * 横幅管理通知类.
 */
public class BannerManager implements MonitorListener, ResultListener,
		ItemCallback, FloatHost {

	// 单例实例
	private static BannerManager instance = null;

	// 是否正在请求
	private boolean requested = false;

	// 是否正在移除
	private boolean removed;

	// 浮框
	FloatWindow banner = null;

	// 请求类型
	int requestType;

	// 主线程Handler
	Handler handler = new Handler();

	private Timer timer = null;

	// 浮框位置
	float offsetX = 0;
	float offsetY = 0;

	int alpha = 255;

	Context context;

	/**
	 * 获取横幅管理器实例.
	 * 
	 * @return 实例
	 */
	public static BannerManager getInstance() {
		if ((instance != null && instance.removed) || (instance == null)) {
			instance = new BannerManager();
		}
		return instance;
	}

	public synchronized void setAlpha(int alpha) {
		this.alpha = Math.min(255, Math.max(alpha, 127));
		if (this.banner != null) {
			this.banner.setAlpha(this.alpha);
		}
	}

	@Override
	public void onState(int state, Context context) {

	}

	public synchronized void reRequest(Context context, int type) {
		Logger.log("reRequst");
		if (removed) {
			return;
		}
		if (banner != null) {
			offsetX = banner.getPosX();
			offsetY = banner.getPosY();
			banner.close(1);
			banner = null;
		}
		requested = false;
		requestType = type;
		if (!requested) {
			(new DownloadThread(context, handler, this)).begin();
			requested = true;
		}
	}

	/**
	 * 请求并显示banner浮框.
	 * 
	 * @param context
	 *            应用上下文
	 * @param type
	 *            位置类型
	 * @param x
	 *            x偏移
	 * @param y
	 *            y偏移
	 * @param ad
	 *            广告配置
	 */
	public synchronized void startRequest(Context context, int type, float x,
			float y, AdConfig ad) {
		// 开始监听
		ActivityMonitor monitor = ActivityMonitor.obtain(context, this);
		monitor.startMonitor();

		requestType = type;
		offsetX = x;
		offsetY = y;

		if (!requested) {
			this.context = context;

			// 开始监听
			monitor = ActivityMonitor.obtain(context, this);
			monitor.startMonitor();

			// 开始请求
			(new DownloadThread(context, handler, this)).begin();
			requested = true;
		}
	}

	public void onBannerEvent(Context context, int type, int position) {
	}

	@Override
	public synchronized void onAdResult(Context context, boolean isNew, AdConfig ad) {
		if (!removed) {
			handler.post(new ShowBannerRunnable(this, isNew, ad, context));
		}
	}

	@Override
	public void onItemReady(AdConfig ad) {
		if ((ad.clickable == 1) && !removed) {
			if (handler != null) {
				handler.post(new RetryBannerRunnable(this));
			}
		}
	}

	@Override
	public synchronized void onStop() {
		Log.d("bm__log", "remove");
		removed = true;
		if (banner != null) {
			banner.destroy();
		}
		banner = null;

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public boolean isActive() {
		return false;
	}

}
