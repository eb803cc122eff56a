/*
 * Drives the search screen. initSearchInput puts the hot-search hint from the Intent on the text
 * box and wires up search, related-word suggestions, the right icon and history clearing.
 * loadHotKeywords and refreshSearchHistory fill the tag sections. Each request goes through
 * params, which adds the route r and an optional kw and signs them with ParamUtils. Requests run
 * on an IO thread, and their results are handled on the main thread. Every search path hides the
 * suggestions and opens SearchResultActivity with false as its third argument.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.cache.prefs.SearchHistoryStore;
import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.talrodor.shoppingguide.ui.activity.SearchActivity;
import com.talrodor.shoppingguide.ui.activity.SearchResultActivity;
import com.talrodor.shoppingguide.ui.fragment.views.DtkSearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the DtkSearchView.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchInput() {
        String hot = view.getActivityIntent().getStringExtra(SearchActivity.EXTRA_HOT_SEARCH);
        // Without the extra, the layout's own hint stays.
        if (hot != null) {
            view.getEditText().setHint(hot);
        }
        // Searches the trimmed text on any editor action, even when that text is empty.
        view.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            search(typed());
            return true;
        });
        view.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the old suggestions on every edit; they show again only when an answer
                // matches the current text.
                view.getRelativeWordLayout().setVisibility(View.GONE);
                // typed() trims, so whitespace-only text sends no request.
                if (typed().length() > 0) {
                    loadRelatedWords(typed());
                }
            }
        });
        view.getRelativeWordList().setOnItemClickListener((parent, v, position, id) ->
                search((String) parent.getItemAtPosition(position)));
        // The cast requires the host to be a SearchActivity; any other host throws
        // ClassCastException on the tap.
        view.getRightIconLayout().setOnClickListener(v -> ((SearchActivity) view.getHostActivity()).showAllSearch());
        view.getClearHistoryLayout().setOnClickListener(v -> {
            // Clears the store first, then rereads it through refreshSearchHistory, so the section
            // shows the emptied history.
            SearchHistoryStore.clearHistory(view.getHostActivity());
            refreshSearchHistory();
        });
    }

    private String typed() {
        return view.getEditText().getText().toString().trim();
    }

    private Map<String, String> params(String route, String word) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode(route));
        // For search/hot no kw key is added at all, so the key neither goes in the query nor takes
        // part in the sign.
        if (word != null) {
            params.put("kw", ParamUtils.encode(word));
        }
        return ParamUtils.signParams(params, view.getHostActivity());
    }

    private void loadRelatedWords(final String word) {
        ApiClient.getService("http://api.shopguide.example/").getRelatedWords(params("search/related", word))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Drops answers that arrive after the text has changed; for example, typing
                    // "ab" then "abc" sends two requests, and an "ab" answer that arrives last is
                    // ignored.
                    if (response.getStatus() == 0 && !response.getData().isEmpty()
                            && word.equals(typed())) {
                        view.getRelativeWordList().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                R.layout.item_search_relative_word, R.id.tv_search_relative_word, response.getData()));
                        view.getRelativeWordLayout().setVisibility(View.VISIBLE);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void loadHotKeywords() {
        ApiClient.getService("http://api.shopguide.example/").getSearchHot(params("search/hot", null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a non-zero status, both sections keep whatever they showed before.
                    if (response.getStatus() == 0) {
                        showTags(view.getHotListLayout(), view.getHotFlowLayout(), response.getData().getHot());
                        showTags(view.getCategoryListLayout(), view.getCategoryFlowLayout(),
                                response.getData().getCategory());
                    }
                }, Throwable::printStackTrace);
    }

    /** The section shows only with words; a tag tap searches its word. */
    private <T> void showTags(LinearLayout section, TagFlowLayout flow, List<T> words) {
        // An empty list hides the section but still installs a new adapter, so the flow layout is
        // emptied as well.
        section.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<T>(words) {
            @Override
            public View getView(FlowLayout parent, int position, T word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_flow_tag, parent, false);
                // Goods_Search_Hot_New items show their name; any other item must be a String, or
                // this cast throws.
                tag.setText(word instanceof Goods_Search_Hot_New ? ((Goods_Search_Hot_New) word).getName() : (String) word);
                return tag;
            }
        });
        flow.setOnTagClickListener((v, position, parent) -> {
            // Searches the tag's shown text, so history, hot words and categories all search by
            // the text shown.
            search(((TextView) v).getText().toString());
            return true;
        });
    }

    private void search(String word) {
        view.getRelativeWordLayout().setVisibility(View.GONE);
        SearchResultActivity.start(view.getHostActivity(), word, false);
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        search(keyword.getName());
    }

    @Override
    public void refreshSearchHistory() {
        view.getRelativeWordLayout().setVisibility(View.GONE);
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(),
                SearchHistoryStore.getHistory(view.getHostActivity()));
    }
}
