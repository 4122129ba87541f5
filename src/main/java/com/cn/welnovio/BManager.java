package com.cn.welnovio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cn.welnovio.ads.CommonUtil;
import com.cn.welnovio.ads.ConfigStore;

import java.util.Calendar;

public class BManager {

	public static final int LEFT_TOP = 0;
	public static final int LEFT_CENTER = 1;
	public static final int LEFT_BOTTOM = 2;

	public static final int CENTER_TOP = 3;
	public static final int CENTER_CENTER = 4;
	public static final int CENTER_BOTTOM = 5;

	public static final int RIGHT_TOP = 6;
	public static final int RIGHT_CENTER = 7;
	public static final int RIGHT_BOTTOM = 8;

	public static final int RANDOM = 9;

	private static void setAlarmRequest(Context context, int type,
			Class<?> receiver, int mode) {
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, receiver);
		intent.putExtra("type", type);
		intent.putExtra("mode", mode);
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(alarmIntent);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis() + 1000, alarmIntent);
	}

	public static void setAlpha(int alpha) {
		BannerManager.getInstance().setAlpha(alpha);
	}

	public static void showTopBanner(Context context, int position,
			String reportUrl, String paramUrl) {
		if (CommonUtil.isProguardMisconfigured()) {
			Toast.makeText(context, "混淆配置不正确, 请查看文档混淆事项",
					Toast.LENGTH_LONG).show();
			Log.d("bm__log", "混淆配置不正确, 请查看文档混淆事项");
			return;
		}

		Class<?> receiver = CommonUtil.findReceiverClass(context, BR.class);
		if (CommonUtil.isReceiverRegistered(context, receiver.getName())) {
			Log.d("bm__log", "receiver registered success");
			if (position == RANDOM) {
				position = (int) (Math.random() * 9);
			}
			ConfigStore.saveUrls(context, reportUrl, paramUrl);
			setAlarmRequest(context, position, receiver, 0);
		} else {
			Log.d("bm__log", "receiver registered error");
		}
	}

}
