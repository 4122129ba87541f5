package com.cn.welnovio.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.cn.welnovio.view.RecommendGrid;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendIconTest {

	@Test
	public void anIconForACellNotOnScreenIsPassedOver() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File icon = new File(context.getCacheDir(), "icon.png");
		try (FileOutputStream out = new FileOutputStream(icon)) {
			// A real 4x4 PNG is written so the icon decodes, and only the missing cell can stop it
			// being shown.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		RecommendGrid grid = new RecommendGrid(context);
		GridAdapter adapter = new GridAdapter(context, new ArrayList<Object>(Arrays.asList("a", "b")), grid);
		// The grid is never measured or laid out, so it has no child views and no cell for
		// position 1.
		grid.setAdapter(adapter);

		new ImageCallback(adapter, new Handler(Looper.getMainLooper())).onLoaded(1, icon);
		// Runs whatever the callback posted to the main handler.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, grid.getChildCount());
	}
}
