/*
 * Scales between dp and pixels by the display density, rounding to the nearest int.
 */
package com.talrodor.shoppingguide.util.common;

import android.content.Context;

/** Converts between dp and px with the screen's density. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds half up for positive input: 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
