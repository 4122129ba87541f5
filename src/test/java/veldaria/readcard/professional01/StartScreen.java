package veldaria.readcard.professional01;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would, through its launcher intent, and waits for the app's own threads. */
public final class StartScreen {

	private StartScreen() {
	}

	/** Starts the launcher activity and returns it once its card deck has loaded. */
	public static readcard launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		readcard home = (readcard) Robolectric.buildActivity(launcher, intent).setup().get();
		// The main menu becomes visible only once the deck has loaded, which happens off the main
		// thread.
		waitUntil(() -> home.findViewById(R.id.main_info).getVisibility() == View.VISIBLE);
		return home;
	}

	/** Starts the activity that the given activity asked for last. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so each call gives the next started one, or
		// null if none is left.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The intent of the banner alarm that the start screen set for the app's receiver. */
	public static Intent bannerAlarm(Activity home) {
		AlarmManager alarms = (AlarmManager) home.getSystemService(Activity.ALARM_SERVICE);
		// Reads the saved intent from the PendingIntent of the earliest scheduled alarm.
		return shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
	}

	/** Runs the main looper until the condition holds, for at most 20 seconds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		// The condition is checked before each idle. The short sleep lets the app's own threads
		// run, and the timeout fails the test instead of letting it hang.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
