package com.talrodor.shoppingguide;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.xckj.stat.sdk.agent.StatAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (cache, share, updates, page rows). */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest extends AppTestSupport {

    private IndexActivity activity;

    @After
    public void resetOverride() {
        // Clears the app/version answer set by one test, so later tests see the newer version
        // again.
        server.setOverride("app/version", null);
    }

    /** Starts the app with a 2 KB file in the cache, opens the Mine tab and waits for the reminder. */
    private void openMine(boolean newer) throws IOException {
        activity = startIndex(null);
        // The file goes in a subfolder, so clearing can be checked by that folder being gone.
        File cached = new File(activity.getCacheDir(), "mine/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes, so the cache holds at least 2 KB.
            out.write(new byte[2048]);
        }
        click(R.id.tv_tab_personal);
        View reminder = activity.findViewById(R.id.tv_personal_version_name_notification_old);
        // With newer false, the reminder never appears, so there is nothing to wait for.
        assertTrue(!newer || idleUntil(() -> reminder.getVisibility() == View.VISIBLE));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void mineTabShowsCacheSizeVersionAndNewerVersion() throws IOException {
        openMine(true);
        // The size must be digits, one decimal and "B" or "KB", such as "2.0KB". Other cache files
        // can change the number.
        assertTrue(text(R.id.tv_personal_cache_size).matches("\\d+\\.\\dK?B"));
        assertNotNull(findText(decor(activity), "1.0.0"));
        assertNotNull(findText(decor(activity), "有新版本"));
        assertNotNull(findText(decor(activity), "新版本 2.0.0 可下载"));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsZero() throws IOException {
        openMine(true);
        click(R.id.linear_personal_clear_cache);
        // After clearing, "0.0B" is shown and the subfolder is removed, not just emptied.
        assertEquals("0.0B", text(R.id.tv_personal_cache_size));
        assertFalse(new File(activity.getCacheDir(), "mine").exists());
    }

    @Test
    public void shareStartsAChooserForTheShareLink() throws IOException {
        openMine(true);
        click(R.id.linear_personal_share);
        // No wait is needed: openMine waited for the version answer, so the chooser starts during
        // the click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("省钱购物指南 " + server.baseUrl() + "page/page.html?name=share",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pageRowOpensItsLinkAndOtherRowsAreReported() throws IOException {
        openMine(true);
        click(R.id.linear_to_mycar);
        // The page row starts its page from posted work, so wait for it.
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "page/page.html?name=cart", view.getDataString());

        click(R.id.linear_personal_suggestion);
        // Only the newest recorded event is checked; earlier events are ignored.
        assertEquals("click:20006", StatAgent.recorded().get(StatAgent.recorded().size() - 1));
    }

    @Test
    public void updateRowsOpenAndDownloadTheNewerVersion() throws IOException {
        openMine(true);
        String link = server.baseUrl() + "page/page.html?name=download";
        click(R.id.linear_personal_update_old);
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.linear_personal_update_pro);
        // Exactly one download must be queued for the newer version.
        assertEquals(1, downloads().getRequestCount());
        assertEquals(link, shadowOf(downloads().getRequest(0)).getUri().toString());
        assertEquals("正在下载…", text(R.id.tv_personal_app_update_download_status));
    }

    @Test
    public void noNewerVersionHidesTheReminderAndStartsNoUpdate() throws IOException {
        // The served version equals the installed "1.0.0", so there is no newer version.
        server.setOverride("app/version", "{\"version_name\":\"1.0.0\",\"version_code\":1,"
                + "\"download_url\":\"http://x/d\",\"share_url\":\"http://x/s\"}");
        openMine(false);
        // share starts once the answer is in
        assertTrue(idleUntil(() -> {
            click(R.id.linear_personal_share);
            return shadowOf(activity).getNextStartedActivity() != null;
        }));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_personal_version_name_notification_pro).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_download_status).getVisibility());

        click(R.id.linear_personal_update_old);
        click(R.id.linear_personal_update_pro);
        // Null proves that neither update row started a page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, downloads().getRequestCount());
    }
}
