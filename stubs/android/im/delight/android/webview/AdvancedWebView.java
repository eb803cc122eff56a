/*
 * Stand-in for the AdvancedWebView of the delight-im Android-AdvancedWebView library, which no
 * reachable registry serves: a WebView with JavaScript and DOM storage on that reports page
 * start, finish and errors, downloads, and links it cannot show itself (schemes other than web,
 * file, content, about, data and javascript URLs) to a Listener.
 * onResume() and onPause() are WebView's own; loadUrl is not changed.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private Listener listener;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new ForwardingClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                    String mimeType, long contentLength) {
                if (listener != null) {
                    String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                    listener.onDownloadRequested(url, fileName, mimeType, contentLength,
                            contentDisposition, userAgent);
                }
            }
        });
    }

    /** The activity is not needed by this stand-in (the library used it for file uploads). */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed
                ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /** Frees the WebView (WebView.destroy()); do not use it afterwards. */
    public void onDestroy() {
        destroy();
    }

    /**
     * Goes one page back when there is one and returns false (the back press is used up);
     * returns true when there is nothing to go back to.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /** Passes the page events on to the listener. */
    private class ForwardingClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.onPageFinished(url);
            }
        }

        /** Called for errors of the main page (newer WebViews route them here too). */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null) {
                listener.onPageError(errorCode, description, failingUrl);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (URLUtil.isValidUrl(url) || URLUtil.isDataUrl(url)) {
                return false;
            }
            if (listener != null) {
                listener.onExternalPageRequest(url);
            }
            return true;
        }
    }
}
