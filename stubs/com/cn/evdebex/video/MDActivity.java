/* Stand-in for the video-ad SDK's MDActivity (the ad service is not rebuilt): launch starts the app's activity that extends it, which closes, having no ad to show. */
package com.cn.evdebex.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MDActivity extends Activity {
	public static void launch(Context context, int mode, String url) {
		try {
			for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES).activities) {
				Class cls = Class.forName(info.name);
				if (MDActivity.class.isAssignableFrom(cls)) {
					context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					return;
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
