package com.talrodor.shoppingguide.util.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talrodor.shoppingguide.util.log.LogUtil;

/** Opens pages: starts a view intent for a link. */
public final class CommonHelper {

    private static Context appContext;

    private CommonHelper() {
    }

    /** Keeps the application context for later calls that come without one. */
    public static void prepare(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Starts ACTION_VIEW for url (new task when context is not an Activity); an empty url does nothing. */
    public static void openUrl(Context context, String url, int fromCode) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context ctx = context != null ? context : appContext;
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        LogUtil.log("CommonHelper_openUrl--" + fromCode + "-->" + url);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.log("CommonHelper_openUrl--no activity for-->" + url);
        }
    }
}
