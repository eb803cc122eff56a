/*
 * Runs the full-web product search page as a view for AllSearchPresenter, which reaches the bound
 * widgets through the getters. BaseFragment's flags decide when lazyLoad asks the presenter to set
 * up the search input. Whenever the page becomes visible, or resumes while visible, the fragment
 * compares the clipboard text with the last keyword saved in SearchHistoryStore. If the clipboard
 * holds a new word, it shows a dialog that can start a search for that word. searchWord offers the
 * same search path for a word passed in from outside, and both paths wrap the word in a
 * Goods_Search_Hot_New with act set to 1.
 */
package com.talrodor.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.cache.prefs.SearchHistoryStore;
import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.talrodor.shoppingguide.presenter.fpresenter.AllSearchPresenterImpl;
import com.talrodor.shoppingguide.ui.fragment.views.AllSearchView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.widget.CleanableEditText;
import com.talrodor.shoppingguide.ui.widget.dialog.builder.DialogBuilder;
import com.talrodor.shoppingguide.util.helper.ClipboardHelper;
import com.talrodor.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 全网商品搜索页面
 */

public class AllSearchFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, AllSearchView {

    /**
     * Page name passed to StatAgent.onPageStart while the page is visible.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();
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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;/* 右功能图标按键 */
    private AllSearchPresenter presenter;
    /**
     * True from onVisible until onInvisible, so onResume re-checks the clipboard only when the app
     * returns to a page that is on screen.
     */
    private boolean resumed = false;

    /* 检查剪切板中是否存有搜索商品关键字 */
    private void checkClipboardKeyword() {
        // Shows the prompt only when the clipboard text is non-null, non-empty and different from
        // the saved keyword. For example, with "shoes" saved and "shoes" copied again, nothing
        // happens, and copying "bag" prompts once.
        String historyWord = SearchHistoryStore.getSavedKeyword(activity.getApplicationContext());
        String newWord = ClipboardHelper.getClipboardText(activity);
        if (!historyWord.equals(newWord) && newWord != null && !newWord.equals("")) {
            showSearchDialog(newWord);
            // Saves the word right after showing the dialog, whichever button is pressed, so a
            // repeat check, such as onResume following onVisible, finds them equal and does not
            // prompt twice.
            SearchHistoryStore.saveKeyword(activity.getApplicationContext(), newWord);
        }
    }

    /**
     * Puts the tag under "category_tag" in the arguments, which keeps it through fragment
     * re-creation.
     */
    public static AllSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing without a host activity. The message is a spannable so part of it can be
     * coloured.
     */
    private void showSearchDialog(final String keyword) {
        if (activity != null) {
            String sequence = "" + keyword + "";
            SpannableString clipboardKeyword = new SpannableString(sequence);
            clipboardKeyword.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, sequence
                    .length() - 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.setMessage(clipboardKeyword);
            dialogBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // The confirm button wraps the clipboard word the same way searchWord does and
                    // hands it to the presenter's clipboard search path. The presenter is checked
                    // for null because the callback can fire at any later time.
                    Goods_Search_Hot_New item = new Goods_Search_Hot_New();
                    item.setAct(1);
                    item.setName(keyword);
                    item.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchClipboardKeyword(item);
                    }
                }
            });
            dialogBuilder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.create().show();
        }
    }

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
        return linearRightIconSearchAll;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    /**
     * Runs only when the page is both visible and prepared. Unlike the DTK page it has no
     * once-only guard, so initSearchInput runs on each call that meets both conditions.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            presenter.initSearchInput();
        }
    }

    /* 监听 */
    @Override
    protected void initListener() {

        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit field may already be null after unbind, so the keyboard is hidden only
                // while it is still bound.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marks the views as ready only after the listener is attached, then tries loading at once
        // in case the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    /**
     * Returns the trimmed text of the edit field, or "" once the views are unbound. For example, "
     * shoes " gives "shoes".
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
        // Binds the annotated fields to the view built by BaseFragment, so every getter and
        // listener needs this call to have run first.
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
        // The clipboard check runs before resumed is set, and the page's statistics session starts
        // here.
        checkClipboardKeyword();
        resumed = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only if BaseFragment reports that a session was started, which
        // pairs it with onPageStart in onVisible.
        if (isStatStarted) {
            StatAgent.onPageEnd();
        }
        resumed = false;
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
        // Clears the bound views through AllSearchFragment$$ViewBinder.unbind.
        ButterKnife.unbind(this);
    }

    public void searchWord(String word) {
        // Ignores null or empty words. Otherwise it shows the word in both the edit field and the
        // display text, for example "abc" with the cursor at 3, before the presenter searches it.
        if (word != null && !word.equals("") && word.length() > 0) {
            Goods_Search_Hot_New newWord = new Goods_Search_Hot_New();
            newWord.setAct(1);
            newWord.setName(word);
            newWord.setDescribe(word);
            edtSearchKeyword.setText(word);
            tvSearchKeyword.setText(word);
            edtSearchKeyword.setSelection(word.length());
            presenter.searchKeyword(newWord);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the check on the first resume before the page has been shown, because onVisible
        // does that check itself.
        if (resumed) {
            checkClipboardKeyword();
        }
    }
}
