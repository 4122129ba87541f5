/*
 * Builds a grid cell in code that shows an icon beside a title stacked over a summary, and keeps
 * references to the icon and both text views in package-visible fields. The outer vertical layout
 * holds one horizontal row. Inside it a weighted wrapper places the icon to the left of a vertical
 * column of two single-line text views. Margins are given in dp and converted to pixels through
 * AdvertUtils.dip2px, so spacing scales with screen density.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.evdebex.video.download.AdvertUtils;

public class GridItemView extends LinearLayout
{
    final GridAdapter adapter;
    
    ImageView iconView = null;
    
    TextView titleView = null;
    
    TextView summaryView = null;
    
    public GridItemView(GridAdapter adapter, Context context)
    {
        super(context);
        this.adapter = adapter;
        this.setOrientation(VERTICAL);
        LinearLayout container2 = new LinearLayout(context);
        container2.setOrientation(LinearLayout.HORIZONTAL);
        addView(container2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout container3 = new LinearLayout(context);
        container2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 makes this wrapper absorb the row's spare width; the 7 dp top and bottom
        // margins pad the row vertically.
        params3.weight = 1;
        params3.topMargin = AdvertUtils.dip2px(context, 7);
        params3.bottomMargin = AdvertUtils.dip2px(context, 7);
        container2.addView(container3, params3);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.leftMargin = AdvertUtils.dip2px(context, 5);
        params4.rightMargin = AdvertUtils.dip2px(context, 5);
        iconView = new ImageView(context);
        container3.addView(iconView, params4);
        LinearLayout container4 = new LinearLayout(context);
        container4.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.leftMargin = AdvertUtils.dip2px(context, 2);
        // Centers the text column vertically against the icon, whose height may differ.
        params5.gravity = Gravity.CENTER_VERTICAL;
        container3.addView(container4, params5);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Size 12 is in scaled pixels, the TextView default unit, so it follows the user's font
        // scale.
        titleView.setTextSize(12);
        titleView.setTextColor(0xff666666);
        // Single line plus END ellipsizing means long text is cut with a trailing ellipsis instead
        // of wrapping and changing the cell's height.
        titleView.setSingleLine();
        titleView.setEllipsize(TruncateAt.END);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        container4.addView(titleView, params6);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        summaryView = new TextView(context);
        summaryView.setGravity(Gravity.CENTER);
        summaryView.setTextSize(12);
        summaryView.setTextColor(0xff666666);
        summaryView.setSingleLine();
        summaryView.setEllipsize(TruncateAt.END);
        container4.addView(summaryView, params7);
    }
}
