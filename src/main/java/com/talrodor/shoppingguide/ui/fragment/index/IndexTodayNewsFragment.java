/*
 * Shows the today-news part of the index screen: a title bar, a tab strip over a paging view, a
 * drop-down category pop, error and reload views, a draggable floating ad and an effects web view.
 * inflateLayout finds most views into static fields, and onCreateView binds the rest through
 * ButterKnife; initView, which relies on both having run, wires the listeners and asks the static
 * TodayNewsPresenter from initPresenter to set up the title, tabs, float button, effects and ad.
 * The presenter reaches the views through the TodayFragmentView getters. Static methods such as
 * reloadAll, handlePushNavigation and onBackKey let other classes act on the same state from
 * outside. The pop is opened and closed only by togglePop, which tracks it in popState.
 */
package com.talrodor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.cache.prefs.CurrentClassifyStore;
import com.talrodor.shoppingguide.model.db.Today_Classify;
import com.talrodor.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.fragment.contract.TodayFragmentView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.widget.DragFloatView;
import com.talrodor.shoppingguide.ui.widget.HackyViewPager;
import com.talrodor.shoppingguide.ui.widget.XWebView;
import com.talrodor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talrodor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

public class IndexTodayNewsFragment extends BaseFragment implements View
        .OnClickListener, TodayFragmentView {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    /**
     * These static views are set in inflateLayout and read by static methods and getters elsewhere.
     * They stay null until the first inflateLayout, and are not cleared in onDestroyView, so they
     * may point at a destroyed view tree.
     */
    public static HackyViewPager viewPager;
    private static TextView floatNumTotal;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatToTop;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout todayPop;
    private static View cutLine;
    /**
     * Unlike the static views, this is per instance: initView finds it inside the tab indicator it
     * inflates into tab, and the presenter reads it through getTabLayout.
     */
    private CustomTabLayout tabLayout;
    private static TextView currentNumText;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTop() {
        return floatToTop;
    }

    private static ImageView deployImage;
    private static GridView deployGrid;
    private static Animation deployAnim;
    private static Animation popAnim;
    private static Animation popDismissAnim;
    private static TextView chosenTypeText;
    private static View popCloseView;
    /**
     * 0 means the category pop is closed and 1 means it is open; initView starts it at 0,
     * togglePop changes it, and the deploy button click decides from it whether to open or close.
     */
    private static int popState;
    private static LinearLayout linearTitleTodayNew;
    /**
     * Shared by every static method here; each initPresenter call replaces it with a presenter for
     * the newest instance, and the static methods throw a NullPointerException if none has been
     * created yet.
     */
    private static TodayNewsPresenter presenter;
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Reloads only the tab data, unlike reloadAll.
     */
    public static void refreshPresenter() {
        presenter.loadTabData();
    }

    /**
     * Called with true from onVisible and with false from onInvisible, and only when a listener is
     * set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    private IndexTodayNewsFragment.VisibilityListener visibilityListener;

    /**
     * Order is title, then tabs, then the floating ad, then the effects page. All go through the
     * static presenter, so this needs initPresenter to have run first.
     */
    public static void reloadAll() {
        presenter.initTitle();
        presenter.loadTabData();
        presenter.loadFloatAd();
        presenter.initWebEffects();
    }

    /**
     * Holds whether the last handlePushNavigation call found both an inflated pop and a pending
     * push from IndexActivity; the jump itself does not clear it, only onDestroyView does.
     */
    public static boolean pushPending = false;

    /**
     * 处理 push 导航
     */
    public static void handlePushNavigation() {
        pushPending = (todayPop != null && IndexActivity.pushJumpPending);
        if (pushPending) {
            togglePop(false);
            // If the presenter's list is null, the size() log on the next line throws before the
            // null check runs.
            List<Today_Classify> todayClassifyList = TodayNewsPresenter.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            // Pages are offset by one from the list: entry i maps to page i+1, and page 0 is used
            // when no cid matches. The loop does not stop at a match, so the last match wins; for
            // cids "3", "7", "9" and a stored cid of "7", i is 1 and the pager moves to page 2.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = CurrentClassifyStore.getCid(activity.getApplicationContext());
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (todayClassifyList.get(i).getCid().equals(cid)) {
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // The activity flag is cleared before the jump so that a later call does not repeat
            // it.
            IndexActivity.pushJumpPending = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * pop 类型选择
     * @param position
     */
    private void selectPage(int position) {
        // Closes the pop first, then uses the grid position as the pager index as it is.
        togglePop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when the key has been handled here: back closes the pop when it is shown, while
     * back with the pop hidden returns false so the caller can handle it. Any other key code
     * leaves the result true.
     */
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (todayPop.isShown()) {
                    togglePop(false);
                } else {
                    result = false;
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * pop 类型选择事件
     */
    private void setupGridItemClick() {
        // This runs from the deploy click just before togglePop(true), so the presenter's
        // initDeployGrid runs and the listener is set again on every open.
        presenter.initDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick closes the pop, moves the pager and hides the floating button block.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 索搜事件
     */
    private void onSearchClick() {
        // Records a statistics event before closing the pop and handing off to the presenter.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePop(false);
        presenter.toSearch();
    }

    /**
     * 返回当前 fragment
     *
     * @return
     */
    @Override
    public BaseFragment getFragment() {
        return IndexTodayNewsFragment.this;
    }

    @Override
    public void initPresenter() {
        presenter = new TodayNewsPresenter(this);
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every @Bind field to null, so the getters that return those fields give
        // null afterwards.
        ButterKnife.unbind(this);
        //清空记录
        CurrentClassifyStore.saveCid(activity.getApplicationContext(), "-1");
        //清空分发的 push 数据
        pushPending = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the view is stored as rootView, and every
        // static view below is taken from it, replacing those of any earlier instance.
        View v = inflater.inflate(R.layout.fragment_index_today, container, false);
        this.rootView = v;
        viewPager = (HackyViewPager) v.findViewById(R.id.viewpager);
        todayPop = (LinearLayout) v.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) v.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) v.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = (TextView) v.findViewById(R.id.tv_today_chose_type);
        popCloseView = v.findViewById(R.id.view_pop_close);
        currentNumText = (TextView) v.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) v.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = (LinearLayout) v.findViewById(R.id.linear_float_btn_num);
        floatToTop = (LinearLayout) v.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) v.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) v.findViewById(R.id.linear_title_today_new);
        // 分割线
        cutLine = v.findViewById(R.id.view_cut_line);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return v;
    }

    @Override
    protected void initView() {
        // tab is passed as parent only for layout parameters; the indicator is added on the next
        // line, and the CustomTabLayout is then looked up inside it.
        View tabIndicator = LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(tabIndicator);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Needs the presenter from initPresenter and the views from inflateLayout and ButterKnife;
        // the title, tabs, float button, effects page and ad are then set up in this order.
        presenter.initTitle();
        presenter.loadTabData();
        presenter.initFloatButton();
        presenter.initWebEffects();
        presenter.loadFloatAd();
        linearTitleTodayRec.setOnClickListener(this);
        // pop 默认关闭状态
        popState = 0;
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deployAnim is assigned here before togglePop, which calls reset on it, and this
                // click is the only place that calls togglePop(true).
                deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(deployAnim);
                // 根据pop状态，进行pop的开关
                if (popState == 0) {
                    setupGridItemClick();
                    togglePop(true);
                } else if (popState == 1) {
                    togglePop(false);
                    // Only this closing path also makes the pager non-focusable.
                    viewPager.setFocusable(false);
                }
            }
        });
        // 0 is a fully transparent ARGB colour, so whatever lies behind the web view shows
        // through.
        web_wg_index_effects.setBackgroundColor(0);
        web_wg_index_effects.setWebChromeClient(new IndexTodayNewsWebChromeClient(this));
    }

    /**
     * pop开关
     *
     * @param isShow
     */
    private static void togglePop(boolean isShow) {
        // Opening runs anim_rorate_deploy_0_180 on deployImage, shows the pop, animates the grid
        // in and shows the chosen-type text. Closing runs only when the pop is shown on screen;
        // otherwise the call does nothing and popState keeps its value.
        if (isShow) {
            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(deployAnim);
            todayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnim);
            chosenTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else if (todayPop.isShown()) {
            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            deployImage.startAnimation(deployAnim);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
            deployGrid.startAnimation(popAnim);
            popDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
            popAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // chosenTypeText is hidden as soon as the grid's dismiss animation starts, not
                    // when it ends.
                    chosenTypeText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    popCloseView.setClickable(true);
                    todayPop.setVisibility(View.GONE);
                }
            });
            // popState becomes 0 at once, while todayPop stays visible until the dismiss animation
            // ends, so isShown is still true during that time.
            popState = 0;
        }
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getHotSearchDescText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public WebView getEffectsWebView() {
        return web_wg_index_effects;
    }

    @Override
    public View getEffectsFrame() {
        return relative_web_effects_bac;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        // The listener is told only after the base class has handled the change.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // isPrepared comes from the base class; the end log is written only once it is set.
        if (isPrepared) {
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search area is handled; initView registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }
}
