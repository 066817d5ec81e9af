/*
 * Queues an APK download through the system DownloadManager and stores the returned download id in
 * shared preferences under the key downloadId. The work lives in the downloadTask Runnable, which
 * reads url and context when it runs, not when it is created. Each run also replaces the static
 * downloadManager.
 */
package app.media;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.business.module.entrance.home.HomeActivity;

public final class ApkDownloader {
    public static DownloadManager downloadManager;
    public static boolean isDownloading;

    @NonNull
    public final Context context;
    @NonNull
    public String url = "";

    public ApkDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public final Runnable downloadTask = new Runnable() {
        @Override
        public final void run() {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // 设置通知标题
            String title = "示例课堂 V" + HomeActivity.updateBean.getVersion_num();
            request.setTitle(title);

            // 设置描述信息
            String description = "正在下载更新...";
            request.setDescription(description);
            // 明确指定MIME类型
            request.setMimeType("application/vnd.android.package-archive");


            // 设置保存路径，并且生成唯一的文件名
            String fileName = "/business_school-release" + System.currentTimeMillis() + ".apk"; // 生成唯一的文件名
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName); // 保存为 .apk 文件

            // 获取 DownloadManager 实例
            String downloadDir = Environment.DIRECTORY_DOWNLOADS;
            ApkDownloader.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // 将任务加入下载队列，并获取任务的唯一 ID (downloadId)
            long downloadId = ApkDownloader.downloadManager.enqueue(request); // 获取唯一标识符

            // 存储 downloadId
            SharedPreferences.Editor editor = context.getSharedPreferences("com.example.mobiilesafeguard.utils.AutoUpdater", Context.MODE_PRIVATE).edit();
            editor.putLong("downloadId", downloadId);
            editor.apply();
        }
    };

}
