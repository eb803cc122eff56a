package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What the Mine tab's presenter reaches in its fragment.
 */
public interface PersonalView {
    Activity getHostActivity();
    TextView getCacheSizeView();
    LinearLayout getShareView();
    LinearLayout getUpdateOldView();
    TextView getVersionRemindOldView();
    LinearLayout getUpdateProView();
    TextView getVersionProView();
    TextView getVersionOldView();
    TextView getNotificationProView();
    TextView getNotificationOldView();
    LinearLayout getDownloadStatusView();
    TextView getAppUpdateStatusView();
    LinearLayout getVersionNameProView();
    TextView getVersionRemindProView();
    ImageView getTopLogoView();
}
