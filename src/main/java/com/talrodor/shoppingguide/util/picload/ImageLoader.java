package com.talrodor.shoppingguide.util.picload;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture from its address into an ImageView with Glide. */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** An empty url clears the view; a null context falls back to the view's own. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels a load still pending for this view, so an earlier url cannot land
            // after the view is emptied.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Context ctx = context != null ? context : imageView.getContext();
        // The application context ties the request to the app rather than to an activity's
        // lifecycle.
        Glide.with(ctx.getApplicationContext()).load(url).into(imageView);
    }
}
