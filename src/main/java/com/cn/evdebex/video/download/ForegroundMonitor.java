/*
 * Polls once a second whether this app's own activities are on screen and reports the result to
 * registered StateListener objects. The constructor builds a whitelist of activity class names
 * from the package's activities, and run starts a Timer whose CheckTask calls currentState and
 * then notifyListeners. State 0 means an app activity outside the whitelist is on top, 1 means a
 * whitelisted one is on top or an app task still has running activities, and 2 means neither.
 * State 2 cancels the timer and marks the monitor stopped, so getInstance builds a new one next
 * time.
 */
package com.cn.evdebex.video.download;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import com.cn.evdebex.video.util.StringDecoder;

public class ForegroundMonitor extends Thread{
	protected Timer timer = null;
	private Context context = null;
	private ArrayList listeners = new ArrayList();
	private int state = 0;
	private static ForegroundMonitor instance = null;
	private ArrayList whitelist = null;
	private boolean started = false;
	private boolean stopped = false;

	public ForegroundMonitor(Context ctx) {
		context = ctx;
		started = false;
		whitelist = collectActivities(this.context);
	}

	/**
	 * Reuses the shared monitor unless it is absent or stopped; a replacement starts with an empty
	 * listener list, and every call adds its listener, so repeated calls with one listener
	 * register it more than once.
	 */
	public static ForegroundMonitor getInstance(Context ctx, StateListener listener) {
		if((instance != null && instance.stopped) || instance == null){
			instance = new ForegroundMonitor(ctx);
		}
		instance.registerListener(ctx, listener);
		return instance;
	}
	
	// Activities with a known base type are always tracked; others only when they carry the marker field.
	private ArrayList collectActivities(Context ctx) {
		ArrayList result = new ArrayList();
		PackageInfo info = null;
		try {
			info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
		}
		ActivityInfo[] infos = info.activities;
		for (int i = 0; i < infos.length; i++) {
			Class cls = null;
			try {
				ActivityInfo data = infos[i];
				// Loading the class fails for names not on the classpath; any exception here drops
				// just this activity and the loop goes on.
				cls = Class.forName(data.name);
				String superName = cls.getSuperclass().getSimpleName();
				
				if ("".equals(superName)
						|| "".equals(superName)
						|| "".equals(superName)) {
					result.add(data.name);
					continue;
				}
				if ("".equals(superName)
						|| "".equals(superName)) {
					result.add(data.name);
					continue;
				}
				
				if("MActivity".equals(superName) || 
						"ADActivity".equals(superName) || 
						"WDActivity".equals(superName) || 
						"VActivity".equals(superName)){
					result.add(data.name);
					continue;
				}
				if ("".equals(cls.getSimpleName())
						|| "".equals(cls.getSimpleName())
						|| "".equals(cls.getSimpleName())) {
					result.add(data.name);
					continue;
				}
				if("MActivity".equals(cls.getSimpleName()) || 
						"ADActivity".equals(cls.getSimpleName()) || 
						"WDActivity".equals(cls.getSimpleName()) || 
						"VActivity".equals(cls.getSimpleName())){
					result.add(data.name);
					continue;
				}
				if ("".equals(cls.getSimpleName())
						|| "".equals(cls.getSimpleName())) {
					result.add(data.name);
					continue;
				}

				if (matchesMarker(cls)) {
					result.add(data.name);
				}
			} catch (Exception e) {
				continue;
			}
		}
		return result;
	}

	public int currentState(Context ctx) {
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> current = am
				.getRunningTasks(Integer.MAX_VALUE);
		// No visible tasks counts as background, state 2.
		if (current.isEmpty()) {
			return 2;
		}
		ComponentName componentName = current.get(0).topActivity;
		if (ctx.getPackageName().equals(componentName.getPackageName())) {
			if (this.isWhitelisted(componentName)) {
				return 1;
			}
			return 0;
		}
		// Only the first task whose base activity is in this package decides the result; later
		// tasks are never checked.
		for (RunningTaskInfo each : current) {
			if (ctx.getPackageName().equals(
					each.baseActivity.getPackageName())) {
				if (each.numRunning > 0) {
					return 1;
				}
				return 2;
			}
		}
		return 2;
	}

	public void startMonitor() {
		// Thread.start may run only once per object, so the flag guards against a second call
		// throwing.
		if (!started) {
			start();
			started = true;
		}
	}

	/**
	 * State 1 reaches listeners as code 8, not 1; state 2 stops the timer before telling
	 * listeners, so no further ticks follow.
	 */
	public synchronized void notifyListeners(int state) {
		switch (state) {
		case 0:
			for (int i = 0; i < listeners.size(); i++) {
				StateListener listener = (StateListener) listeners.get(i);
				if (listener != null) {
					listener.onState(0, context);
				}
			}
			break;
		case 1:
			for (int i = 0; i < listeners.size(); i++) {
				StateListener listener = (StateListener) listeners.get(i);
				if (listener != null) {
					listener.onState(8, context);
				}
			}
			break;
		case 2:
			stopTimer();
			for (int i = 0; i < listeners.size(); i++) {
				StateListener listener = (StateListener) listeners.get(i);
				if (listener != null) {
					listener.onIdle();
				}
			}
			break;
		default:
			break;
		}
	}

	public synchronized void addListener(StateListener listener) {
		listeners.add(listener);
	}

	public boolean isWhitelisted(ComponentName cn) {
		if (whitelist == null || whitelist.size() <= 0) {
			return false;
		}
		return whitelist.contains(cn.getClassName());
	}

	/**
	 * Reads each public field's static value and returns true when one equals the decoded marker;
	 * instance fields and non-String fields throw and are skipped. The last field is then checked
	 * once more; with no public fields that lookup throws, and collectActivities catches it,
	 * leaving the class out.
	 */
	public boolean matchesMarker(Class cls) {
		Field[] fields = cls.getFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			try {
				String key = (String) field.get(null);
				if (key == null) {
					continue;
				}
				if (key.equals(StringDecoder.decode(""))) {
					return true;
				}
			} catch (Exception e) {
				continue;
			}
		}
		Field field = fields[fields.length - 1];
		try {
			String key = (String) field.get(null);
			if (key == null) {
				return false;
			}
			if (key.equals(StringDecoder.decode(""))) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public void stopTimer() {
		// Setting stopped first makes the next getInstance call discard this monitor even when the
		// timer is already null.
		this.stopped = true;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void registerListener(Context ctx, StateListener listener) {
		if (listener != null) {
			addListener(listener);
		}
	}

	public synchronized void removeListener(StateListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Returns right after scheduling: the Timer's own thread runs CheckTask after a one-second
	 * delay and then every second, at 1000, 2000, 3000 ms and so on.
	 */
	@Override
	public void run() {
		super.run();
		CheckTask task = new CheckTask(this, context);
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(task, 1 * 1000, 1 * 1000);
	}
}
