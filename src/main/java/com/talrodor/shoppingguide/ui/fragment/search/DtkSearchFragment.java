/*
 * Runs the DTK search page as a view for DtkSearchPresenter, which reaches the search bar, the
 * suggestion list, and the hot, category and history tag sections through the getters. lazyLoad
 * sets up the search input and loads hot keywords once per fragment instance, once the page is
 * both visible and prepared. Every onResume asks the presenter to refresh the search history.
 * searchWord puts an outside word into the search bar and searches it through the presenter. The
 * presenter can read the host activity's intent through getActivityIntent.
 */
package com.talrodor.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.talrodor.shoppingguide.presenter.fpresenter.DtkSearchPresenterImpl;
import com.talrodor.shoppingguide.ui.fragment.views.DtkSearchView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.widget.CleanableEditText;
import com.talrodor.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页面
 */

public class DtkSearchFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, DtkSearchView {

    private static String TAG = DtkSearchFragment.class.getSimpleName();
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;/* 返回按键 */
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;/* 备底EditText */
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;    /* 搜索关键字 */
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;  /* 备底TextView */
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword; /* 搜索关键字展示 */
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;/* 右功能图标按键 */
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;/* 关键联想词整体布局 */
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;/* 联想词列表 */
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;/* 搜索热词、搜索历史滑动布局 */
    /* Section Layout 2-热门关键字 */
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;/* 热搜关键字TextView */
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot; /* Flow热搜关键字 */
    /* Section Layout 2-热门关键字 */
    /* Section Layout 3-菜单分类 */
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;/* 菜单分类关键字TextView */
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory; /* Flow菜单分类关键字 */
    /* Section Layout 3-菜单分类 */
    /* Section Layout 4-搜索历史 */
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;/* 关键字历史TextView */
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory; /* Flow关键字历史 */
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;/* 清理搜索历史按钮 */
    /* Section Layout 4-搜索历史 */
    private DtkSearchPresenter presenter;
    /**
     * Set once the first load has run, so later visibility changes do not reload the hot keywords
     * or set up the input again.
     */
    private boolean loaded = false;

    /**
     * Stores the tag under "category_tag" in the arguments bundle.
     */
    public static DtkSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These getters let the presenter drive the widgets without touching the fields. They return
     * null after onDestroyView unbinds the views.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public CleanableEditText getEditText() {
        return edtSearchKeyword;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    /**
     * The suggestion container and its list are exposed separately from the scroll view holding
     * the hot and history sections.
     */
    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    /* 只加载一次 */
    @Override
    protected void lazyLoad() {
        // All three conditions must hold. For example, if the page becomes visible before
        // initListener has set isPrepared, nothing loads until a later call finds both flags true.
        if (isVisible && isPrepared && !loaded) {
            presenter.initSearchInput();
            presenter.loadHotKeywords();
            // Set only after both presenter calls have returned, so a failure in either leaves
            // loaded false and lets a later call try again.
            loaded = true;
        }
    }

    /* 监听 */
    @Override
    protected void initListener() {

        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After unbind the edit field is null, so the keyboard hiding is skipped and the
                // activity still finishes.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // The prepared flag is raised after the back listener is attached, and lazyLoad is tried
        // at once in case the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * Gives the trimmed search text, or "" when the view is unbound. For example, " tea " returns
     * "tea".
     */
    public String getKeyword() {
        String keywordStr = "";
        if (edtSearchKeyword != null) {
            keywordStr += edtSearchKeyword.getText().toString().trim();
        }
        return keywordStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through DtkSearchFragment$$ViewBinder, which every getter relies
        // on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Unlike the all-search page, becoming visible only starts page statistics and does not
        // check the clipboard.
        StatAgent.onPageStart(TAG);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Calls onPageEnd only when BaseFragment marks a session as started.
        if (isStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views so that the fragment keeps no reference to the destroyed layout.
        ButterKnife.unbind(this);
    }

    public void searchWord(String word) {
        // Null or empty words are ignored, so the presenter only receives a non-empty keyword.
        if (word != null && !word.equals("") && word.length() > 0) {
            Goods_Search_Hot_New newWord = new Goods_Search_Hot_New();
            newWord.setAct(1);
            newWord.setName(word);
            newWord.setDescribe(word);
            edtSearchKeyword.setText(word);
            tvSearchKeyword.setText(word);
            // Places the cursor after the word, for example at 4 for "milk".
            edtSearchKeyword.setSelection(word.length());
            presenter.searchKeyword(newWord);
        }
    }

    /**
     * Exposes the host activity's launch intent so the presenter can read what the page was opened
     * with.
     */
    @Override
    public Intent getActivityIntent() {
        return activity.getIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so history changes made elsewhere show up
        // when the user comes back.
        presenter.refreshSearchHistory();
    }
}
