/*
 * Receives the update dialog's outcome, and only onSuccess acts on it. onSuccess starts the
 * package download from HomeActivity.updateBean using the activity held in the field.
 */
package com.business.module.entrance.home;

import android.app.Activity;

import app.callback.ChoiceCallback;
import app.media.ApkDownloader;

/**
 * 版本更新对话框的回调：确认后用系统下载器下载新版本安装包。
 */
public final class HomeSuccessCallback implements ChoiceCallback {

    public final Activity activity;

    public HomeSuccessCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
    }

    @Override
    public void onSuccess() {
        // DownloadCompleteReceiver offers the install while this flag is set.
        ApkDownloader.isDownloading = true;
        // updateBean must be set before this runs. showUpdateDialog assigns it before building the
        // dialog that calls back here.
        new ApkDownloader(activity, HomeActivity.updateBean.getDownload_url()).downloadTask.run();
    }

    @Override
    public void onFaile() {
    }
}
