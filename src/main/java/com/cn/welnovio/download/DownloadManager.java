package com.cn.welnovio.download;

import android.content.Context;

import com.cn.welnovio.config.AppConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 文件下载管理器
 */
public class DownloadManager {

	// 下载实例
	private static DownloadManager instance;

	private AppConfig config;
	private LinkedList<DownloadJob> tasks;

	private DownloadDao dao;

	private boolean paused;

	private boolean finished;

	Context context;

	private DownloadManager(Context context) {
		instance = this;

		this.context = context;

		config = new AppConfig();

		tasks = new LinkedList<DownloadJob>();

		dao = new DownloadDao(context);

		// 恢复上次未完成的任务
		List<DownloadInfo> infos = dao.queryAll();
		for (DownloadInfo info : infos) {
			DownloadJob task = new DownloadJob(context, info);
			if (task.getState() == 4) {
				this.remove(task);
				continue;
			}
			if (task.getUrl() != null && "".equals(task.getUrl().trim())) {
				dao.delete(info);
				continue;
			}

			int state = task.getState();
			switch (state) {
			case 1:
			case 2:
			case 3:
				task.setState(5);
				break;
			default:
				break;
			}
			if (!contains(task)) {
				tasks.add(task);
			} else {
				this.remove(task);
			}
		}
	}

	/**
	 * 获取下载实例
	 * 
	 * @return 下载管理器实例
	 */
	public static DownloadManager getInstance() {
		return instance;
	}

	/**
	 * 创建下载实例
	 * 
	 * @return 下载管理器实例
	 */
	public static synchronized DownloadManager create(Context context) {
		if (instance == null) {
			Context appContext = context.getApplicationContext();
			instance = new DownloadManager(appContext);
		}
		return instance;
	}

	private DownloadInfo toInfo(DownloadJob job) {
		DownloadInfo info = new DownloadInfo();
		info.url = job.getUrl();
		info.file = job.getFile() == null ? "" : job.getFile().toString();
		info.state = job.getState();
		info.totalSize = job.getTotalSize();
		info.size = job.getSize();
		info.fileName = job.getFileName();
		info.networkInfo = job.getNetworkInfo();
		info.mode = job.getMode();
		info.eTag = job.getETag();
		return info;
	}

	public boolean contains(DownloadJob job) {
		return tasks.contains(job);
	}

	public DownloadJob find(DownloadJob job) {
		synchronized (tasks) {
			for (int i = 0; i < tasks.size(); i++) {
				DownloadJob task = tasks.get(i);
				if (task.equals(job)) {
					return task;
				}
			}
			return null;
		}
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * 添加下载任务
	 * 
	 * @param task
	 *            下载任务
	 */
	void add(DownloadJob task) {
		synchronized (tasks) {
			tasks.add(task);
			dao.insert(toInfo(task));
			config.submit(task.getWorker());
		}
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * 获取任务列表
	 * 
	 * @return 任务列表
	 */
	public List getTasks() {
		return tasks;
	}

	/**
	 * 删除下载的任务
	 * 
	 * @param task
	 *            下载任务
	 */
	public void remove(DownloadJob task) {
		synchronized (tasks) {
			if (tasks.remove(task)) {
				dao.delete(toInfo(task));
				task.getWorker().cancel();
			}
		}
	}

	public void removeCompleted() {
		synchronized (tasks) {
			List<DownloadJob> removes = new ArrayList<DownloadJob>();
			for (DownloadJob task : tasks) {
				if (task.getState() == 4) {
					removes.add(task);
				}
			}
			if (removes.size() > 0) {
				for (int i = 0; i < removes.size(); i++) {
					remove(removes.get(i));
				}
			}
		}
	}

	/**
	 * 重新提交任务
	 */
	void refresh(DownloadJob task) {
		synchronized (tasks) {
			if (tasks.contains(task)) {
				task.getWorker().reset();
				config.submit(task.getWorker());
			}
		}
	}

	public void updateRecord(DownloadJob job) {
		synchronized (tasks) {
			if (tasks.contains(job)) {
				dao.update(toInfo(job));
			}
		}
	}
}
