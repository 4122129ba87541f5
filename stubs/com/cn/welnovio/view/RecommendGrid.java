/* Stand-in for the banner-ad SDK's RecommendGrid (reached only when an ad is served, never here). */
package com.cn.welnovio.view;

import android.content.Context;
import android.widget.GridView;

public class RecommendGrid extends GridView {

	public RecommendGrid(Context context) {
		super(context);
	}
}
