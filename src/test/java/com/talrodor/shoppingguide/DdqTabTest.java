package com.talrodor.shoppingguide;

import android.app.Fragment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.talrodor.shoppingguide.ui.widget.HackyViewPager;
import com.talrodor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The DDQ tab, today's rush rounds and their goods. */
@RunWith(RobolectricTestRunner.class)
public class DdqTabTest extends AppTestSupport {

    /**
     * Runs before every test so the rounds' states never depend on the real time of day. At 13:30
     * the expected tabs put 12:00 as the running round and 15:00 as the next one.
     */
    @Before
    public void fixClockAt1330() {
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        server.setClock(Clock.fixed(ZonedDateTime.of(2026, 6, 1, 13, 30, 0, 0, zone).toInstant(), zone));
    }

    /**
     * Returns the root view of the IndexDdqFragment found among the activity's fragments after the
     * tab click, and throws AssertionError if no such fragment was added.
     */
    private View openDdq() {
        IndexActivity activity = startIndex(null);
        activity.findViewById(R.id.tv_tab_ddq).performClick();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no DDQ tab");
    }

    private static CustomTabLayout tabs(View ddq) {
        return (CustomTabLayout) ddq.findViewById(R.id.custom_smart_text_tab_rush_hour);
    }

    /** The shown round's page. */
    private static View page() {
        // When the adapter has no pages yet, or the current page's view is not created, this
        // returns the pager itself. findText and findViewById then search the pager instead of
        // failing on null.
        HackyViewPager pager = IndexDdqFragment.getViewPager();
        BaseChildFragmentAdapter adapter = (BaseChildFragmentAdapter) pager.getAdapter();
        View view = adapter.getCount() == 0 ? null : adapter.getItem(pager.getCurrentItem()).getView();
        return view == null ? pager : view;
    }

    private static RecyclerView list() {
        return (RecyclerView) page().findViewById(R.id.swipe_target);
    }

    private static boolean pageShows(String text) {
        return findText(page(), text) != null;
    }

    /**
     * Each round tab's text is its start time and its state joined by a newline. The click goes to
     * the parent of that text, not to the TextView. If no tab shows exactly that text, findText
     * returns null and this throws.
     */
    private static void selectRound(View ddq, String round, String state) {
        ((View) findText(tabs(ddq), round + "\n" + state).getParent()).performClick();
    }

    @Test
    public void ddqTabShowsTodaysRoundsWithTheCurrentSelectedAndItsGoods() {
        View ddq = openDdq();
        // Waits for a known title on the shown page first, so the rounds list and the goods have
        // both arrived before the tabs are read.
        assertTrue(idleUntil(() -> pageShows("日系 针织开衫 正品")));
        assertEquals(Arrays.asList("00:00\n已开抢", "08:00\n已开抢", "10:00\n已开抢", "12:00\n抢购进行中",
                "15:00\n即将开始", "20:00\n即将开始", "22:00\n即将开始"), shownTexts(tabs(ddq)));
        // Index 3 is "12:00" in the expected list, the running round. The tab strip and the pager
        // must both start on it.
        assertEquals(3, tabs(ddq).getSelectedPosition());
        assertEquals(3, IndexDdqFragment.getViewPager().getCurrentItem());
        // Position -1 makes row() scroll to itemCount - 1, the last row of the list.
        assertNotNull(findText(row(list(), -1), "网红 不锈钢保温杯 百搭"));
        assertEquals(View.GONE, page().findViewById(R.id.relative_empty_base).getVisibility());
        assertEquals(View.GONE, ddq.findViewById(R.id.linear_loading).getVisibility());
    }

    /** A finger drag from right to left; the pager's scroll never settles here, so the page only loads if selecting it loads it. */
    private static void swipeToNextRound() {
        // Starts 20 px inside the right edge at mid height. Ten moves of 25 px, 10 ms apart,
        // travel 250 px left, and the finger lifts at 120 ms. For a 360 px wide pager that runs
        // from x=340 to x=90.
        HackyViewPager pager = IndexDdqFragment.getViewPager();
        long t = SystemClock.uptimeMillis();
        int x = pager.getWidth() - 20;
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 25, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 250, y, 0));
    }

    @Test
    public void selectingARoundLoadsItsGoodsAndAnEmptyRoundShowsTheEmptyView() {
        View ddq = openDdq();
        assertTrue(idleUntil(() -> pageShows("日系 针织开衫 正品")));

        swipeToNextRound();
        // Checked without idling: the drag alone must already select index 4, the 15:00 round.
        assertEquals(4, tabs(ddq).getSelectedPosition());
        // The 15:00 round is the empty one, so its page must show the empty view once its answer
        // lands.
        assertTrue(idleUntil(() -> page().findViewById(R.id.relative_empty_base).getVisibility() == View.VISIBLE));

        // Tapping a tab, instead of dragging, must move the pager to that round; 20:00 is index 5.
        selectRound(ddq, "20:00", "即将开始");
        assertTrue(idleUntil(() -> pageShows("韩版 衬衫 特价")));
        assertEquals(5, IndexDdqFragment.getViewPager().getCurrentItem());
        assertNotNull(findText(row(list(), -1), "网红 USB小风扇 特价"));
        assertEquals(View.GONE, page().findViewById(R.id.relative_empty_base).getVisibility());
    }

    @Test
    public void failedRequestsShowTheErrorViewAndReloadRecovers() {
        server.setFailing(true);
        View ddq = openDdq();
        View error = ddq.findViewById(R.id.linear_error_reload);
        assertTrue(idleUntil(() -> error.getVisibility() == View.VISIBLE));

        server.setFailing(false);
        ddq.findViewById(R.id.btn_error_reload).performClick();
        assertTrue(idleUntil(() -> pageShows("日系 针织开衫 正品")));
        assertEquals(View.GONE, error.getVisibility());

        // This time only one round's request fails after the tab has loaded. The error view and
        // the reload button looked up here belong to that round's page, so the retry targets that
        // page.
        server.setFailing(true);
        selectRound(ddq, "22:00", "即将开始");
        assertTrue(idleUntil(() -> page().findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE));
        server.setFailing(false);
        page().findViewById(R.id.btn_error_reload).performClick();
        assertTrue(idleUntil(() -> pageShows("新款 长款连衣裙 百搭")));
        assertEquals(View.GONE, page().findViewById(R.id.linear_error_reload).getVisibility());
    }
}
