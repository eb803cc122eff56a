package com.talrodor.shoppingguide;

import android.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Editor tab shows the editor's page from the API stand-in in its web view. */
@RunWith(RobolectricTestRunner.class)
public class EditorTabTest extends AppTestSupport {

    private IndexActivity activity;

    /**
     * Looks among the activity's added fragments for the editor fragment after the tab click, and
     * throws AssertionError if none is found.
     */
    private IndexEditorSayFragment openEditorTab() {
        activity = startIndex(null);
        activity.findViewById(R.id.tv_tab_editor).performClick();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof IndexEditorSayFragment) {
                return (IndexEditorSayFragment) fragment;
            }
        }
        throw new AssertionError("no editor tab");
    }

    private static ShadowWebView web(IndexEditorSayFragment editor) {
        return shadowOf(editor.getWebView());
    }

    private static boolean loaded(IndexEditorSayFragment editor) {
        return (server.baseUrl() + "page/editor.html").equals(web(editor).getLastLoadedUrl());
    }

    @Test
    public void editorTabLoadsTheServedEditorPage() {
        IndexEditorSayFragment editor = openEditorTab();
        assertTrue(idleUntil(() -> loaded(editor)));
        assertEquals(View.GONE, editor.getErrorLayout().getVisibility());
        assertTrue(editor.getView().isShown());
    }

    @Test
    public void backGoesBackInThePageHistoryThenLeavesToTheActivity() {
        IndexEditorSayFragment editor = openEditorTab();
        assertTrue(idleUntil(() -> loaded(editor)));
        // Two history entries are pushed so the shadow has a page to go back to. After them the
        // current entry is editor2.html.
        web(editor).pushEntryToHistory(server.baseUrl() + "page/editor.html");
        web(editor).pushEntryToHistory(server.baseUrl() + "page/editor2.html");

        // The first back must be taken by the web view: one goBack call, the URL moves back to
        // editor.html, and the activity keeps running.
        pressBack();
        assertEquals(1, web(editor).getGoBackInvocations());
        assertEquals(server.baseUrl() + "page/editor.html", editor.getWebView().getUrl());
        assertFalse(activity.isFinishing());

        // With one entry left there is nothing to go back to. The goBack count stays at 1 and the
        // key reaches the activity, which finishes.
        pressBack();
        assertEquals(1, web(editor).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a full press, key down then key up, because back handling may react to either event.
     * idle then runs anything the press posted to the main looper.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void failedAddressRequestShowsErrorAndReloadLoadsThePage() {
        server.setFailing(true);
        IndexEditorSayFragment editor = openEditorTab();
        View error = editor.getErrorLayout();
        assertTrue(idleUntil(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(null, web(editor).getLastLoadedUrl());

        server.setFailing(false);
        editor.getReloadButton().performClick();
        assertTrue(idleUntil(() -> loaded(editor)));
        assertEquals(View.GONE, error.getVisibility());

        // Calls the client's onReceivedError directly, as a failed host lookup would. The error
        // view must be visible at once, with no idling in between.
        web(editor).getWebViewClient().onReceivedError(editor.getWebView(),
                WebViewClient.ERROR_HOST_LOOKUP, "no host", server.baseUrl() + "page/editor.html");
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsThePageAndStops() {
        IndexEditorSayFragment editor = openEditorTab();
        assertTrue(idleUntil(() -> loaded(editor)));
        // Starting a refresh on the swipe layout must reload the web view exactly once and turn
        // refreshing off again, both at once, without idling.
        editor.getSwipeLayout().setRefreshing(true);
        assertEquals(1, web(editor).getReloadInvocations());
        assertFalse(editor.getSwipeLayout().isRefreshing());
    }
}
