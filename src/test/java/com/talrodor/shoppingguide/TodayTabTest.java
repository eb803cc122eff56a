package com.talrodor.shoppingguide;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.activity.SearchActivity;
import com.talrodor.shoppingguide.ui.widget.HackyViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Today tab. */
@RunWith(RobolectricTestRunner.class)
public class TodayTabTest extends AppTestSupport {

    @After
    public void clearOverride() {
        // Drops the index/config answer set by the effects test, so the next test gets the
        // default.
        server.setOverride("index/config", null);
    }

    private static void settle() {
        // Two seconds lets the pager's scroll and any posted jump finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static HackyViewPager pagerWithTabs(IndexActivity activity) {
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        assertTrue(idleUntil(() -> pager.getAdapter() != null));
        return pager;
    }

    @Test
    public void titleGridPickBackAndSearch() {
        IndexActivity activity = startIndex(null);
        TextView hot = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        assertTrue(idleUntil(() -> "连衣裙 夏季新款".contentEquals(hot.getText())));
        HackyViewPager pager = pagerWithTabs(activity);
        View pop = activity.findViewById(R.id.layout_today_pop);
        View deploy = activity.findViewById(R.id.linear_today_deploy);
        deploy.performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        idle();
        assertEquals(View.VISIBLE, pop.getVisibility());
        // 11 categories are served, and "母婴" is at grid position 4.
        assertEquals(11, grid.getCount());
        TextView cell = findText(grid, "母婴");
        assertEquals(4, grid.getPositionForView(cell));
        // Picking position 4 must move the pager to page 4 and close the grid.
        grid.performItemClick(cell, 4, 4);
        settle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        deploy.performClick();
        idle();
        assertEquals(View.VISIBLE, pop.getVisibility());
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the grid open, Back is handled and only closes the grid.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, down));
        settle();
        assertEquals(View.GONE, pop.getVisibility());
        // With the grid closed, a full Back down and up finishes the screen.
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        activity.findViewById(R.id.linear_title_search_rec).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙 夏季新款", search.getStringExtra(SearchActivity.EXTRA_HOT_SEARCH));
    }

    private static int pageAfterPush(String cid) {
        HackyViewPager pager = pagerWithTabs(startIndex(new Intent().putExtra(IndexActivity.EXTRA_CATEGORY_ID, cid)));
        settle();
        // The flag is static, so a jump still pending from one start would carry into the next
        // one.
        assertFalse(IndexActivity.pushJumpPending);
        return pager.getCurrentItem();
    }

    @Test
    public void pushOpensKnownCategoryAndStaysOnPageZeroForUnknown() {
        assertEquals(4, pageAfterPush("4"));
        // An unknown id ("99") leaves the pager on page 0.
        assertEquals(0, pageAfterPush("99"));
    }

    @Test
    public void pushBeforeTabsLoadWaitsForThem() {
        server.setFailing(true);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        View error = activity.findViewById(R.id.linear_error_reload);
        assertTrue(idleUntil(() -> error.getVisibility() == View.VISIBLE));
        // The push arrives while the tabs have failed. It must be kept and applied after the
        // reload, ending on page 7.
        controller.newIntent(new Intent().putExtra(IndexActivity.EXTRA_CATEGORY_ID, "7"));

        server.setFailing(false);
        activity.findViewById(R.id.btn_error_reload).performClick();
        HackyViewPager pager = pagerWithTabs(activity);
        settle();
        assertEquals(7, pager.getCurrentItem());
    }

    @Test
    public void adTapOpensItsLinkAndCloseHidesIt() {
        IndexActivity activity = startIndex(null);
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        assertTrue(idleUntil(() -> ad.getVisibility() == View.VISIBLE));

        activity.findViewById(R.id.image_float_index_ad).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.baseUrl() + "page/goods.html?id=1001", open.getDataString());

        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void effectsPageShowsWhenNamedAndStaysHiddenWithout() {
        IndexActivity activity = startIndex(null);
        View frame = activity.findViewById(R.id.relative_web_effects_bac);
        assertTrue(idleUntil(() -> frame.getVisibility() == View.VISIBLE));
        WebView web = (WebView) activity.findViewById(R.id.web_wg_index_effects);
        assertEquals(server.baseUrl() + "page/effects.html", shadowOf(web).getLastLoadedUrl());

        // An empty effects_url must leave the effects frame hidden.
        server.setOverride("index/config", "{\"hot_search\":\"x\",\"effects_url\":\"\"}");
        IndexActivity plain = startIndex(null);
        TextView hot = (TextView) plain.findViewById(R.id.tv_title_today_hot_search_desc);
        // The hot text "x" shows that the config answer has arrived.
        assertTrue(idleUntil(() -> "x".contentEquals(hot.getText())));
        // The pause gives any delayed show time to happen before the check.
        sleep(300);
        idle();
        assertEquals(View.GONE, plain.findViewById(R.id.relative_web_effects_bac).getVisibility());
    }
}
