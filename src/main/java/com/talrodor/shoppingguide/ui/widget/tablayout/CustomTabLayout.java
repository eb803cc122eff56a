package com.talrodor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;

import java.util.ArrayList;
import java.util.List;

/** Scrollable row of tabs joined to a ViewPager: highlights and scrolls to the selected tab, and a tap selects its page. */
public class CustomTabLayout extends HorizontalScrollView {

    private LinearLayout tabStrip;
    private final List<TabItem> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private int selectedPosition;
    private boolean scrollPending;

    /** Follows the pager; one instance, so a HackyViewPager keeps it once however often tabs are rebuilt. */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public CustomTabLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        if (getBackground() == null) {
            setBackgroundResource(R.color.widget_background);
        }
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the tabs, selects the pager's current page, follows the pager's page changes and
     * makes a tab tap show its page. A plain ViewPager's own page change listener is replaced.
     */
    public void setupWithViewPager(ViewPager viewPager, List<TabItem> tabs) {
        this.viewPager = viewPager;
        this.tabs.clear();
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
        tabStrip.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < this.tabs.size(); i++) {
            View tabView = inflater.inflate(R.layout.widget_custom_tab_item, tabStrip, false);
            TextView text = (TextView) tabView.findViewById(R.id.widget_tab_text);
            text.setText(tabText(this.tabs.get(i)));
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                    if (CustomTabLayout.this.viewPager != null) {
                        CustomTabLayout.this.viewPager.setCurrentItem(position, false);
                    }
                }
            });
            // The weight spreads few tabs over the width when fillViewport is set.
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        selectedPosition = -1;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(pageListener);
            setCurrentTab(viewPager.getCurrentItem());
        } else {
            setCurrentTab(0);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Highlights the tab at position and scrolls it into view; the pager is not moved. */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            boolean selected = i == position;
            tabView.setSelected(selected);
            TextView text = (TextView) tabView.findViewById(R.id.widget_tab_text);
            text.setTextColor(getResources().getColor(
                    selected ? R.color.widget_selected : R.color.widget_normal, getContext().getTheme()));
            tabView.findViewById(R.id.widget_tab_underline)
                    .setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        View tabView = tabStrip.getChildAt(position);
        if (getWidth() > 0 && tabView.getWidth() > 0 && !isLayoutRequested()) {
            smoothScrollTo(scrollXFor(tabView), 0);
        } else {
            // Not laid out yet: scroll once it is.
            scrollPending = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollPending && selectedPosition >= 0 && selectedPosition < tabStrip.getChildCount()) {
            scrollPending = false;
            scrollTo(scrollXFor(tabStrip.getChildAt(selectedPosition)), 0);
        }
    }

    /** Scroll position that centres the tab (the scroll view clamps it to its range). */
    private int scrollXFor(View tabView) {
        return tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
    }

    /** Title, with the subtitle smaller on a second line when there is one. */
    private static CharSequence tabText(TabItem item) {
        String title = item.getTitle() == null ? "" : item.getTitle();
        if (TextUtils.isEmpty(item.getSubTitle())) {
            return title;
        }
        SpannableString text = new SpannableString(title + "\n" + item.getSubTitle());
        text.setSpan(new RelativeSizeSpan(0.8f), title.length() + 1, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
