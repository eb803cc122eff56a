/*
 * Collects a message and two labelled buttons on one AlertDialog.Builder, with each setter
 * returning this for chaining; create hands back the built dialog without showing it.
 */
package com.talrodor.shoppingguide.ui.widget.dialog.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Small wrapper over AlertDialog.Builder for a message dialog with two buttons. */
public class DialogBuilder {

    private final AlertDialog.Builder builder;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Settings made after this call do not change the dialog already returned, only dialogs from
     * later create calls.
     */
    public AlertDialog create() {
        return builder.create();
    }
}
