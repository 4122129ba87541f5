/*
 * Builds three gradient backgrounds for an AppDetailView: two matching top-to-bottom ones, one of
 * them rounded, and a bottom-to-top one.
 */
package com.cn.evdebex.video.detail;

import android.graphics.drawable.GradientDrawable;

import com.cn.evdebex.video.download.AdvertUtils;

class GradientDrawables
{
    GradientDrawable darkGradient;
    GradientDrawable roundedGradient;
    GradientDrawable lightGradient;

    final AppDetailView owner;
    public GradientDrawables(AppDetailView the_owner, int i)
    {
        super();
        owner = the_owner;
        darkGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            -16342556, -16477987, -16482088
        });
        // Kept separate so the corner radius set below does not also round darkGradient.
        roundedGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            -16342556, -16477987, -16482088
        });
        roundedGradient.setCornerRadius(AdvertUtils.dp(owner.context, 4));
        // All three stops share one colour, so this draws a flat fill.
        lightGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
            -2500139, -2500139, -2500139
        });
    }
}
