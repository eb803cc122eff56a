package com.talrodor.shoppingguide.util.log;

import android.util.Log;

/** Writes the app's debug lines to logcat under one tag. */
public final class LogUtil {

    private static final String TAG = "ShoppingGuide";

    private LogUtil() {
    }

    public static void debug(String msg) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.d.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Writes exactly what debug writes.
     */
    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
