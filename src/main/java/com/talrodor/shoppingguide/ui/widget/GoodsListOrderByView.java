/*
 * Renders four tappable labels and keeps one sort code, highlighting the label that matches it. In
 * onClick a tap maps the label to a code, with the price label flipping between ascending and
 * descending, then stores it through setSort and tells the listener. setSort alone only redraws,
 * so code that sets the sort itself hears nothing back. updateHighlight is the one place that
 * turns the stored code into selection state, text colours and the price label's text.
 */
package com.talrodor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;

/** Sort bar of a goods list: 综合 (0), 销量 (1), 价格 ascending (2) / descending (3), 券额 (4). */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {

    private static final int SORT_ALL = 0;
    private static final int SORT_SALES = 1;
    private static final int SORT_PRICE_ASC = 2;
    private static final int SORT_PRICE_DESC = 3;
    private static final int SORT_COUPON = 4;

    /** Told of a sort the user picked. */
    public interface OnOrderChangeListener {
        void onOrderChange(int sort);
    }

    private TextView allText;
    private TextView salesText;
    private TextView priceText;
    private TextView couponText;
    /**
     * setSort accepts any int; a value outside 0 to 4 leaves every label unselected and the price
     * label with its plain text.
     */
    private int sort = SORT_ALL;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context) {
        super(context);
        init(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // A background set from XML or a style wins; the default only fills an empty one.
        if (getBackground() == null) {
            setBackgroundResource(R.color.widget_background);
        }
        // With attachToRoot set to true, the inflated children are added to this layout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.widget_goods_order_by, this, true);
        allText = (TextView) findViewById(R.id.widget_order_all);
        salesText = (TextView) findViewById(R.id.widget_order_sales);
        priceText = (TextView) findViewById(R.id.widget_order_price);
        couponText = (TextView) findViewById(R.id.widget_order_coupon);
        allText.setOnClickListener(this);
        salesText.setOnClickListener(this);
        priceText.setOnClickListener(this);
        couponText.setOnClickListener(this);
        // Draws the starting state, sort 0, before any click.
        updateHighlight();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public int getSort() {
        return sort;
    }

    /** Shows the given sort as chosen without telling the listener. */
    public void setSort(int sort) {
        this.sort = sort;
        updateHighlight();
    }

    @Override
    public void onClick(View v) {
        int newSort;
        if (v == salesText) {
            newSort = SORT_SALES;
        } else if (v == priceText) {
            // Price flips only from ascending: 2 becomes 3, while 3, or any other current sort
            // such as 1, becomes 2.
            newSort = sort == SORT_PRICE_ASC ? SORT_PRICE_DESC : SORT_PRICE_ASC;
        } else if (v == couponText) {
            newSort = SORT_COUPON;
        } else {
            // Any view other than the three above, allText included, means sort 0.
            newSort = SORT_ALL;
        }
        // A repeated tap on the current option sends nothing; a price tap never reaches here
        // unchanged because it always flips.
        if (newSort == sort) {
            return;
        }
        setSort(newSort);
        if (listener != null) {
            listener.onOrderChange(newSort);
        }
    }

    private void updateHighlight() {
        highlight(allText, sort == SORT_ALL);
        highlight(salesText, sort == SORT_SALES);
        boolean price = sort == SORT_PRICE_ASC || sort == SORT_PRICE_DESC;
        highlight(priceText, price);
        priceText.setText(sort == SORT_PRICE_ASC ? R.string.widget_order_price_asc
                : sort == SORT_PRICE_DESC ? R.string.widget_order_price_desc : R.string.widget_order_price);
        highlight(couponText, sort == SORT_COUPON);
    }

    private void highlight(TextView view, boolean selected) {
        // setSelected lets state-based drawables react to the choice alongside the explicit
        // colour.
        view.setSelected(selected);
        view.setTextColor(getResources().getColor(selected ? R.color.widget_selected : R.color.widget_normal,
                getContext().getTheme()));
    }
}
