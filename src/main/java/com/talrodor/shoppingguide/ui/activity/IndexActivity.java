package com.talrodor.shoppingguide.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.cache.prefs.CurrentClassifyStore;
import com.talrodor.shoppingguide.model.response.ResponseIndexConfig;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.talrodor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.talrodor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.talrodor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.talrodor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Start screen: six bottom tabs (Today, 9.9, DDQ, Half price, Editor, Mine), one shown at a time.
 */
public class IndexActivity extends Activity implements View.OnClickListener {

    /** Intent extra naming a category to open in the Today tab. */
    public static final String EXTRA_CATEGORY_ID = "cid";
    /** Set when a category jump waits for the Today tab's categories to load. */
    public static boolean pushJumpPending = false;

    /**
     * The order fixes each tab's index. That index is also the fragment tag, the case in createTab
     * and the case in onKeyDown, so reorder all three together.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_today, R.id.tv_tab_nine, R.id.tv_tab_ddq,
            R.id.tv_tab_half, R.id.tv_tab_editor, R.id.tv_tab_personal};

    /**
     * A slot stays null until its tab is first shown. From then on it holds that fragment.
     */
    private final Fragment[] tabFragments = new Fragment[TAB_IDS.length];
    private final TextView[] tabViews = new TextView[TAB_IDS.length];
    /**
     * It is -1 while no tab has been shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;
    private String halfBannerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Tab 0 is shown unless a restored fragment was left visible.
        int shown = 0;
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabViews[i] = (TextView) findViewById(TAB_IDS[i]);
            tabViews[i].setOnClickListener(this);
            // After a rotation the restored tabs are taken up again; the one not hidden stays shown.
            tabFragments[i] = getFragmentManager().findFragmentByTag(String.valueOf(i));
            if (tabFragments[i] != null && !tabFragments[i].isHidden()) {
                shown = i;
            }
        }
        // This runs before showTab, so a category jump in the starting intent is saved and flagged
        // before the Today tab can be created.
        handleCategoryIntent(getIntent());
        // The answer comes later, so a half-price tab made before it arrives gets a null banner
        // URL.
        loadConfig();
        showTab(shown);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent.
        setIntent(intent);
        if (handleCategoryIntent(intent)) {
            showTab(0);
            // Before the tabs have loaded, showTabs makes the jump once they have.
            if (IndexTodayNewsFragment.viewPager.getAdapter() != null) {
                IndexTodayNewsFragment.handlePushNavigation();
            }
        }
    }

    private boolean handleCategoryIntent(Intent intent) {
        // A null intent, a missing extra or an empty cid all return false and leave the store and
        // the flag untouched.
        String cid = intent == null ? null : intent.getStringExtra(EXTRA_CATEGORY_ID);
        if (TextUtils.isEmpty(cid)) {
            return false;
        }
        CurrentClassifyStore.saveCid(getApplicationContext(), cid);
        pushJumpPending = true;
        return true;
    }

    /** The half-price tab's banner comes with the index settings. */
    private void loadConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("index/config"));
        ApiClient.getService("http://api.shopguide.example/").getIndexConfig(ParamUtils.signParams(params, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseIndexConfig>() {
                    @Override
                    public void call(ResponseIndexConfig response) {
                        // Only status 0 with data sets the banner. A failure or any other status
                        // leaves the previous value, which is null at first.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            halfBannerUrl = response.getData().getHalf_banner();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("today");
            case 1:
                return new IndexNineNineFragment();
            case 2:
                return IndexDdqFragment.newInstance("ddq");
            case 3:
                // Takes the banner URL as it stands now. A config answer that arrives later never
                // reaches a tab already made.
                return EveryRushFragment.newInstance("half", halfBannerUrl);
            case 4:
                return IndexEditorSayFragment.newInstance("editor",
                        (LinearLayout) findViewById(R.id.linear_index_title_extra),
                        (TextView) findViewById(R.id.tv_index_title));
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    /** Shows the tab at index and hides the others; a tab's fragment is made on its first show. */
    public void showTab(int index) {
        // Reselecting the shown tab does nothing, so its fragment is neither re-added nor
        // re-shown. index must be 0 to 5.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabFragments[currentTab]);
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = createTab(index);
            transaction.add(R.id.frame_index_content, tabFragments[index], String.valueOf(index));
        } else {
            transaction.show(tabFragments[index]);
        }
        // Allowing state loss keeps a switch made after onSaveInstanceState from throwing, but
        // such a switch may not survive a restore.
        transaction.commitAllowingStateLoss();
        // Runs the transaction now, so a newly added tab is attached and has its views before
        // showTab returns. onNewIntent relies on this for the Today tab's pager.
        getFragmentManager().executePendingTransactions();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        currentTab = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                showTab(i);
            }
        }
    }

    /** Back goes first to the shown tab's key method, true there means handled; other keys go on. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Keys other than back map to -1 and reach no tab. Tabs 1 and 3 have no back handling
        // here.
        switch (keyCode == KeyEvent.KEYCODE_BACK ? currentTab : -1) {
            case 0:
                handled = IndexTodayNewsFragment.onBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexEditorSayFragment.handleKeyDown(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                break;
        }
        // Back that no tab handled falls to the activity's default handling.
        return handled || super.onKeyDown(keyCode, event);
    }
}
