/*
 * Refreshes the grid adapter on the handler's thread after a load.
 */
package com.cn.welnovio.browser;

class NotifyTask implements Runnable {
	final LoadTask task;
	
	NotifyTask(LoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.panel.adapter.notifyDataSetChanged();
	}
}
