package com.talrodor.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.cache.prefs.SearchHistoryStore;
import com.talrodor.shoppingguide.ui.activity.SearchActivity;
import com.talrodor.shoppingguide.ui.activity.SearchResultActivity;
import com.talrodor.shoppingguide.ui.fragment.search.AllSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The search screen, whole-net search and the results screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

    private ActivityController<SearchActivity> controller;

    private SearchActivity open(Intent intent) {
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        SearchActivity a = controller.get();
        // The hot tag shows that the screen's first answer has arrived.
        assertTrue(idleUntil(() -> findText(a.findViewById(R.id.flowlayout_search_hot), "口红") != null));
        return a;
    }

    private static EditText edit(Activity a) {
        return (EditText) a.findViewById(R.id.edt_search_keyword);
    }

    private static RecyclerView list(Activity r, int id) {
        return (RecyclerView) r.findViewById(id);
    }

    private static void type(Activity a, String word) {
        edit(a).setText(word);
        edit(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static SearchResultActivity search(Activity a, String word) {
        type(a, word);
        return results(a);
    }

    private static Object page(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.frame_search_content);
    }

    private static SearchResultActivity results(Activity a) {
        // The results screen is built by hand from the page the search screen asked to start.
        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(idleUntil(() -> r.findViewById(R.id.linear_loading).getVisibility() == View.GONE));
        // One more idle runs work posted after the loading view was hidden.
        idle();
        return r;
    }

    /** Pulls the results to refresh and waits until the answer is shown. */
    private static void refresh(Activity r) {
        // Starts the refresh as a pull would, without touch events.
        var swipe = (SwipeToLoadLayout) r.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        assertTrue(idleUntil(() -> !swipe.isRefreshing()));
        idle();
    }

    private static int rows(Activity r) {
        // Adapter position 0 is not a goods row, since rows are read from position 1. So one is
        // taken off the count.
        return list(r, R.id.swipe_target).getAdapter().getItemCount() - 1;
    }

    @Test
    public void searchFromTodayBarShowsMatchingGoodsAndKeepsTheWord() {
        var index = startIndex(null);
        assertTrue(idleUntil(() -> findText(decor(index), "连衣裙 夏季新款") != null));
        index.findViewById(R.id.linear_title_search_rec).performClick();
        var a = open(shadowOf(index).getNextStartedActivity());
        assertEquals("连衣裙 夏季新款", edit(a).getHint().toString());
        assertNotNull(findText(a.findViewById(R.id.flowlayout_search_category), "数码"));

        var r = search(a, "保温杯");
        assertNotNull(findText(r.findViewById(R.id.tv_search_result_keyword), "保温杯"));
        assertEquals(2, rows(r));
        assertNotNull(findText(row(list(r, R.id.swipe_target), 1), "新款 保温杯 百搭"));
        assertNotNull(findText(row(list(r, R.id.swipe_target), 2), "网红 不锈钢保温杯 百搭"));
        // Pausing and resuming makes the search screen read its history again.
        controller.pause().resume();
        assertNotNull(findText(a.findViewById(R.id.flowlayout_search_history), "保温杯"));
    }

    @Test
    public void fewResultsShowRecommendationsManyHideThemAndPage() {
        var a = open(null);
        var few = search(a, "连衣裙");
        assertEquals(4, rows(few));
        assertEquals(View.VISIBLE, few.findViewById(R.id.scroll_header_search).getVisibility());
        assertEquals(6, list(few, R.id.recycler_header_search).getChildCount());
        // The recommendation strip must keep its scroll position across a refresh.
        int left = list(few, R.id.recycler_header_search).getChildAt(1).getLeft();
        refresh(few);
        assertEquals(left, list(few, R.id.recycler_header_search).getChildAt(1).getLeft());
        // With an empty recommend list, the strip is emptied. The default answer is restored right
        // away for the next search.
        server.setOverride("search/goods", "{\"total\":0,\"list\":[],\"recommend\":[]}");
        refresh(few);
        server.setOverride("search/goods", null);
        assertEquals(0, list(few, R.id.recycler_header_search).getChildCount());

        var many = search(a, "新款");
        assertEquals(View.GONE, many.findViewById(R.id.scroll_header_search).getVisibility());
        assertEquals(20, rows(many));
        // Scrolling far past the end loads the next page, taking 20 rows to 34.
        list(many, R.id.swipe_target).scrollBy(0, 100000);
        assertTrue(idleUntil(() -> rows(many) == 34));
    }

    @Test
    public void typingShowsRelatedWordsAndPickingOneSearchesIt() {
        var a = open(null);
        edit(a).setText("连衣");
        assertTrue(idleUntil(() -> a.findViewById(R.id.layout_search_word_relative).getVisibility() == View.VISIBLE));
        var words = (ListView) a.findViewById(R.id.list_relative_search_word);
        assertEquals("连衣裙", words.getAdapter().getItem(0));
        // A null view is fine here. Position 0 picks the first related word.
        words.performItemClick(null, 0, 0);
        assertEquals("连衣裙", shadowOf(a).getNextStartedActivity().getStringExtra(SearchResultActivity.EXTRA_KEYWORD));
    }

    @Test
    public void tagSearchFillsHistoryAndClearEmptiesIt() {
        var a = open(null);
        View section = a.findViewById(R.id.linear_history_list);
        assertEquals(View.GONE, section.getVisibility());
        findText(a.findViewById(R.id.flowlayout_search_hot), "口红").performClick();
        assertNotNull(shadowOf(a).getNextStartedActivity());
        // Pausing and resuming shows the tag just stored in the history.
        controller.pause().resume();
        assertNotNull(findText(section, "口红"));

        a.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, section.getVisibility());
        assertTrue(SearchHistoryStore.getHistory(a).isEmpty());
    }

    @Test
    public void rightIconSearchesTheTypedWordInTheWholeNet() {
        var a = open(null);
        edit(a).setText("新款");
        a.findViewById(R.id.linear_right_icon_search).performClick();
        // Both icons search the whole net. The row counts come from whatever the served answer
        // holds for each word.
        assertEquals("新款", ((AllSearchFragment) page(a)).getKeyword());
        assertEquals(3, rows(results(a)));

        edit(a).setText("连衣裙");
        a.findViewById(R.id.linear_right_icon_search_all).performClick();
        assertEquals(2, rows(results(a)));
    }

    @Test
    public void emptyKeywordDoesNotSearch() {
        var a = open(null);
        // A keyword of only spaces counts as empty. Neither the IME action nor the icon starts a
        // search or stores history.
        type(a, "  ");
        a.findViewById(R.id.linear_right_icon_search).performClick();
        assertTrue(page(a) instanceof AllSearchFragment);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(SearchHistoryStore.getHistory(a).isEmpty());
    }

    @Test
    public void goodsTapsOpenTheServedLinks() {
        var r = search(open(null), "保温杯");
        list(r, R.id.recycler_header_search).getChildAt(0).performClick();
        // The first recommendation and goods row 1 each open their own served link.
        assertTrue(opened(r).endsWith("/page/goods.html?id=1042"));
        row(list(r, R.id.swipe_target), 1).performClick();
        assertTrue(opened(r).endsWith("/page/goods.html?id=1061"));
    }

    private static String opened(Activity r) {
        Intent[] started = new Intent[1];
        // The array carries the intent out of the lambda. Reading it also takes it off the queue.
        assertTrue(idleUntil(() -> (started[0] = shadowOf(r).getNextStartedActivity()) != null));
        return started[0].getDataString();
    }
}
