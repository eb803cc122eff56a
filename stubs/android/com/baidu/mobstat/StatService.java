/*
 * Stand-in for the StatService of Baidu Mobile Statistics (mobstat), a page-statistics service
 * that cannot be reached: it logs each call, e.g. "page_start:X", "page_end:X", "event:id:label".
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public final class StatService {
    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "page_start:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "page_end:" + pageName);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event:" + eventId + ":" + label);
    }
}
