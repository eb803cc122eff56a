/*
 * Shows an embedded web page whose address comes from the API. initWebView wires the reload button
 * and the web view callbacks that drive the progress bar, title text and error layout, so it
 * should run before loadPage for progress and errors to appear. loadPage fetches the address on an
 * IO thread and loads it on the main thread. refresh reloads whatever the web view already holds
 * and does not ask the API again.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.talrodor.shoppingguide.model.response.ResponseUrl;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.EditorSayView;
import com.talrodor.shoppingguide.util.log.LogUtil;
import im.delight.android.webview.AdvancedWebView;
import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the EditorSayView.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final EditorSayView view;

    public EditorSayPresenterImpl(EditorSayView view) {
        this.view = view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the back key and only when the web view's onBackPressed returns
        // false; any other key, or a true result from the web view, gives false.
        return keyCode == KeyEvent.KEYCODE_BACK && !view.getWebView().onBackPressed();
    }

    @Override
    public void initWebView() {
        // This presenter only ever hides the extra layout; nothing here shows it.
        view.getExtraLayout().setVisibility(View.GONE);
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole API lookup, not just a web view reload, so a failed
                // address lookup can also be retried.
                loadPage();
            }
        });
        AdvancedWebView webView = view.getWebView();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The WebChromeClient progress value is passed to the bar unchanged.
                view.getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                view.getTitleView().setText(title);
            }
        });
        webView.setListener(view.getHostActivity(), new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // The progress bar is visible only between a page's start and finish callbacks.
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(String url) {
                view.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                // A web page error shows the error layout, and only loadPage's success branch
                // hides it again.
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }

            // Download requests and external page requests get no handling and are dropped.
            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                    long contentLength, String contentDisposition, String userAgent) {
            }

            @Override
            public void onExternalPageRequest(String url) {
            }
        });
    }

    @Override
    public void loadPage() {
        // Each value is encoded on its own, and then the whole map is signed together with the
        // host activity.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("app/page"));
        params.put("code", ParamUtils.encode("40001"));
        // The request runs on an IO thread and its result comes back on the main thread, which
        // lets the callbacks touch views.
        ApiClient.getService("http://api.shopguide.example/").getPageUrl(ParamUtils.signParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUrl>() {
                    @Override
                    public void call(ResponseUrl response) {
                        // All four checks must pass. For example, a reply with status 0 but an
                        // empty url still ends in the error layout.
                        if (response != null && response.getStatus() == 0 && response.getData() != null
                                && !TextUtils.isEmpty(response.getData().getUrl())) {
                            LogUtil.log("EditorSayPresenterImpl_loadPage-->" + response.getData().getUrl());
                            // The error layout is hidden before loading, so a successful retry
                            // after a failure clears it.
                            view.getErrorLayout().setVisibility(View.GONE);
                            view.getWebView().loadUrl(response.getData().getUrl());
                        } else {
                            view.getErrorLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network failure ends the same way as a rejected reply.
                        throwable.printStackTrace();
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void refresh() {
        // The swipe spinner stops at once rather than waiting for the reload to finish.
        view.getWebView().reload();
        view.getSwipeLayout().setRefreshing(false);
    }
}
