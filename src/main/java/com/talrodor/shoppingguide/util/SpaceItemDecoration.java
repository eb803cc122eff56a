package com.talrodor.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;


/** Space between list items: below each row, and between the columns of a goods grid. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** Grid kinds: new arrivals, category, 9.9, search header. */
    private static final int KIND_NEW_ARRIVALS_GRID = 10001;
    private static final int KIND_CATEGORY_GRID = 10003;
    private static final int KIND_NINE_NINE_GRID = 10006;
    private static final int KIND_SEARCH_HEADER_GRID = 10014;

    private final int listKind;
    private final int spaceDp;

    public SpaceItemDecoration(int listKind, int spaceDp) {
        this.listKind = listKind;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (spaceDp * view.getResources().getDisplayMetrics().density + 0.5f);
        // Every kind: space below the row (10010, the linear list, gets nothing else).
        outRect.set(0, 0, 0, space);
        if (!isGrid() || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = grid.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spanSize = spanSize(lookup, position, spanCount);
        if (spanSize >= spanCount) {
            // A full-width item (header, footer) gets no side space.
            return;
        }
        // Space only between columns: each column gives up an equal share of it.
        int spanIndex = spanIndex(lookup, position, spanCount);
        outRect.left = spanIndex * space / spanCount;
        outRect.right = space - (spanIndex + spanSize) * space / spanCount;
    }

    private boolean isGrid() {
        return listKind == KIND_NEW_ARRIVALS_GRID || listKind == KIND_CATEGORY_GRID
                || listKind == KIND_NINE_NINE_GRID || listKind == KIND_SEARCH_HEADER_GRID;
    }

    /** The column the item starts in, rows filled the way GridLayoutManager fills them. */
    private static int spanIndex(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount) {
        int used = 0;
        for (int p = 0; p <= position; p++) {
            int size = spanSize(lookup, p, spanCount);
            if (used + size > spanCount) {
                used = 0;
            }
            if (p == position) {
                return used;
            }
            used += size;
        }
        return 0;
    }

    private static int spanSize(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount) {
        int size = lookup.getSpanSize(position);
        return Math.max(1, Math.min(spanCount, size));
    }
}
