/*
 * Reacts to DownloadManager completion broadcasts in two ways. When the update flag is set and the
 * broadcast id equals the stored update id, it looks up the finished file and asks the user
 * through a dialog whether to install it. Any other completion is looked up by id, and its status
 * is written to the DownloadCache record: the path and size on success, or markFinished on
 * failure. Then a toast and a DownloadFinishedEvent follow.
 */
package download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.click.AppHolder
import app.dialog.CommonDialogs
import app.media.ApkDownloader
import app.media.ApkInstallCallback
import com.hjq.toast.Toaster
import event.DownloadFinishedEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URI
import java.util.Objects

/**
 * One receiver serves two cases: the app update download, whose id is the stored downloadId, while
 * ApkDownloader.isDownloading is set, and otherwise the cached media downloads.
 */
class DownloadCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (TextUtils.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.action)) {
            // Both sides default to -1, so a broadcast with no id still matches when no update id
            // was ever stored.
            if (ApkDownloader.isDownloading && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ==
                context.getSharedPreferences("com.example.mobiilesafeguard.utils.AutoUpdater", Context.MODE_PRIVATE)
                    .getLong("downloadId", -1)
            ) {
                // 获取保存的 downloadId
                val apkDownloader = ApkDownloader(context, "")
                // The flag is cleared before the dialog, so later completions take the media
                // branch.
                ApkDownloader.isDownloading = false
                val downloadId =
                    context.getSharedPreferences("com.example.mobiilesafeguard.utils.AutoUpdater", Context.MODE_PRIVATE)
                        .getLong(
                            "downloadId", -1
                        )
                Objects.toString(ApkDownloader.downloadManager.getUriForDownloadedFile(downloadId))
                // 获取 DownloadManager 实例
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                // 检查 downloadId 是否有效
                var file: File? = null
                // Skips the query when no id was stored, which leaves file null.
                if (downloadId != -1L) {
                    // 创建查询对象
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId) // 过滤下载任务的 ID
                    // Only a successful row is returned; for a failed update, file stays null and
                    // reaches ApkInstallCallback as null.
                    query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL) // 仅查找成功的下载
                    // 执行查询
                    val cursor = downloadManager.query(query)
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // 获取本地文件 URI
                            val uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            if (!TextUtils.isEmpty(uriString)) {
                                // Taking the Uri path drops the file scheme and leaves a plain
                                // filesystem path.
                                file = File(Uri.parse(uriString).path)
                            }
                        }
                        cursor.close()
                    }
                }
                file.toString()
                // Shown on the activity AppHolder currently holds; the install itself only runs
                // through ApkInstallCallback.
                CommonDialogs.showConcernDialog(
                    AppHolder.getInstance().activity,
                    "版本更新",
                    "是否更新新版本",
                    "取消",
                    "更新",
                    ApkInstallCallback(apkDownloader, file)
                )
            } else {
                // 获取下载任务的 ID
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // 获取 DownloadManager 对象
                val downloadManager = AppHolder.getInstance().context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // 创建查询对象
                val query = DownloadManager.Query()
                // A missing extra gives -1, which matches no record.
                query.setFilterById(id) // 根据 downloadId 过滤
                // 查询下载状态
                val cursor = downloadManager.query(query)
                // With no row, no record changes, but the toast and event below still fire.
                if (cursor.moveToFirst()) {
                    var filePath = ""
                    // 使用索引获取字段的值
                    when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // The local URI is a file URI; URI.create(...).path turns it into the
                            // absolute path stored as localPath.
                            val str = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            // 文件已下载完成
                            filePath = URI.create(str).path
                            // Size is read as an Int and saved with status 2.
                            val size = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            DownloadCache.markDownloadedTo(size, id, filePath)
                        }

                        // Only failure is handled besides success; pending, running or paused rows
                        // leave the record unchanged.
                        DownloadManager.STATUS_FAILED -> {
                            // 下载失败
                            DownloadCache.markFinished(id)
                        }
                    }
                }
                cursor.close()
                // The toast and the event fire for every completion broadcast in this branch,
                // whatever the status.
                Toaster.show("已缓存完成")
                EventBus.getDefault().post(DownloadFinishedEvent())
            }
        }
    }
}
