/* Small replacement for umeng's MobclickAgent (no umeng SDK is served): logs crashes and activity sessions with android.util.Log. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "MobclickAgent";

	private final Thread.UncaughtExceptionHandler before;

	private MobclickAgent(Thread.UncaughtExceptionHandler before) {
		this.before = before;
	}

	/**
	 * 崩溃反馈: 记录崩溃后交给原来的处理者
	 */
	public static void onError(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (!(current instanceof MobclickAgent)) {
			Thread.setDefaultUncaughtExceptionHandler(new MobclickAgent(current));
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		Log.e(TAG, "crash in thread " + thread.getName(), e);
		if (before != null) {
			before.uncaughtException(thread, e);
		}
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session start: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session end: " + context.getClass().getName());
	}
}
