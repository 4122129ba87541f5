/* Stand-in for the banner-ad SDK's DownloadJob (the ad service is not rebuilt): one download with its DownloadInfo's values; with no ad service its worker has nothing to fetch. */
package com.cn.welnovio.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class DownloadJob {

	private final DownloadInfo info;
	private final Worker worker = new Worker();

	public DownloadJob(Context context, DownloadInfo info) {
		this.info = info;
	}

	public int getState() {
		return info.state;
	}

	public void setState(int state) {
		info.state = state;
	}

	public String getUrl() {
		return info.url;
	}

	public File getFile() {
		return TextUtils.isEmpty(info.file) ? null : new File(info.file);
	}

	public int getTotalSize() {
		return info.totalSize;
	}

	public int getSize() {
		return info.size;
	}

	public String getFileName() {
		return info.fileName;
	}

	public String getNetworkInfo() {
		return info.networkInfo;
	}

	public int getMode() {
		return info.mode;
	}

	public String getETag() {
		return info.eTag;
	}

	public Worker getWorker() {
		return worker;
	}

	public void setCallback(DownloadCallback callback) {
	}

	/**
	 * 重新提交下载
	 */
	public void resume() {
		DownloadManager.getInstance().refresh(this);
	}

	/**
	 * 下载线程: 没有广告服务可下载
	 */
	public class Worker implements Runnable {

		public void cancel() {
		}

		public void reset() {
		}

		@Override
		public void run() {
		}
	}
}
