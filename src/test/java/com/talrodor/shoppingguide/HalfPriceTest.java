package com.talrodor.shoppingguide;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.fragment.every.EveryRushFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalTime;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HalfPriceTest extends AppTestSupport {

    private static final String RUSHING = "新款 连衣裙 半价抢";
    private static final String COMING = "四件套 纯棉 半价";
    private IndexActivity activity;

    /** By default each frame moves the clock on, making ticks due that ask for a frame, endlessly. */
    @Before
    public void pauseFrames() {
        // Stays paused for every test, so the clock only moves when advance() or waitFor() moves
        // it.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearOverride() {
        // Drops the ddq/every answer that some tests set, so the next test gets the default lists
        // again.
        server.setOverride("ddq/every", null);
    }

    /** Opens the Half price tab once the banner URL has come; waits for both lists. */
    private void openHalfTab(String rushing, String coming) {
        activity = startIndex(null);
        // The tab is opened only after halfBannerUrl is set, because the fragment's "banner"
        // argument is checked against it.
        assertTrue(waitFor(() -> banner() != null));
        activity.findViewById(R.id.tv_tab_half).performClick();
        assertTrue(waitFor(() -> shown(rushing) && shown(coming)));
    }

    private Object banner() {
        try {
            // Reads the private field by reflection. If the field is renamed, the test fails with
            // an AssertionError.
            Field field = IndexActivity.class.getDeclaredField("halfBannerUrl");
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean shown(String text) {
        // This is a prefix match, so a label such as "距结束" also matches the whole countdown text
        // that starts with it.
        return shownTexts(decor(activity)).stream().anyMatch(t -> t.startsWith(text));
    }

    private int countdown(String title) {
        View row = (View) findText(decor(activity), title).getParent();
        String text = ((TextView) row.findViewById(R.id.half_tv_count)).getText().toString();
        // The first four characters are skipped, and the rest must parse as a time of day. For
        // example, "00:05:00" gives 300 seconds.
        return LocalTime.parse(text.substring(4)).toSecondOfDay();
    }

    /** Moves the clock on by a frame at a time. */
    private static void advance(long millis) {
        // The clock moves in 20 ms steps, and the total rounds up. advance(3000) runs 150 steps,
        // and advance(30) runs 40 ms.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static boolean waitFor(BooleanSupplier condition) {
        return idleUntil(() -> {
            // Each check first moves the clock one step. With frames paused, no tick falls due
            // otherwise.
            advance(20);
            return condition.getAsBoolean();
        });
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.vp_every_rushing);
    }

    @Test
    public void halfTabCountsDownAndOpensRushLink() {
        openHalfTab(RUSHING, COMING);
        // findFirst().get() throws if the Half price tab fragment was never added.
        EveryRushFragment tab = (EveryRushFragment) activity.getFragmentManager().getFragments().stream()
                .filter(EveryRushFragment.class::isInstance).findFirst().get();
        assertEquals(server.baseUrl() + "img/banner3.png", tab.getArguments().getString("banner"));
        assertTrue(shown("¥29.9") && shown("原价 ¥59.8"));
        int rushing = countdown(RUSHING);
        int coming = countdown(COMING);
        // The tolerance is 5 s because the clock already moved while the lists were loading.
        assertEquals(300, rushing, 5);
        assertEquals(600, coming, 5);
        // After 3 s, both countdowns must have dropped by 3, give or take one tick.
        advance(3000);
        assertEquals(rushing - 3, countdown(RUSHING), 1);
        assertEquals(coming - 3, countdown(COMING), 1);

        assertEquals(server.baseUrl() + "page/rush.html?id=3001", tap(RUSHING).getDataString());
        assertEquals(server.baseUrl() + "page/rush.html?id=3002", tap("网红零食 大礼包 半价").getDataString());

        // This button moves the pager from the rushing list to page 1.
        activity.findViewById(R.id.linear_to_rush_base).performClick();
        assertEquals(1, pager().getCurrentItem());
    }

    /** A finger taps the row with that title through the activity while its countdown ticks; returns the page it opens. */
    private Intent tap(String title) {
        int[] at = new int[2];
        findText(decor(activity), title).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the down time t and the same point. The 60 ms between them lets frames
        // and countdown ticks run mid-tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        advance(60);
        activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        // The page starts from posted work, not during the UP event, so the clock has to move
        // first.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void countdownsReachingZeroShowEndedAndStarted() {
        // One goods for both lists: it starts in 10 s and its rush ends 5 s later.
        server.setOverride("ddq/every", "[{\"title\":\"半价测试\",\"start_time\":\"2026-01-01 08:00:10\","
                + "\"qiang_sort\":\"5\",\"server_time\":1767225600}]");
        // Both rows share one title, so the lists are told apart by their countdown labels.
        openHalfTab("距结束", "距开抢");
        assertFalse(shown("已结束") || shown("已开抢"));
        // 16 s passes both the start at 10 s and the end at 15 s, with a second to spare.
        advance(16000);
        assertTrue(shown("已结束") && shown("已开抢"));
        assertFalse(shown("距结束") || shown("距开抢"));
    }

    /** The list that shows the row with that title. */
    private RecyclerView list(String title) {
        View view = findText(decor(activity), title);
        // The row must sit inside a RecyclerView. Otherwise the walk leaves the view tree and the
        // cast fails.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    @Test
    public void closingTheScreenStopsBothListsCountdowns() {
        openHalfTab(RUSHING, COMING);
        int[] changes = new int[1];
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only whole-list changes are counted. Item-range notifications go to other
                // callbacks.
                changes[0]++;
            }
        };
        list(RUSHING).getAdapter().registerAdapterDataObserver(observer);
        list(COMING).getAdapter().registerAdapterDataObserver(observer);
        // Full teardown comes first. Any tick in the following second would show up as a change.
        indexController.pause().stop().destroy();
        advance(1000);
        assertEquals(0, changes[0]);
    }

    /** A finger pulls the row with that title down by 300 px; waits until its list has asked again and the refresh has stopped. */
    private void pull(String title) {
        int[] at = new int[2];
        findText(decor(activity), title).getLocationInWindow(at);
        // Requests are counted before the gesture, so only a request made by this pull passes the
        // wait.
        long asked = asked(), t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // The gesture has 12 events: i = 0 is DOWN, 1 to 10 are MOVE, and 11 is UP. They are
            // 10 ms apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // y grows 30 px per step up to 300 px. The UP event stays at the last MOVE point.
            decor(activity).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, at[0], at[1] + Math.min(i, 10) * 30, 0));
        }
        // The refresh layout is the pager's grandparent. Changing the layout breaks this cast.
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) pager().getParent().getParent();
        assertTrue(waitFor(() -> asked() > asked && !swipe.isRefreshing()));
    }

    private static long asked() {
        // Only requests whose path is exactly "ddq/every" count.
        return server.requests().stream().filter("ddq/every"::equals).count();
    }

    @Test
    public void pullingEitherListReloadsItAndAFailedReloadStops() {
        openHalfTab(RUSHING, COMING);
        // An empty answer empties the rushing list on the next reload.
        server.setOverride("ddq/every", "[]");
        pull(RUSHING);
        // No frame is drawn here: the pager's scroll moves on as a drawn frame would move it.
        assertTrue(waitFor(() -> {
            pager().computeScroll();
            // Done once the pager sits exactly one width in, that is, on page 1.
            return pager().getScrollX() == pager().getWidth();
        }));
        assertFalse(shown(RUSHING));

        server.setOverride("ddq/every", null);
        // A failing reload must stop the refresh and keep the rows already shown.
        server.setFailing(true);
        pull(COMING);
        assertTrue(shown(COMING));
    }
}
