/*
 * Stand-in for the LinearLayoutManager of the Android support library, which no reachable registry
 * serves: stacks the items of a RecyclerView from top to bottom, each as wide as the list.
 * Only vertical, non-reversed lists are supported.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != VERTICAL || reverseLayout) {
            throw new IllegalArgumentException(
                    "this LinearLayoutManager stand-in lays out vertical, non-reversed lists only");
        }
    }

    /** Position of the first item at least partly on screen now, or -1 when none is. */
    public int findFirstVisibleItemPosition() {
        RecyclerView list = recyclerView;
        if (list != null) {
            for (int position = 0; position < list.itemCount(); position++) {
                if (list.isItemOnScreen(position)) {
                    return position;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Position of the last item at least partly on screen now, or -1 when none is. */
    public int findLastVisibleItemPosition() {
        RecyclerView list = recyclerView;
        if (list != null) {
            for (int position = list.itemCount() - 1; position >= 0; position--) {
                if (list.isItemOnScreen(position)) {
                    return position;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Scrolls so that the item's top sits offset pixels below the list's top padding. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPositionWithOffset(position, offset);
        }
    }

    @Override
    int layoutItems(RecyclerView parent, int width) {
        int left = parent.getPaddingLeft();
        int itemWidth = width - left - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        for (int position = 0; position < parent.itemCount(); position++) {
            top += parent.layoutItem(position, left, top, itemWidth);
        }
        return top + parent.getPaddingBottom();
    }
}
