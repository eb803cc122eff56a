package com.talrodor.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.talrodor.shoppingguide.ui.fragment.search.DtkSearchFragment;

/**
 * Search screen: hosts the search page.
 */
public class SearchActivity extends Activity {

    /** Intent extra: the Today tab's hot-search text. */
    public static final String EXTRA_HOT_SEARCH = "hot_search";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getFragmentManager().beginTransaction()
                .add(R.id.frame_search_content, DtkSearchFragment.newInstance("search"))
                .commit();
    }

    /** Whole-net search of the typed keyword. */
    public void showAllSearch() {
        // The keyword must be read before the replace, which removes the search page. The frame
        // must still hold that page, else the cast fails.
        String keyword = ((DtkSearchFragment) getFragmentManager().findFragmentById(R.id.frame_search_content)).getKeyword();
        AllSearchFragment fragment = AllSearchFragment.newInstance("search_all");
        getFragmentManager().beginTransaction().replace(R.id.frame_search_content, fragment).commit();
        // Attaches the new page now so that searchWord finds it ready.
        getFragmentManager().executePendingTransactions();
        fragment.searchWord(keyword);
    }
}
