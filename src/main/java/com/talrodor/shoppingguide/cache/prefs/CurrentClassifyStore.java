/*
 * Reads and writes one string under "cid" in a private preferences file. getCid falls back to "-1"
 * when nothing has been saved.
 */
package com.talrodor.shoppingguide.cache.prefs;

import android.content.Context;

/** Keeps the category id to open in the Today tab ("-1" = none). */
public final class CurrentClassifyStore {

    private static final String FILE = "current_classify";
    private static final String KEY_CID = "cid";

    private CurrentClassifyStore() {
    }

    public static void saveCid(Context context, String cid) {
        // apply writes to disk in the background, but a getCid in the same process sees the new
        // value at once.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_CID, cid).apply();
    }

    public static String getCid(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_CID, "-1");
    }
}
