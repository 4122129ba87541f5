package com.cn.welnovio.download;

/**
 * 下载回调接口
 */
public interface DownloadCallback {

	/**
	 * 状态回调
	 * 
	 * @param job
	 *            下载任务
	 * @param state
	 *            下载状态
	 */
	public void onStateChanged(DownloadJob job, int state);

	/**
	 * 进度回调
	 * 
	 * @param job
	 *            下载任务
	 * @param diff
	 *            相比上次增量
	 */
	public void onProgress(DownloadJob job, long diff);
}
