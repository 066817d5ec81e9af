package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.business.module.entrance.home.HomeActivity;

import app.callback.ChoiceCallback;
import app.click.AppHolder;

import java.io.File;

/**
 * Handles ChoiceCallback results for an update APK: onSuccess hands apkFile to the system
 * installer through a FileProvider URI, onFaile shuts the whole app down when updateBean's level
 * type is 1, and onChoice does nothing.
 */
public final class ApkInstallCallback implements ChoiceCallback {
    public final ApkDownloader downloader;
    public final File apkFile;

    public ApkInstallCallback(ApkDownloader apkDownloader, File file) {
        downloader = apkDownloader;
        apkFile = file;
    }

    @Override
    public final void onChoice(int choice) {

    }    @Override
    public final void onSuccess() {
        Context context = downloader.context;
        File apkFile = this.apkFile;
        try {
            Intent intent = new Intent();
            // 使用 FileProvider 获取 APK 文件的 URI
            Uri uri = FileProvider.getUriForFile(context, "com.business.fileprovider", apkFile);

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 在新任务中启动
            intent.setAction(Intent.ACTION_VIEW); // 启动安装界面

            // 启动安装
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent); // 启动安装界面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFaile() {

        // With level type 1 every activity tracked by AppHolder is finished and the process is
        // killed; any other level leaves the app running.
        if (HomeActivity.updateBean.getLevel_type()==1){
            AppHolder.getInstance().finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());  // 杀掉应用进程
            System.exit(0);
        }

    }
}
