/*
 * Stand-in for the GridLayoutManager of the Android support library, which no reachable registry
 * serves: puts the items of a RecyclerView in rows of spanCount equal columns, an item taking
 * getSpanSize(position) columns; an item that does not fit in the rest of a row starts the next
 * row, and each row is as tall as its tallest item.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount must be at least 1, was " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    int layoutItems(RecyclerView parent, int width) {
        int left = parent.getPaddingLeft();
        int rowWidth = Math.max(0, width - left - parent.getPaddingRight());
        int rowTop = parent.getPaddingTop();
        int rowHeight = 0;
        int usedSpans = 0;
        for (int position = 0; position < parent.itemCount(); position++) {
            int span = Math.max(1, Math.min(spanCount, spanSizeLookup.getSpanSize(position)));
            if (usedSpans + span > spanCount) {
                rowTop += rowHeight;
                rowHeight = 0;
                usedSpans = 0;
            }
            int cellLeft = left + usedSpans * rowWidth / spanCount;
            int cellRight = left + (usedSpans + span) * rowWidth / spanCount;
            rowHeight = Math.max(rowHeight, parent.layoutItem(position, cellLeft, rowTop, cellRight - cellLeft));
            usedSpans += span;
        }
        return rowTop + rowHeight + parent.getPaddingBottom();
    }

    /** Tells how many columns the item at a position takes. */
    public static abstract class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
