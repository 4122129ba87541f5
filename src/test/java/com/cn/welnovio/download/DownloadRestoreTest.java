package com.cn.welnovio.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadRestoreTest {

	private static void store(DownloadDao dao, String url, int state) {
		DownloadInfo info = new DownloadInfo();
		info.url = url;
		// The file path is built from the state, so each stored record gets its own path.
		info.file = "/sdcard/bm/" + state + ".apk";
		info.state = state;
		dao.insert(info);
	}

	@Test
	public void connectivityChangeRestoresUnfinishedDownloadsPaused() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DownloadDao dao = new DownloadDao(app);
		store(dao, "http://ads.test/1.apk", 1);
		store(dao, "http://ads.test/2.apk", 2);
		store(dao, "http://ads.test/3.apk", 3);
		store(dao, "http://ads.test/4.apk", 4);
		// A blank URL with an unfinished state must not be restored.
		store(dao, " ", 1);

		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// Right after the broadcast the manager does not exist yet; the restore runs only after
		// the delay idled below.
		assertNull(DownloadManager.getInstance());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

		List<String> restored = new ArrayList<String>();
		for (Object task : DownloadManager.getInstance().getTasks()) {
			DownloadJob job = (DownloadJob) task;
			// Every restored job must be in state 5, which this test's name calls paused.
			assertEquals(5, job.getState());
			restored.add(job.getUrl());
		}
		// States 1 to 3 come back in insertion order; state 4 and the blank URL do not.
		assertEquals(List.of("http://ads.test/1.apk", "http://ads.test/2.apk", "http://ads.test/3.apk"), restored);
	}
}
