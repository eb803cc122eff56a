/*
 * Shows the editor's web page tab: a web view with pull-to-refresh, plus a title, progress bar and
 * error layout that the presenter drives through the EditorSayView getters. initData sets the
 * title, registers this fragment as the refresh listener, and has the presenter set up the web
 * view and load the page. A pull goes to presenter.refresh. The web view follows the fragment's
 * pause, resume and destroy, and page events go to StatService. Presenter, web view, extra layout
 * and title view are static, so the last instance created or initialized sets them for all.
 */
package com.talrodor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.presenter.fpresenter.EditorSayPresenterImpl;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.EditorSayView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

//WEB TAB标签页
public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener, EditorSayView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Set by newInstance rather than from the layout; getTitleView hands it to the presenter.
     */
    private static TextView titleView;
    private static EditorSayPresenter presenter;
    private static LinearLayout extraLayout;// 额外的布局
    static AdvancedWebView webView;


    /**
     * 按键监听
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
        // Static, so the host can forward key presses without a fragment reference; initPresenter
        // must have run first, since presenter is null before that.
        return presenter.onKeyDown(keyCode, keyEvent); //自定义按键监听
    }

    public static IndexEditorSayFragment newInstance(String tag, LinearLayout extraLayout, TextView titleView) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        // These go into statics, not the arguments bundle, so creating another instance replaces
        // them for every existing one.
        IndexEditorSayFragment.extraLayout = extraLayout;
        IndexEditorSayFragment.titleView = titleView;
        return fragment;
    }

    @Override
    protected void onPauseStat() {
        super.onPauseStat();
        if (isStatStarted) {
            StatService.onPageEnd(activity.getApplicationContext(), "小编说");
        }
        // The web view pauses along with the statistics page end; it is null until inflateLayout
        // runs.
        if (webView != null) webView.onPause();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isInitialized) {//选中并且没有初始化过
        }
    }

    @Override
    protected void initData() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // initWebView runs before loadPage, so the first load uses the presenter's web view setup.
        presenter.initWebView();//设置web数据

        presenter.loadPage();//载入网页
    }

    //设置Presenter
    @Override
    public void initPresenter() {
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onResumeStat() {
        super.onResumeStat();
        StatService.onPageStart(activity.getApplicationContext(), "小编说");
        if (webView != null) webView.onResume();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // isInitialized is set before lazyLoad, so lazyLoad's check for a visible, uninitialized
        // fragment is false from here on.
        isInitialized = true;
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The web view is destroyed after unbinding; the static field still refers to it until the
        // next inflateLayout.
        webView.onDestroy();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getExtraLayout() {
        return extraLayout;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }
}
