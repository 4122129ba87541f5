/*
 * Builds one grid cell in code: a vertical root holds a horizontal row, whose weighted icon panel
 * places an ImageView beside a vertical stack of two single-line captions. The constructor only
 * lays out views; icon, nameText and subText are left empty and package-visible so other classes
 * in this package can fill them.
 */
package com.cn.welnovio.browser;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.welnovio.ads.CommonUtil;

public class GridItemView extends LinearLayout {
	
	/**
	 * Kept for other package code; the constructor itself does not use it.
	 */
	final GridAdapter adapter;
	ImageView icon ;
	TextView nameText ;
	TextView subText ;
	
	public GridItemView(GridAdapter gridAdapter, Context context) {
		super(context);
		adapter = gridAdapter;
		setOrientation(VERTICAL);
		
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(layout, lps);
				
		// iconPanel keeps LinearLayout's default horizontal orientation, so the icon and the text
		// panel sit side by side.
		LinearLayout iconPanel = new LinearLayout(context);
		layout.setOrientation(HORIZONTAL);
		lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the icon panel take the row's spare width.
		lps.weight = 1f;
		lps.topMargin = lps.bottomMargin = CommonUtil.dp(context, 7);
		layout.addView(iconPanel, lps);
		
		lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lps.leftMargin = lps.rightMargin = CommonUtil.dp(context, 5);
		icon = new ImageView(context);
		iconPanel.addView(icon, lps);
		
		LinearLayout textPanel = new LinearLayout(context);
		textPanel.setOrientation(LinearLayout.VERTICAL);
		lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lps.leftMargin = CommonUtil.dp(context, 2);
		// Centres the text stack vertically against the icon.
		lps.gravity = Gravity.CENTER_VERTICAL;
		iconPanel.addView(textPanel, lps);
		
		lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		nameText = new TextView(context);
		nameText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		nameText.setTextSize(12);
		nameText.setTextColor(0xff666666);
		// A single line with an end ellipsis keeps long names from making the cell taller.
		nameText.setSingleLine();
		nameText.setEllipsize(TextUtils.TruncateAt.END);
		textPanel.addView(nameText, lps);
		
		lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		subText = new TextView(context);
		subText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		subText.setTextSize(12);
		subText.setTextColor(0xff666666);
		subText.setSingleLine();
		subText.setEllipsize(TextUtils.TruncateAt.END);
		textPanel.addView(subText, lps);
	}

}
