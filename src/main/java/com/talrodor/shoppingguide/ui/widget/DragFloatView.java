package com.talrodor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/** RelativeLayout the user can drag around inside its parent; touches that stay within the touch slop go to its children as usual. */
public class DragFloatView extends RelativeLayout {

    private int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public DragFloatView(Context context) {
        super(context);
        init(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Take the gesture from the children only once it is a real drag.
                if (!dragging && pastSlop(ev)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragTo(ev);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touch on the layout itself (no child took it): keep the stream to allow a drag.
                startTouch(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && pastSlop(ev)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    cancelSuper(ev);
                }
                if (dragging) {
                    dragTo(ev);
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startTouch(MotionEvent ev) {
        dragging = false;
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        lastRawX = downRawX;
        lastRawY = downRawY;
    }

    private boolean pastSlop(MotionEvent ev) {
        float dx = ev.getRawX() - downRawX;
        float dy = ev.getRawY() - downRawY;
        return dx * dx + dy * dy > touchSlop * touchSlop;
    }

    /** Ends the layout's own press/click handling when a drag begins. */
    private void cancelSuper(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /** Moves the view as far as the finger moved since the last event, kept inside the parent's bounds. */
    private void dragTo(MotionEvent ev) {
        float x = getX() + ev.getRawX() - lastRawX;
        float y = getY() + ev.getRawY() - lastRawY;
        lastRawX = ev.getRawX();
        lastRawY = ev.getRawY();
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
