/*
 * Shows the personal page of the index screen and hands its views and taps to a PersonalPresenter.
 * onCreateView inflates and binds the views, initListener sets click listeners and marks the page
 * prepared, and lazyLoad then asks the presenter to load data once the page is also visible. The
 * presenter reaches the bound views through the PersonalView getters, and onClick routes each
 * tapped row to one presenter call. onResumeStat and onPauseStat report page start and end to
 * StatService under one shared label.
 */
package com.talrodor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.PersonalView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.util.helper.CommonHelper;

/**
 * Acts as the passive side of a view–presenter pair. It holds no data of its own and leaves all
 * loading, updating, sharing and cache work to the presenter created in initPresenter.
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalView {

    /* Bind && Declare */

    private PersonalPresenter presenter;
    /**
     * Every field below is filled by the generated ViewBinder, which looks up exactly these ids.
     * Adding or renaming a field needs the same change there, or bind fails or leaves the field
     * null.
     */
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    /* Method */
    public static IndexPersonalFragment newInstance(String tag) {
        // Arguments are passed through setArguments rather than a constructor, so Android can
        // restore them when it recreates the fragment with its no-argument constructor.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void onPauseStat() {
        super.onPauseStat();
        // Page end is only reported while the page counts as visible, so it pairs with the start
        // reported in onResumeStat; an unmatched end is not sent.
        if (isStatStarted) {
            // The page label must equal the one in onResumeStat, or start and end are counted as
            // different pages.
            StatService.onPageEnd(activity.getApplicationContext(), "\u6211\u7684\u9875\u9762");
        }
    }
    @Override
    protected void lazyLoad() {
        // Both flags must hold. isPrepared is set only in initListener, so a call that comes
        // before the listeners are in place does nothing. presenter is created only in
        // initPresenter, so that must already have run, or loadData throws a NullPointerException.
        if (isVisible && isPrepared) {
            // Runs before every loadData call, each time the two flags allow a load.
            CommonHelper.prepare(activity);
            presenter.loadData();
        }
    }
    @Override
    protected void initListener() {
        // Twelve rows share this fragment as listener, and onClick tells them apart by view id.
        // Every field is null until onCreateView has bound it, so this must run after binding.
        linearToMyOrder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // The flag is set only after all listeners are attached, so the load started by the next
        // call never meets a half-wired page. If the page is already visible, data loads at once.
        isPrepared = true;
        lazyLoad();
    }
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its PersonalView, so the calls it makes back to
        // the getters below land on these bound fields.
        presenter = new PersonalPresenterImpl(this);
    }
    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is detached, so the presenter gets null at
        // those times.
        return getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout through inflateLayout; binding must run on that
        // returned view, before any listener is set on the bound fields.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }
    @Override
    protected void onResumeStat() {
        super.onResumeStat();
        // Reports the page start under the same label that onPauseStat uses for the end.
        StatService.onPageStart(activity.getApplicationContext(), "\u6211\u7684\u9875\u9762");
    }
    @Override
    public TextView getCacheSizeView() {
        // Like all view getters here, this returns null after onDestroyView, since unbind clears
        // the field.
        return tvPersonalCacheSize;
    }
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }
    @Override
    public LinearLayout getShareView() {
        return linearPersonalShare;
    }
    @Override
    public LinearLayout getUpdateOldView() {
        return linearPersonalUpdateOld;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the binder's unbind, after the base class has finished
        // its own teardown.
        ButterKnife.unbind(this);
    }
    @Override
    public TextView getVersionRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }
    @Override
    public LinearLayout getUpdateProView() {
        return linearPersonalUpdatePro;
    }
    @Override
    public TextView getVersionProView() {
        return tvPersonalVersionNamePro;
    }
    @Override
    public TextView getVersionOldView() {
        return tvPersonalVersionNameOld;
    }
    @Override
    public TextView getNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }
    @Override
    public TextView getNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }
    @Override
    public LinearLayout getDownloadStatusView() {
        return linearDownloadStatusPro;
    }
    @Override
    public TextView getAppUpdateStatusView() {
        return tv_personal_app_update_download_status;
    }
    @Override
    public LinearLayout getVersionNameProView() {
        return linearVersionNamePro;
    }
    @Override
    public TextView getVersionRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }
    @Override
    public void onClick(View v) {
        // Only the twelve rows given listeners in initListener can reach this method. Any other id
        // falls through the switch without action.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                // The four top rows call openPage, each with its own numeric code. For example, a
                // tap on linear_to_mycar sends 30001.
                presenter.openPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openPage(30004);
                break;
            case R.id.linear_personal_foot:
                // These rows only pass a code to trackClick; the fragment itself opens nothing for
                // them.
                presenter.trackClick(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.trackClick(20006);
                break;
            case R.id.linear_personal_service:
                presenter.trackClick(20007);
                break;
            case R.id.linear_personal_clear_cache:
                // The presenter is expected to write the new size into the view returned by
                // getCacheSizeView.
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update_old:
                // The "old" and "pro" update rows call separate presenter methods. Each group has
                // its own version, reminder and notification views exposed by the getters.
                presenter.updateOld();
                break;
            case R.id.linear_personal_update_pro:
                presenter.updatePro();
                break;
            case R.id.linear_personal_about_us:
                presenter.trackClick(20008);
                break;
        }
    }
    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key code except KEYCODE_BACK. Only keyCode is read, so event may
        // be null.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

}
