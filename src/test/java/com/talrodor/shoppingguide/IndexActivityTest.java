package com.talrodor.shoppingguide;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.widget.HackyViewPager;
import com.talrodor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start screen and the Today tab's categories from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTestSupport {

    @Test
    public void startShowsTheServedCategoriesAsTodayTabs() {
        IndexActivity activity = startIndex(null);
        final CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        // Both categories come in one answer, so once "数码" shows, "女装" needs no wait.
        assertTrue(idleUntil(() -> findText(tabs, "数码") != null));
        assertNotNull(findText(tabs, "女装"));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_error_reload).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_tab_today).isSelected());
    }

    @Test
    public void failedRequestShowsErrorAndReloadShowsTabs() {
        // Set before start, so the very first request fails.
        server.setFailing(true);
        IndexActivity activity = startIndex(null);
        final View error = activity.findViewById(R.id.linear_error_reload);
        assertTrue(idleUntil(() -> error.getVisibility() == View.VISIBLE));

        server.setFailing(false);
        activity.findViewById(R.id.btn_error_reload).performClick();
        final CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        assertTrue(idleUntil(() -> findText(tabs, "女装") != null));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void pushReachesTheRunningScreenAndOnlyBackGoesToTheTab() throws Exception {
        // Built here rather than through startIndex, because newIntent needs the controller.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        assertTrue(idleUntil(() -> pager.getAdapter() != null));
        // The system hands a push to the running screen when the manifest asks for one screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
        // newIntent hands the extra to this same instance. "4" must end on page 4.
        controller.newIntent(new Intent().putExtra(IndexActivity.EXTRA_CATEGORY_ID, "4"));
        assertTrue(idleUntil(() -> pager.getCurrentItem() == 4));

        for (int tab : new int[]{R.id.tv_tab_today, R.id.tv_tab_ddq, R.id.tv_tab_personal}) {
            activity.findViewById(tab).performClick();
            // For each tab, false means the screen left the volume key unhandled.
            assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        }
    }
}
