package com.talrodor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** ViewPager that swallows the IllegalArgumentException of bad pointer indexes and sends page changes to every listener set on it. */
public class HackyViewPager extends ViewPager {

    private List<OnPageChangeListener> listeners;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Adds the listener to those already set (a listener set twice is kept once); null is ignored. */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        // Created lazily: the super constructor runs before field initializers.
        if (listeners == null) {
            listeners = new ArrayList<>();
            super.setOnPageChangeListener(new Multicaster());
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Forwards each callback to all listeners, over a copy so a listener may set another. */
    private class Multicaster implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageScrollStateChanged(state);
            }
        }
    }
}
