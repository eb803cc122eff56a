package com.talrodor.shoppingguide.util.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard for a view. */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /** flags as InputMethodManager.hideSoftInputFromWindow takes them (0 for none). */
    public static void hideKeyboard(View view, int flags) {
        // A null view is a no-op, so callers may pass a view that was not found.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; then the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }
}
