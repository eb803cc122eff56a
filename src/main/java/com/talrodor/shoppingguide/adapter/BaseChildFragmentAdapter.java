/*
 * Shows each page of a ViewPager as a framework fragment. All add, attach, detach and remove steps
 * from one pager update go into a single transaction, which finishUpdate commits. instantiateItem
 * and destroyItem open that shared transaction when they need it. setPrimaryItem tracks which
 * fragment currently has its user visible hint set. After setData swaps the lists, getItemPosition
 * tells the pager which pages survive.
 */
package com.talrodor.shoppingguide.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over framework fragments: each page is a fragment added to the pager, detached
 * when it leaves the offscreen range and told through its user visible hint when it is shown.
 */
public class BaseChildFragmentAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private List<String> titles = new ArrayList<>();
    /**
     * List order is page order; getItemPosition and destroyItem judge a fragment by whether it is
     * still in this list.
     */
    private List<? extends BaseFragment> fragments = new ArrayList<>();
    /**
     * The transaction open during one pager update; it is null between updates.
     */
    private FragmentTransaction transaction;
    /**
     * The fragment whose hint was last set to true; instantiateItem compares new pages against it.
     */
    private Fragment primaryItem;

    public BaseChildFragmentAdapter(Activity activity, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setData(List<String> titles, List<? extends BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments: with 2 titles and 3 fragments, page 2 gets a null
        // title.
        return position < titles.size() ? titles.get(position) : null;
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment dropped by setData gives POSITION_NONE, so the pager destroys its page; a
        // kept one reports its new index and is moved, not recreated.
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = fragments.get(position);
        // A fragment that left the offscreen range is reattached and keeps its state; a new one is
        // added into the pager's container id; an attached one is left as it is.
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            transaction.add(container.getId(), fragment);
        }
        // New offscreen pages start hidden, so only the primary page ever reports itself visible.
        if (fragment != primaryItem) {
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // A fragment still in the list is only detached so it can be reattached later; one dropped
        // by setData is removed from the manager.
        if (fragments.contains(object)) {
            transaction.detach((Fragment) object);
        } else {
            transaction.remove((Fragment) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Choosing the same page again does nothing; on a switch the old page is hidden before the
        // new one is shown.
        if (object != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setUserVisibleHint(false);
            }
            primaryItem = (Fragment) object;
            primaryItem.setUserVisibleHint(true);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // The transaction is nulled so the next update starts a new one. Running the pending
            // transactions at once creates the fragment views before isViewFromObject compares
            // them.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
