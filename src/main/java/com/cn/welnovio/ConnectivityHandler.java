package com.cn.welnovio;

import android.os.Handler;
import android.os.Message;

class ConnectivityHandler extends Handler {

	final BR receiver;

	ConnectivityHandler(BR receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		receiver.resumeDownloads(receiver.context);
	}
}
