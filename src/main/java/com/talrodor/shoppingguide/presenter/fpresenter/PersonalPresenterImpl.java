/*
 * Runs the personal page. It shows the cache size and the installed version name, then asks the
 * API for the latest version; if that version is higher, it reveals the update reminders and
 * enables both update paths. It also opens pages by code, records clicks, clears the cache and
 * shares the app. The fetched version and the newer flag are set only by loadData's reply, so
 * share, updateOld and updatePro do nothing until a reply with data has arrived.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.response.ResponseUrl;
import com.talrodor.shoppingguide.model.response.ResponseVersion;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.PersonalView;
import com.talrodor.shoppingguide.util.helper.CommonHelper;
import com.xckj.stat.sdk.agent.StatAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the PersonalView.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    /**
     * One shared error handler prints the stack trace and leaves the page unchanged.
     */
    private static final Action1<Throwable> PRINT_ERROR = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            throwable.printStackTrace();
        }
    };
    private final PersonalView view;
    /**
     * This is set only by a successful version reply and stays null until then.
     */
    private ResponseVersion.Data version;
    /**
     * This is true only while the update reminders are shown, and it gates updateOld and
     * updatePro.
     */
    private boolean newer;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        // Passing false measures the cache without deleting anything.
        view.getCacheSizeView().setText(cacheSize(false));
        final PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so the checked exception is rethrown
            // unchecked rather than handled.
            throw new RuntimeException(e);
        }
        view.getVersionOldView().setText(info.versionName);
        view.getVersionProView().setText(info.versionName);
        // The reminders start hidden and the flag starts false until the reply shows a newer
        // build.
        showNewer(false);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("app/version"));
        ApiClient.getService("http://api.shopguide.example/").getVersion(ParamUtils.signParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseVersion>() {
                    @Override
                    public void call(ResponseVersion response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            version = response.getData();
                            // The version codes are compared as integers. A server code of 12
                            // against an installed 11 shows the reminders, while equal codes keep
                            // them hidden.
                            showNewer(version.getVersion_code() > info.versionCode);
                        }
                    }
                }, PRINT_ERROR);
    }

    private void showNewer(boolean newer) {
        this.newer = newer;
        int visibility = newer ? View.VISIBLE : View.GONE;
        view.getVersionRemindOldView().setVisibility(visibility);
        view.getVersionRemindProView().setVisibility(visibility);
        view.getNotificationOldView().setVisibility(visibility);
        view.getNotificationProView().setVisibility(visibility);
        view.getDownloadStatusView().setVisibility(visibility);
        // This runs only when newer is true, which is set only after version has been assigned.
        if (newer) {
            view.getAppUpdateStatusView().setText(view.getHostActivity()
                    .getString(R.string.mine_version_ready, version.getVersion_name()));
        }
    }

    @Override
    public void openPage(final int code) {
        final Activity activity = view.getHostActivity();
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("app/page"));
        // The code is sent as encoded text, and the same int is passed on to openUrl.
        params.put("code", ParamUtils.encode(String.valueOf(code)));
        ApiClient.getService("http://api.shopguide.example/").getPageUrl(ParamUtils.signParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUrl>() {
                    @Override
                    public void call(ResponseUrl response) {
                        // For any status other than 0, nothing is opened.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            CommonHelper.openUrl(activity, response.getData().getUrl(), code);
                        }
                    }
                }, PRINT_ERROR);
    }

    @Override
    public void trackClick(int code) {
        StatAgent.onClick(view.getHostActivity(), code);
    }

    @Override
    public void clearCache() {
        // The first call deletes the files and its returned size is discarded; the second call
        // measures what is left.
        cacheSize(true);
        view.getCacheSizeView().setText(cacheSize(false));
    }

    /** Size of the cache folders' files in a readable unit; delete removes them. */
    private String cacheSize(boolean delete) {
        Context context = view.getHostActivity();
        // Either cache directory may be null, and walk counts a null directory as 0.
        double size = walk(context.getCacheDir(), delete) + walk(context.getExternalCacheDir(), delete);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Dividing by 1024 steps up one unit each time and stops at GB. For example, 1536000 bytes
        // becomes 1500 KB, then 1.46 MB, shown as "1.5MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    private static long walk(File dir, boolean delete) {
        long size = 0;
        // listFiles gives null for a plain file or an unreadable directory, which counts as 0.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A directory's contents are walked, and deleted when asked, before the directory
                // itself, because File.delete removes only empty directories.
                size += file.isDirectory() ? walk(file, delete) : file.length();
                if (delete) {
                    file.delete();
                }
            }
        }
        return size;
    }

    @Override
    public void share() {
        // Sharing needs the share URL from the version reply.
        if (version == null) {
            return;
        }
        Activity activity = view.getHostActivity();
        String name = activity.getString(R.string.app_name);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The shared text is the app name, a space and the share URL.
        send.putExtra(Intent.EXTRA_TEXT, name + " " + version.getShare_url());
        activity.startActivity(Intent.createChooser(send, name));
    }

    @Override
    public void updateOld() {
        if (newer) {
            // The download URL is passed to CommonHelper.openUrl together with the new version
            // code.
            CommonHelper.openUrl(view.getHostActivity(), version.getDownload_url(), version.getVersion_code());
        }
    }

    @Override
    public void updatePro() {
        // The download URL is handed to the system DownloadManager.
        if (newer) {
            ((DownloadManager) view.getHostActivity().getSystemService(Context.DOWNLOAD_SERVICE))
                    .enqueue(new DownloadManager.Request(Uri.parse(version.getDownload_url())));
            // The status text changes once the download has been queued.
            view.getAppUpdateStatusView().setText(R.string.personal_download_status);
        }
    }
}
