/*
 * Builds, entirely in code, a horizontal list row for an app: a 46 dp icon centred on the left
 * and, to its right, a column with a blue name line, a grey line holding version and size side by
 * side, and a single-line grey description cut off with an ellipsis. The constructor creates every
 * child view once, and the setters only change their content, so they can be called in any order
 * and more than once. Size arrives in kilobytes and formatSize turns it into a short K or M label.
 */
package com.cn.evdebex.video.detail;

import static com.cn.evdebex.video.download.DensityUtils.dp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppItemView extends LinearLayout {
	private Context mContext;
	/**
	 * Public, unlike the other children, so callers can reach the icon directly; setIcon replaces
	 * the default system app icon the constructor puts here.
	 */
	public ImageView mIconView;
	private TextView mVersionView;
	private TextView mNameView;
	private TextView mDescView;
	private TextView mSizeView;

	public AppItemView(Context context) {
		super(context);
		this.mContext = context;
		
		setOrientation(HORIZONTAL);
		setPadding(dp(context, 6), dp(context, 6), dp(context, 6), dp(context, 6));
		FrameLayout iconContainer = new FrameLayout(context);
		mIconView = new ImageView(context);
		mIconView.setImageResource(android.R.drawable.sym_def_app_icon);
		FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
			dp(context, 46), dp(context, 46));
		iconParams.gravity = Gravity.CENTER;
		iconContainer.addView(mIconView, iconParams);
		LayoutParams containerParams = new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		containerParams.gravity = Gravity.CENTER;
		addView(iconContainer, containerParams);
		LinearLayout textContainer = new LinearLayout(context);
		// This inset is 10 raw pixels, not dp, and so is the size margin below, so both gaps look
		// smaller on denser screens.
		textContainer.setPadding(10, 0, 0, 0);
		textContainer.setOrientation(VERTICAL);
		mNameView = new TextView(context);
		mNameView.setTextColor(0xff1b80b9);
		mNameView.setTextSize(16);
		textContainer.addView(mNameView, new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout infoContainer = new LinearLayout(context);
		infoContainer.setOrientation(HORIZONTAL);
		mVersionView = new TextView(context);
		mVersionView.setTextColor(0xff888888);
		mVersionView.setTextSize(14);
		// Capped at 100 dp on one line so a long version string cannot push the size label out of
		// the row.
		mVersionView.setMaxWidth(dp(context, 100));
		mVersionView.setSingleLine(true);
		infoContainer.addView(mVersionView, new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mSizeView = new TextView(context);
		mSizeView.setTextColor(0xff888888);
		mSizeView.setTextSize(14);
		LayoutParams sizeParams = new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParams.leftMargin = 10;
		infoContainer.addView(mSizeView, sizeParams);
		textContainer.addView(infoContainer, new LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		mDescView = new TextView(mContext);
		mDescView.setTextColor(0xff888888);
		mDescView.setTextSize(14);
		mDescView.setSingleLine();
		mDescView.setEllipsize(TextUtils.TruncateAt.END);
		textContainer.addView(mDescView, new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LayoutParams textParams = new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Weight 1 gives the text column all the width left after the icon, so the description's
		// ellipsis falls at the row's right edge.
		textParams.weight = 1;
		addView(textContainer, textParams);
	}

	/**
	 * Above 1024 KB the size becomes MB truncated to two decimals: 2600 gives 2.5390625, then 253,
	 * then "2.53M". Otherwise it is rounded up to whole KB, so exactly 1024 stays "1024K".
	 */
	private String formatSize(float sizeKB) {
		if (sizeKB > 1024) {
			float sizeMB = sizeKB / 1024;
			int sizeInt = (int) (sizeMB * 100);
			return sizeInt / 100.0f + "M";
		} else {
			int sizeInt = (int) Math.ceil(sizeKB);
			return sizeInt + "K";
		}
	}

	/**
	 * The argument is an int, so the ceiling taken in formatSize leaves it unchanged.
	 */
	public void setSize(int sizeKB) {
		mSizeView.setText("大小：" + formatSize(sizeKB));
	}

	public void setIcon(Drawable icon) {
		mIconView.setImageDrawable(icon);
	}

	public void setName(String name) {
		mNameView.setText(name);
	}

	public void setDescription(String desc) {
		mDescView.setText(desc);
	}

	public void setVersion(String version) {
		mVersionView.setText("版本：" + version);
	}
}
