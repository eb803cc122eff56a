package com.talrodor.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire skips it unless named with -Dtest): starts the
 * API stand-in, launches IndexActivity, then taps each bottom tab, writes a screenshot of it under
 * target/screens and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart extends AppTestSupport {

    /**
     * TABS and NAMES pair by index, so NAMES[i] names the screenshot of TABS[i]. Keep both the
     * same length and order.
     */
    private static final int[] TABS = {R.id.tv_tab_today, R.id.tv_tab_nine, R.id.tv_tab_ddq,
            R.id.tv_tab_half, R.id.tv_tab_editor, R.id.tv_tab_personal};
    private static final String[] NAMES = {"today", "nine", "ddq", "half", "editor", "personal"};

    @Test
    public void run() throws IOException {
        IndexActivity activity = startIndex(null);
        System.out.println("API stand-in: " + server.baseUrl());
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            // Each tab gets about 2 s (40 rounds of idle plus 50 ms) for its answers before it is
            // drawn.
            settle();
            screenshot(activity, NAMES[i]);
        }
    }

    /** Lets requests, images and countdowns land for a while. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            idle();
            sleep(50);
        }
    }

    /**
     * Draws the whole window into name.png, then prints the texts shown and the addresses of any
     * web pages.
     */
    protected static void screenshot(IndexActivity activity, String name) throws IOException {
        View decor = decor(activity);
        // The decor's size comes from the @Config qualifiers, so every screenshot has the same
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screens.dir system property overrides the target/screens default.
        File file = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        // Creates the folder on the first run; an existing folder is left as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " -> " + file);
        System.out.println(String.join(" | ", shownTexts(decor)));
        printPageUrls(decor);
    }

    /** Web views draw nothing here: print the address each shown one was asked to load. */
    private static void printPageUrls(View view) {
        // Hidden branches are skipped, so only the web view of the tab on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            System.out.println("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printPageUrls(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
