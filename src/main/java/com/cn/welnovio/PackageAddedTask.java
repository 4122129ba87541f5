package com.cn.welnovio;

import java.util.TimerTask;

class PackageAddedTask extends TimerTask {

	final BR receiver;
	final String packageName;

	PackageAddedTask(BR receiver, String packageName) {
		this.receiver = receiver;
		this.packageName = packageName;
	}

	@Override
	public void run() {
		receiver.onPackageAdded(receiver.context, packageName);
	}
}
