/*
 * Turns a list of rush rounds into pages for the base adapter: one IndexDdqListFragment per round,
 * titled with the round's display text.
 */
package com.talrodor.shoppingguide.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import com.talrodor.shoppingguide.model.RushBuyRoundBean;
import com.talrodor.shoppingguide.ui.fragment.IndexDdqListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * DDQ tab pager adapter: one goods page per rush round.
 */
public class DdqFragmentAdapter extends BaseChildFragmentAdapter {

    public DdqFragmentAdapter(Context context, FragmentManager fragmentManager, List<RushBuyRoundBean> rushBuyRound) {
        // The context is cast, so it must be an Activity or the constructor throws
        // ClassCastException.
        super((Activity) context, fragmentManager);
        setData(rushBuyRound);
    }

    public void setData(List<RushBuyRoundBean> rushBuyRound) {
        List<String> titles = new ArrayList<>();
        List<IndexDdqListFragment> fragments = new ArrayList<>();
        // Titles and fragments stay index-aligned, and an empty list gives no pages. Each call
        // makes new fragments, so the base adapter treats the old ones as gone and removes them.
        for (RushBuyRoundBean round : rushBuyRound) {
            titles.add(round.getRound_show());
            fragments.add(IndexDdqListFragment.newInstance(round));
        }
        setData(titles, fragments);
    }
}
