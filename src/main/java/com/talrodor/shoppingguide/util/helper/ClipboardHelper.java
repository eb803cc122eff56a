/*
 * Returns the first clipboard item as a string, with "" standing in for each missing piece along
 * the way.
 */
package com.talrodor.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Reads the text on the clipboard. */
public final class ClipboardHelper {

    private ClipboardHelper() {
    }

    /** The primary clip's text, or "" when there is none. */
    public static String getClipboardText(Context context) {
        if (context == null) {
            return "";
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also gives text for items that hold a URI or an intent, so non-text clips
        // still yield a string; items after the first are ignored.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
