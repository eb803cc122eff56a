package com.talrodor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every screen fragment: creates the presenter, inflates the layout, then runs the init
 * steps and lazy loading, and reports when the page becomes visible or hidden (as a tab through
 * show/hide, or as a pager page through the user visible hint).
 */
public abstract class BaseFragment extends Fragment {

    /** Layout root, set by inflateLayout. */
    protected View rootView;
    /** The hosting activity, shared so that static methods of the screens can reach it. */
    protected static Activity activity;
    /** Child fragment manager, for pages nested in this fragment. */
    protected FragmentManager fragmentManager;
    /**
     * The last visibility reported through onVisible or onInvisible.
     */
    protected boolean isVisible;
    /**
     * True from onActivityCreated to onDestroyView. Visibility changes outside that span are not
     * reported.
     */
    protected boolean isPrepared;
    protected boolean isInitialized;
    /** Set while a page-statistics start has been reported and not ended yet. */
    protected boolean isStatStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites the shared value, so it holds the activity of whichever fragment was attached
        // or resumed last.
        activity = getActivity();
    }

    /** The shared activity follows the screen in front (a search screen may have set it). */
    @Override
    public void onResume() {
        super.onResume();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These are set up before inflating, so inflateLayout may use the child manager and the
        // presenter.
        fragmentManager = getChildFragmentManager();
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
        if (initDataOnCreate()) {
            initData();
        }
        // Set after the init steps, so no visibility callback reaches a page whose views are not
        // ready. The state held back until now is then reported once.
        isPrepared = true;
        // A page counts as visible only when its hint is set and it is not hidden. A pager page in
        // a hidden tab therefore stays invisible.
        changeVisibility(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared) {
            changeVisibility(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isPrepared) {
            changeVisibility(!hidden && getUserVisibleHint());
        }
    }

    private void changeVisibility(boolean visible) {
        // Repeats are dropped, so onVisible and onInvisible always alternate.
        if (visible == isVisible) {
            return;
        }
        isVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
            // Cleared after onInvisible so that onPauseStat still sees the statistic as started.
            isStatStarted = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onFragmentStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These are reset without calling onInvisible, so a recreated view reports onVisible again
        // once it is shown.
        isPrepared = false;
        isVisible = false;
    }

    public void initPresenter() {
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Whether initData is one of the creation steps; a child page's initData is its reload. */
    protected boolean initDataOnCreate() {
        return true;
    }

    protected void lazyLoad() {
        // This runs on every change to visible, not only the first. onLazyLoad must guard itself
        // if it should load only once.
        if (isVisible && isPrepared) {
            onLazyLoad();
        }
    }

    protected void onLazyLoad() {
    }

    protected void onVisible() {
        onResumeStat();
        lazyLoad();
    }

    protected void onInvisible() {
        onPauseStat();
    }

    protected void onResumeStat() {
        // An override that skips super leaves isStatStarted false.
        isStatStarted = true;
    }

    protected void onPauseStat() {
    }

    public void onFragmentStop() {
    }
}
