/* Stand-in for the banner-ad SDK's AppConfig (the ad service is not rebuilt): runs download workers on an executor. */
package com.cn.welnovio.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppConfig {

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public void submit(Runnable worker) {
		executor.execute(worker);
	}
}
