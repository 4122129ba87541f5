/* Stand-in for the banner-ad SDK's SplashView (reached only when an ad is served, never here). */
package com.cn.welnovio.browser;

import android.content.Context;
import android.view.View;

import java.io.File;

public class SplashView extends View {

	public ImageLoader imageLoader = new ImageLoader();

	public SplashView(Context context) {
		super(context);
	}

	public void setTitle(String title) {
	}

	public void setSubtitle(String subtitle) {
	}

	public void setAlpha(int alpha) {
		super.setAlpha(alpha / 255f);
	}

	public static class ImageLoader {

		public void load(String url, File file) {
		}
	}
}
