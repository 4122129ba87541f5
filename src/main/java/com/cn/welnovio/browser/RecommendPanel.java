/*
 * Builds a recommendation panel: a title row with a refresh image between two 1-pixel dividers,
 * then a two-column grid that takes turns with a progress bar. load() runs LoadTask on a new
 * thread, which fills the shared items list that both the adapter and the item click listener
 * read, then posts NotifyTask and LoadingStateTask back through the handler. The grid starts
 * hidden and the spinner visible, so nothing shows until load() has been called and has finished.
 */
package com.cn.welnovio.browser;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.welnovio.ads.AdConfig;
import com.cn.welnovio.ads.CommonUtil;
import com.cn.welnovio.util.ResourceUtil;
import com.cn.welnovio.view.RecommendGrid;

import java.util.ArrayList;

public class RecommendPanel extends LinearLayout {
	
	/**
	 * Set by LoadTask while a fetch runs; LoadClickListener and LoadTask check it to skip
	 * overlapping loads.
	 */
	boolean loading = false;
	Context context ;
	GridAdapter adapter = null;
	AdConfig info = null;
	RecommendGrid gridView = null;
	ProgressBar progressBar = null;
	/**
	 * Raw list that holds only AdConfig entries; LoadTask replaces its contents and
	 * ItemClickListener casts its elements by position.
	 */
	ArrayList items = new ArrayList();
	ItemSelectListener listener;
	Handler handler ;

	public RecommendPanel(Context context, AdConfig info, ItemSelectListener listener) {
		super(context);
		this.info = info;
		this.context = context;
		this.listener = listener;
		// The no-argument Handler binds to the constructing thread's Looper, so the panel must be
		// built on a thread that has one, normally the UI thread.
		handler = new Handler();
		initViews();
	}

	private void initViews() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);		
	
		ImageView image ;
		image = new ImageView(context);
		image.setBackgroundColor(0xffb9bcbd);
		addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1));
		
		LinearLayout topPanel = new LinearLayout(context);
		topPanel.setOrientation(HORIZONTAL);
		topPanel.setGravity(Gravity.CENTER_VERTICAL);
		addView(topPanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Shared by the title and the refresh image; with weight 1 each, they split the row's
		// spare width.
		param.weight = 1;
		TextView titleText = new TextView(context);
		titleText.setText("下载此软件的用户还下载了：");
		titleText.setTextSize(17);
		titleText.setTextColor(0xff0490dd);
		titleText.setPadding(CommonUtil.dp(context, 5), 0, 0, 0);
		topPanel.addView(titleText, param);
		
		ImageView moreBtn = new ImageView(context);
		topPanel.addView(moreBtn, param);
		moreBtn.setImageDrawable(ResourceUtil.getDrawable(context, "FreshBitmapRecom_Key"));
		moreBtn.setOnClickListener(new LoadClickListener(this));
		image = new ImageView(context);
		image.setBackgroundColor(0xffb9bcbd);
		addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1));
		
		LinearLayout centerPanel = new LinearLayout(context);
		this.addView(centerPanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT));
		gridView = new RecommendGrid(context);
		// The same params serve the grid and the progress bar, which fill the centre panel in
		// turn.
		lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		centerPanel.addView(gridView, lps);
		gridView.setNumColumns(2);
		adapter = new GridAdapter(context, items, gridView);
		gridView.setAdapter(adapter);
		gridView.setVisibility(View.GONE);
		
		progressBar = new ProgressBar(context);
		progressBar.setPadding(0, CommonUtil.dp(context, 40), 0, CommonUtil.dp(context, 40));
		centerPanel.addView(progressBar, lps);
		
		gridView.setOnItemClickListener(new ItemClickListener(this));
	}

	/**
	 * 异步加载数据
	 */
	public void load() {
		new Thread(new LoadTask(this)).start();
	}
	
	public void showLoading(boolean loading) {
		handler.post(new LoadingStateTask(this, loading));
	}
}
