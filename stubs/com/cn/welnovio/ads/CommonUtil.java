/* Stand-in for the banner-ad SDK's CommonUtil (the ad service is not rebuilt): manifest, size, file and notification helpers. */
package com.cn.welnovio.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.cn.welnovio.BR;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public class CommonUtil {

	/**
	 * SDK的类名是否被混淆
	 */
	public static boolean isProguardMisconfigured() {
		return !"com.cn.welnovio.BR".equals(BR.class.getName());
	}

	private static ActivityInfo[] receivers(Context context) {
		try {
			ActivityInfo[] receivers = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
			if (receivers != null) {
				return receivers;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return new ActivityInfo[0];
	}

	/**
	 * 清单中继承base的receiver, 没有则返回base
	 */
	public static Class<?> findReceiverClass(Context context, Class<?> base) {
		for (ActivityInfo info : receivers(context)) {
			try {
				Class<?> cls = Class.forName(info.name);
				if (base.isAssignableFrom(cls)) {
					return cls;
				}
			} catch (ClassNotFoundException e) {
			}
		}
		return base;
	}

	public static boolean isReceiverRegistered(Context context, String name) {
		for (ActivityInfo info : receivers(context)) {
			if (info.name.equals(name)) {
				return true;
			}
		}
		return false;
	}

	public static int dp(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 下载文件保存在以广告id命名的目录下
	 */
	public static int getAdId(File file) {
		if (file == null) {
			return -1;
		}
		try {
			return Integer.parseInt(file.getParentFile().getName());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static int makeStatus(int state, int mode) {
		return state * 10 + mode;
	}

	public static void showNotification(Context context, int icon, String title,
			int id, int flags, PendingIntent intent, String text, int progress,
			boolean indeterminate) {
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon).setContentTitle(title).setContentText(text)
				.setContentIntent(intent).setProgress(100, progress, indeterminate)
				.build();
		notification.flags |= flags;
		((NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
	}

	public static File createFile(Context context, String dir, String name) {
		File folder = new File(dir);
		folder.mkdirs();
		return new File(folder, name);
	}

	/**
	 * 帧序号(从1开始) -> 目录中的文件名
	 */
	public static HashMap<Integer, String> loadFrameMap(String path) {
		String[] names = new File(path).list();
		if (names == null) {
			return null;
		}
		Arrays.sort(names);
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		for (int i = 0; i < names.length; i++) {
			map.put(i + 1, names[i]);
		}
		return map;
	}
}
