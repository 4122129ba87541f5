package com.cn.welnovio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import veldaria.readcard.professional01.StartScreen;
import veldaria.readcard.professional01.cedarSevr;

@RunWith(RobolectricTestRunner.class)
public class BannerRequestTest {

	@Test
	public void theScheduledBannerRequestFindsNoAdAndShowsNoBanner() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Hands the banner alarm's intent straight to the receiver instead of waiting for the
		// alarm to fire.
		new cedarSevr().onReceive(context, StartScreen.bannerAlarm(StartScreen.launch()));

		BannerManager manager = BannerManager.getInstance();
		assertSame(context, manager.context);
		// The request finishes off the main thread, so the test waits for the "no ads" log rather
		// than checking at once.
		StartScreen.waitUntil(() -> ShadowLog.getLogsForTag("bm__log").stream().anyMatch(log -> "no ads".equals(log.msg)));
		assertNull(manager.banner);
	}
}
