package com.cn.welnovio;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.cn.welnovio.ads.AdConfig;
import com.cn.welnovio.ads.AdStorage;
import com.cn.welnovio.ads.AppInfoStore;
import com.cn.welnovio.ads.CommonUtil;
import com.cn.welnovio.ads.DownloadNotifier;
import com.cn.welnovio.ads.NetworkUtil;
import com.cn.welnovio.ads.ReportThread;
import com.cn.welnovio.download.DownloadJob;
import com.cn.welnovio.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BR extends BroadcastReceiver {

	Context context;

	private Handler handler = new ConnectivityHandler(this);

	public void resumeDownloads(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			// 获取当前的联网状态
			String state = NetworkUtil.getNetworkType(context);
			// 获取下载管理者
			DownloadManager downloadManager = DownloadManager.getInstance();
			if (downloadManager == null) {
				downloadManager = DownloadManager.create(context);
			}
			List<DownloadJob> jobs = downloadManager.getTasks();
			if (jobs != null) {
				if ("wifi".equalsIgnoreCase(state)) {
					for (DownloadJob job : jobs) {
						if (job.getMode() != 0) {
							int adId = CommonUtil.getAdId(job.getFile());
							if (adId != -1) {
								AdConfig config = AppInfoStore.find(context, ""
										+ adId, 0);
								if (config == null) {
									config = AppInfoStore.find(context, "" + adId,
											1);
								}
								if (config == null) {
									config = AppInfoStore.find(context, "" + adId,
											2);
								}
								if (config != null
										&& AdStorage.shouldNotify(context, adId)) {
									job.setCallback(new DownloadNotifier(context, config,
											handler));
								}
								job.resume();
							}
						}
					}
				} else {
					for (DownloadJob job : jobs) {
						if (job.getMode() != 0
								&& !"wifi".equalsIgnoreCase(job.getNetworkInfo())) {
							int adId = CommonUtil.getAdId(job.getFile());
							if (adId != -1) {
								AdConfig config = AppInfoStore.find(context, ""
										+ adId, 0);
								if (config == null) {
									config = AppInfoStore.find(context, "" + adId,
											1);
								}
								if (config == null) {
									config = AppInfoStore.find(context, "" + adId,
											2);

								}
								if (config != null
										&& AdStorage.shouldNotify(context, adId)) {
									job.setCallback(new DownloadNotifier(context, config,
											handler));
								}
								job.resume();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 应用安装完成后调用.
	 * 
	 * @param packageName
	 *            安装的包名
	 */
	public void onPackageAdded(Context context, String packageName) {
		AdConfig config = AppInfoStore.findByPackage(context, packageName, 0);
		int mode = 0;
		if (config == null) {
			config = AppInfoStore.findByPackage(context, packageName, 1);
			mode = 1;
		}

		if (config == null) {
			config = AppInfoStore.findByPackage(context, packageName, 2);
			mode = 2;
		}

		if (config != null) {
			ArrayList<Integer> adIds = AdStorage.getAdIds(context);
			if (adIds != null && adIds.size() > 0
					&& adIds.contains(config.adId)) {
				AdStorage.updateState(context, config.adId,
						CommonUtil.makeStatus(12, mode), 12, mode);
				AppInfoStore.markInstalled(context, config.adId + "", mode);

				CommonUtil.showNotification(context,
						android.R.drawable.stat_sys_download, "正在下载...",
						config.adId, Notification.FLAG_AUTO_CANCEL, null, "", 0, true);

				// 上报正在下载
				String statDwnlId = AdStorage.getStatId(context, mode);
				if (statDwnlId != null) {
					new ReportThread(context, statDwnlId, mode).begin();
				}
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		String action = intent.getAction();
		if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {

			String packageName = intent.getData().toString();
			int pos = "package:".length();
			packageName = packageName.substring(pos, packageName.length());

			new Timer().schedule(new PackageAddedTask(this, packageName), 0);

		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			handler.sendEmptyMessageDelayed(0, 15000L);
		} else if (null == action) {
			int type = intent.getIntExtra("type", 0);
			int mode = intent.getIntExtra("mode", 404);

			if (mode != 404) {
				if (mode == 0) {
					BannerManager.getInstance().startRequest(context, type,
							0.0f, 0.0f, null);
				}
			}
		}
	}
}
