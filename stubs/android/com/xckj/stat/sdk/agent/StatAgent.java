/*
 * Stand-in for the StatAgent of the xckj statistics SDK, a page-statistics service that cannot be
 * reached: it logs each call and keeps the latest ones, which recorded() returns, e.g.
 * "page_start:X", "page_end:X", "session_begin:X", "session_end:X", "event:id:label",
 * "click:20005".
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class StatAgent {
    private static final String TAG = "StatAgent";
    /** How many of the latest calls are kept. */
    private static final int KEPT = 500;
    private static final List<String> RECORDED = new ArrayList<String>();
    private static String currentPage;
    private static String currentSession;

    private StatAgent() {
    }

    public static void onPageStart(String pageName) {
        currentPage = pageName;
        record("page_start:" + pageName);
    }

    /** Ends the page started last. */
    public static void onPageEnd() {
        record("page_end:" + currentPage);
        currentPage = null;
    }

    public static void beginSession(String sessionName) {
        currentSession = sessionName;
        record("session_begin:" + sessionName);
    }

    /** Ends the session begun last. */
    public static void endSession() {
        record("session_end:" + currentSession);
        currentSession = null;
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event:" + eventId + ":" + label);
    }

    public static void onClick(Context context, int code) {
        record("click:" + code);
    }

    /** The latest calls, oldest first (a copy). */
    public static List<String> recorded() {
        synchronized (RECORDED) {
            return new ArrayList<String>(RECORDED);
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
