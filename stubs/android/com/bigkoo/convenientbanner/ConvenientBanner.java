/*
 * Stand-in for the ConvenientBanner of the ConvenientBanner library, which no reachable registry
 * serves: a ViewPager (the support library's support-core-ui) showing one page per data item, made by the holders of a
 * CBViewHolderCreator, with a row of indicator dots over its bottom edge and optional automatic
 * turning. "Loop" here means that turning goes from the last page back to the first.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's banner, whose pager can be swiped from the last page round to the first
 * while looping is on, the ViewPager here holds exactly one page per item. A swipe therefore stops
 * at either end, and only automatic turning wraps. A touch also does not pause turning here,
 * whereas the library stops turning on touch down and starts it again on release.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager pager;
    private final LinearLayout indicatorRow;
    private final List<View> pages = new ArrayList<View>();
    private final List<ImageView> dots = new ArrayList<ImageView>();
    /** {normal, selected} drawable ids of the dots, or null for no dots. */
    private int[] indicatorDrawables;
    private boolean canLoop = true;
    private OnItemClickListener itemClickListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean turning;
    private long turningInterval;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            if (turning) {
                handler.postDelayed(this, turningInterval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorRow = new LinearLayout(context);
        indicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        indicatorRow.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        int margin = dp(10);
        rowParams.setMargins(margin, margin, margin, margin);
        addView(indicatorRow, rowParams);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);

        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedDot(position);
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Makes one page per data item: a holder from the creator, its view from createView, filled by
     * UpdateUI(context, position, item).
     */
    @SuppressWarnings("unchecked")
    public ConvenientBanner<T> setPages(CBViewHolderCreator<?> creator, List<T> data) {
        Context context = getContext();
        pages.clear();
        for (int position = 0; position < data.size(); position++) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View page = holder.createView(context);
            holder.UpdateUI(context, position, data.get(position));
            pages.add(page);
        }
        listenToPageClicks();
        pager.setAdapter(new PageAdapter(new ArrayList<View>(pages)));
        // A pager given its pages while out of the window (a list row being rebound) makes them on its next measure.
        pager.requestLayout();
        buildDots();
        return this;
    }

    /**
     * Only showNextPage reads this flag. In the library it also decides whether the pager itself
     * can be swiped round from the end to the start.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** One dot per page: drawableIds[0] for the others, drawableIds[1] for the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] drawableIds) {
        this.indicatorDrawables = drawableIds;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorRow.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(CENTER_HORIZONTAL);
        if (align == PageIndicatorAlign.ALIGN_PARENT_LEFT) {
            params.addRule(ALIGN_PARENT_LEFT);
        } else if (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        indicatorRow.setLayoutParams(params);
        return this;
    }

    /** A tap on a page's view reports that page's position. */
    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        listenToPageClicks();
        return this;
    }

    /** Shows the next page every intervalMillis until stopTurning(). */
    public ConvenientBanner<T> startTurning(long intervalMillis) {
        stopTurning();
        turning = true;
        turningInterval = intervalMillis;
        handler.postDelayed(turnPage, intervalMillis);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnPage);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    private void showNextPage() {
        int count = pages.size();
        if (count < 2) {
            return;
        }
        int next = pager.getCurrentItem() + 1;
        if (next < count) {
            pager.setCurrentItem(next, true);
        } else if (canLoop) {
            // Wrapping jumps to the first page without the slide animation, whereas the library's
            // looping pager scrolls on to it like any other turn.
            pager.setCurrentItem(0, false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, turningInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void listenToPageClicks() {
        if (itemClickListener == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            final int position = i;
            pages.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    private void buildDots() {
        indicatorRow.removeAllViews();
        dots.clear();
        if (indicatorDrawables == null || indicatorDrawables.length < 2) {
            return;
        }
        int gap = dp(3);
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorRow.addView(dot);
            dots.add(dot);
        }
        showSelectedDot(pager.getCurrentItem());
    }

    private void showSelectedDot(int selected) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(indicatorDrawables[i == selected ? 1 : 0]);
        }
    }

    /** Shows the given page views, one per position. */
    private static class PageAdapter extends PagerAdapter {
        private final List<View> pageViews;

        PageAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pageViews.get(position);
            ViewParent parent = page.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
