/*
 * Stand-in for the TagAdapter of the zhy FlowLayout library, which no reachable registry serves:
 * the list of tags a TagFlowLayout shows and the view for each of them.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    /** The layout showing this adapter, told when the data changes. */
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Makes the layout showing this adapter create its tag views again. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }

    View viewAt(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }
}
