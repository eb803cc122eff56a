/*
 * Stand-in for the RecyclerView of the Android support library, which no reachable registry serves:
 * a plain vertical list that creates one holder per adapter position and keeps them all (no
 * recycling), measures and places them through its LayoutManager, puts each ItemDecoration's
 * offsets around the items, and scrolls by moving its own scroll position (drag, scrollBy,
 * scrollTo, scrollToPosition).
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private static final String TAG = "RecyclerView";

    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Pending-scroll offset meaning "scroll as little as needed to show the item". */
    private static final int MAKE_VISIBLE = Integer.MIN_VALUE;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    /** One holder per adapter position; holder i is also child view i. */
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<OnItemTouchListener>();
    private final State state = new State();
    private final Rect decorationRect = new Rect();

    /** Set by setAdapter and notifyDataSetChanged: the next measure pass re-reads the adapter. */
    private boolean needsFullSync;
    private boolean hasFixedSize;
    /** Height of all items plus the vertical padding, from the last measure pass. */
    private int contentHeight;
    private int pendingScrollPosition = NO_POSITION;
    private int pendingScrollOffset;

    private final int touchSlop;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downY;
    private float lastY;
    private OnItemTouchListener activeItemTouchListener;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- setup -------------------------------------------------------------------------------

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.observers.add(this);
        }
        removeAllViews();
        holders.clear();
        scrollTo(0, 0);
        needsFullSync = true;
        requestLayout();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Kept for callers; every item is measured on each pass either way. */
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    // ---- positions ---------------------------------------------------------------------------

    /** The adapter position of an item view of this list, or NO_POSITION for any other view. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    /** Same as getChildAdapterPosition: the layout always matches the adapter here. */
    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    /** Scrolls as little as needed to show the item at position. */
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, MAKE_VISIBLE);
    }

    /** Jumps like scrollToPosition (no animation). */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** Puts the top of the item at position offset pixels below the top padding. */
    void scrollToPositionWithOffset(int position, int offset) {
        if (!isLaidOut() || isLayoutRequested()) {
            // Item places are not known yet: done at the end of the next layout pass.
            pendingScrollPosition = position;
            pendingScrollOffset = offset;
            requestLayout();
            return;
        }
        applyScrollToPosition(position, offset);
    }

    private void applyScrollToPosition(int position, int offset) {
        if (holders.isEmpty()) {
            return;
        }
        ViewHolder holder = holders.get(Math.max(0, Math.min(position, holders.size() - 1)));
        int viewTop = getScrollY() + getPaddingTop();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (offset != MAKE_VISIBLE) {
            scrollTo(0, holder.slotTop - getPaddingTop() - offset);
        } else if (holder.slotTop < viewTop || holder.slotBottom - holder.slotTop > viewHeight) {
            scrollTo(0, holder.slotTop - getPaddingTop());
        } else if (holder.slotBottom > viewTop + viewHeight) {
            scrollTo(0, holder.slotBottom - getPaddingTop() - viewHeight);
        }
    }

    /** Number of items currently held (equals the adapter's count after a layout pass). */
    int itemCount() {
        return holders.size();
    }

    /** Whether any part of the item at position is inside the visible area now. */
    boolean isItemOnScreen(int position) {
        ViewHolder holder = holders.get(position);
        int top = getScrollY() + getPaddingTop();
        int bottom = getScrollY() + getHeight() - getPaddingBottom();
        // A zero-height item counts when its top edge is inside the visible area.
        return holder.slotTop < bottom && (holder.slotBottom > top || holder.slotTop >= top);
    }

    // ---- scrolling ---------------------------------------------------------------------------

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0;
        }
        return getScrollY() < maxScrollY();
    }

    /** Scrolls vertically only, kept inside the content; tells the scroll listeners. */
    @Override
    public void scrollTo(int x, int y) {
        int newY = Math.max(0, Math.min(y, maxScrollY()));
        int dy = newY - getScrollY();
        if (dy == 0 && getScrollX() == 0) {
            return;
        }
        super.scrollTo(0, newY);
        if (dy != 0) {
            for (OnScrollListener listener : new ArrayList<OnScrollListener>(scrollListeners)) {
                listener.onScrolled(this, 0, dy);
            }
        }
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<OnScrollListener>(scrollListeners)) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    // ---- touch -------------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeItemTouchListener = null;
        }
        for (OnItemTouchListener listener : new ArrayList<OnItemTouchListener>(itemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeItemTouchListener = listener;
                return true;
            }
        }
        return trackDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (activeItemTouchListener != null) {
            activeItemTouchListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeItemTouchListener = null;
            }
            return true;
        }
        trackDrag(e);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Follows a vertical finger drag: it starts once the finger has moved more than the touch slop
     * in a direction the list can scroll, then scrolls with the finger. Returns whether a drag is
     * in progress.
     */
    private boolean trackDrag(MotionEvent e) {
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                setScrollState(SCROLL_STATE_IDLE);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    float moved = downY - y;
                    if (Math.abs(moved) > touchSlop && canScrollVertically(moved > 0 ? 1 : -1)) {
                        // The content follows the finger from the point where it left the slop.
                        lastY = moved > 0 ? downY - touchSlop : downY + touchSlop;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        setScrollState(SCROLL_STATE_DRAGGING);
                    }
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int delta = (int) (lastY - y);
                    if (delta != 0) {
                        lastY -= delta;
                        scrollBy(0, delta);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    // ---- measure and layout ------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (needsFullSync) {
            syncWithAdapter();
        }
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        state.itemCount = holders.size();
        if (layoutManager == null) {
            contentHeight = getPaddingTop() + getPaddingBottom();
        } else {
            contentHeight = layoutManager.layoutItems(this, width);
        }
        int height = resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Measures the item at position for a slot slotWidth wide whose top-left corner is
     * (slotLeft, slotTop) in content coordinates, with the decoration offsets and the item's
     * margins inside the slot; records where the item goes and returns the slot's height.
     */
    int layoutItem(int position, int slotLeft, int slotTop, int slotWidth) {
        ViewHolder holder = holders.get(position);
        View child = holder.itemView;
        Rect insets = holder.insets;
        insets.setEmpty();
        for (ItemDecoration decoration : decorations) {
            decorationRect.setEmpty();
            decoration.getItemOffsets(decorationRect, child, this, state);
            insets.left += decorationRect.left;
            insets.top += decorationRect.top;
            insets.right += decorationRect.right;
            insets.bottom += decorationRect.bottom;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int left = insets.left;
        int top = insets.top;
        int right = insets.right;
        int bottom = insets.bottom;
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) lp;
            left += margins.leftMargin;
            top += margins.topMargin;
            right += margins.rightMargin;
            bottom += margins.bottomMargin;
        }
        int widthSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(Math.max(0, slotWidth), MeasureSpec.EXACTLY),
                left + right, lp.width);
        int heightSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), top + bottom, lp.height);
        child.measure(widthSpec, heightSpec);

        int slotHeight = top + child.getMeasuredHeight() + bottom;
        holder.slotTop = slotTop;
        holder.slotBottom = slotTop + slotHeight;
        holder.frame.set(slotLeft + left, slotTop + top,
                slotLeft + left + child.getMeasuredWidth(), slotTop + top + child.getMeasuredHeight());
        return slotHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : holders) {
            Rect frame = holder.frame;
            holder.itemView.layout(frame.left, frame.top, frame.right, frame.bottom);
        }
        if (pendingScrollPosition != NO_POSITION) {
            int position = pendingScrollPosition;
            pendingScrollPosition = NO_POSITION;
            applyScrollToPosition(position, pendingScrollOffset);
        } else {
            scrollTo(0, getScrollY()); // keeps the scroll position inside the (maybe smaller) content
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- holders and adapter changes ---------------------------------------------------------

    /** Makes the holders match the adapter: rebinds those whose view type still fits. */
    private void syncWithAdapter() {
        needsFullSync = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            removeHolder(holders.size() - 1);
        }
        for (int position = 0; position < count; position++) {
            if (position < holders.size()) {
                rebind(position);
            } else {
                addHolder(position);
            }
        }
    }

    private void addHolder(int position) {
        ViewHolder holder = adapter.createHolder(this, adapter.getItemViewType(position));
        if (holder.itemView == null) {
            throw new IllegalStateException(adapter.getClass().getName()
                    + ".onCreateViewHolder returned a ViewHolder without an itemView");
        }
        holders.add(position, holder);
        renumber();
        adapter.bindHolder(holder, position);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(lp)) {
            lp = generateLayoutParams(lp);
        }
        addViewInLayout(holder.itemView, position, lp, true);
    }

    private void removeHolder(int position) {
        ViewHolder holder = holders.remove(position);
        removeViewInLayout(holder.itemView);
        holder.position = NO_POSITION;
        renumber();
    }

    /** Binds the item at position again, or makes a new holder if its view type changed. */
    private void rebind(int position) {
        ViewHolder holder = holders.get(position);
        if (holder.itemViewType == adapter.getItemViewType(position)) {
            adapter.bindHolder(holder, position);
        } else {
            removeHolder(position);
            addHolder(position);
        }
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    private void afterChange() {
        requestLayout();
        invalidate();
    }

    /** True when a change cannot be applied step by step: then everything is re-read. */
    private boolean fallBackToFullSync(boolean consistent) {
        if (needsFullSync) {
            return true;
        }
        if (!consistent) {
            Log.w(TAG, "adapter change does not match the item count; rebuilding the whole list");
            needsFullSync = true;
            afterChange();
            return true;
        }
        return false;
    }

    void onDataSetChanged() {
        needsFullSync = true;
        afterChange();
    }

    void onItemRangeChanged(int start, int count) {
        boolean consistent = holders.size() == adapter.getItemCount()
                && start >= 0 && count >= 0 && start + count <= holders.size();
        if (fallBackToFullSync(consistent)) {
            return;
        }
        for (int position = start; position < start + count; position++) {
            rebind(position);
        }
        afterChange();
    }

    void onItemRangeInserted(int start, int count) {
        boolean consistent = holders.size() + count == adapter.getItemCount()
                && start >= 0 && count >= 0 && start <= holders.size();
        if (fallBackToFullSync(consistent)) {
            return;
        }
        for (int position = start; position < start + count; position++) {
            addHolder(position);
        }
        afterChange();
    }

    void onItemRangeRemoved(int start, int count) {
        boolean consistent = holders.size() - count == adapter.getItemCount()
                && start >= 0 && count >= 0 && start + count <= holders.size();
        if (fallBackToFullSync(consistent)) {
            return;
        }
        for (int i = 0; i < count; i++) {
            removeHolder(start);
        }
        afterChange();
    }

    // ---- nested types ------------------------------------------------------------------------

    public static abstract class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> observers = new ArrayList<RecyclerView>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView list : new ArrayList<RecyclerView>(observers)) {
                list.onDataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView list : new ArrayList<RecyclerView>(observers)) {
                list.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView list : new ArrayList<RecyclerView>(observers)) {
                list.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView list : new ArrayList<RecyclerView>(observers)) {
                list.onItemRangeRemoved(position, 1);
            }
        }

        ViewHolder createHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        @SuppressWarnings("unchecked")
        void bindHolder(ViewHolder holder, int position) {
            holder.position = position;
            onBindViewHolder((VH) holder, position);
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        /** Sum of the decoration offsets around the item, from the last measure pass. */
        final Rect insets = new Rect();
        /** Where the item view is laid out, in content coordinates. */
        final Rect frame = new Rect();
        /** The item's slot (view plus margins and decoration offsets), top and bottom. */
        int slotTop;
        int slotBottom;

        /** Accepts null, but a list refuses to show a holder without a view. */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Places the items; see LinearLayoutManager and GridLayoutManager. */
    public static abstract class LayoutManager {
        RecyclerView recyclerView;

        /**
         * Measures every item of parent for the given width, gives each one its place through
         * parent.layoutItem and returns the content height including the vertical padding.
         */
        abstract int layoutItems(RecyclerView parent, int width);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
        }
    }

    public static abstract class ItemDecoration {
        /** Space to leave around the item view; none by default. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public static abstract class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
