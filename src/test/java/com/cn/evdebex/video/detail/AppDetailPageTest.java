package com.cn.evdebex.video.detail;

import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.evdebex.video.download.AdvertInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDetailPageTest {

	/**
	 * Collects the text of every TextView in the tree, depth first, nested ones included.
	 */
	private static void texts(View view, List<String> into) {
		if (view instanceof TextView) {
			into.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), into);
			}
		}
	}

	@Test
	public void withoutExternalStorageThePageStillShowsTheApp() {
		// External storage is unmounted so the page must still show the app's details without any
		// file on it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		AdvertInfo app = new AdvertInfo();
		app.title = "识字卡";
		app.intro = "认字";
		app.version = "1.2";
		app.size = 512;
		app.fileName = "cards.apk";
		AppDetailView page = new AppDetailView(RuntimeEnvironment.getApplication(), app, 1, null, null);
		page.loadPage();

		List<String> shown = new ArrayList<String>();
		texts(page, shown);
		// The version label uses a full-width colon and the size label an ASCII colon with a
		// space, so size 512 shows as "大小: 512K".
		assertTrue(shown.toString(), shown.containsAll(List.of("识字卡", "认字", "版本：1.2", "大小: 512K")));
	}
}
