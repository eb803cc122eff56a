/*
 * Stand-in for the StatService of Baidu Mobile Statistics (mobstat), a page-statistics service
 * that cannot be reached: it logs each call and keeps the latest ones, which recorded() returns,
 * e.g. "page_start:X", "page_end:X", "event:id:label".
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class StatService {
    private static final String TAG = "StatService";
    /** How many of the latest calls are kept. */
    private static final int KEPT = 500;
    private static final List<String> RECORDED = new ArrayList<String>();

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        record("page_start:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("page_end:" + pageName);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event:" + eventId + ":" + label);
    }

    /** The latest calls, oldest first (a copy). */
    public static List<String> recorded() {
        synchronized (RECORDED) {
            return new ArrayList<String>(RECORDED);
        }
    }

    public static void clearRecorded() {
        synchronized (RECORDED) {
            RECORDED.clear();
        }
    }

    private static void record(String call) {
        Log.i(TAG, call);
        synchronized (RECORDED) {
            RECORDED.add(call);
            if (RECORDED.size() > KEPT) {
                RECORDED.remove(0);
            }
        }
    }
}
