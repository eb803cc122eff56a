/*
 * A WebView that runs JavaScript but never takes part in touch handling.
 */
package com.talrodor.shoppingguide.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/** WebView with JavaScript enabled, shown as an effects layer: touches go to the views below. */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
        init();
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returning false even for the down means this view never consumes a gesture, so the parent
     * offers it to the views beneath and the page itself never scrolls or receives taps.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
    }
}
