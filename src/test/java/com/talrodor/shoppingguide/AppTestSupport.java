package com.talrodor.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.shoppingguide.stub.ApiStubServer;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the Robolectric tests and the start run: the API stand-in on this machine, the app
 * pointed at it, and helpers to wait for answers and read the screen.
 */
public abstract class AppTestSupport {

    protected static ApiStubServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiStubServer.start(Paths.get("stubs/server/data"));
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServer() {
        // The failing switch and the two static push flags would otherwise carry over between
        // tests in the same JVM.
        server.setFailing(false);
        IndexActivity.pushJumpPending = false;
        IndexTodayNewsFragment.pushPending = false;
    }

    /** Lets the answers still on their way land in this test, not in the next one's screens. */
    @After
    public void drainAnswers() {
        // Stops only when a 100 ms pause brings no new request. A screen that keeps asking keeps
        // this loop going.
        int asked;
        do {
            asked = server.requests().size();
            sleep(100);
            idle();
        } while (asked != server.requests().size());
    }

    /** The controller of the last started IndexActivity, to take it through its lifecycle. */
    protected static ActivityController<IndexActivity> indexController;

    protected static IndexActivity startIndex(Intent intent) {
        indexController = intent == null
                ? Robolectric.buildActivity(IndexActivity.class)
                : Robolectric.buildActivity(IndexActivity.class, intent);
        // setup() takes the activity through create, start and resume until it is visible.
        IndexActivity activity = indexController.setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected static boolean idleUntil(BooleanSupplier condition) {
        // Gives up after 100 rounds, about 5 s of sleeping, and returns false so the caller's
        // assert reports it.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(50);
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and a hidden view hides everything under it.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The first shown view under root whose text is exactly text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so spans on the text do not matter.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list until its row at position shows, as a user would, and returns the row. */
    protected static View row(RecyclerView list, int position) {
        // A negative position counts from the end: -1 is the last row.
        int at = position < 0 ? list.getAdapter().getItemCount() + position : position;
        list.scrollToPosition(at);
        // The scroll lays the row out only when the main looper runs, so this waits for it.
        idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        // If the row never shows, the holder is null and this throws.
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
