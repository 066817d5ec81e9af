/*
 * Keeps a list of download records as one Gson JSON string in MMKV under "download_info_str", and
 * every method reads the whole ListHolder, changes the matching DownloadItems and writes the whole
 * list back. The add methods create a record only when no stored item has the same taskId. They
 * start the transfer with startDownload or the platform DownloadManager and store the id that call
 * returns as downloadId and the generated file name as localPath. DownloadCompleteReceiver later
 * finds records by that downloadId and sets status 2 with the real path and size, or status 1.
 * cancelUnfinished moves records still at status 0 to 3.
 */
package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.click.AppHolder
import app.media.MmkvStore
import app.media.DownloadUtilsKt.pauseTask
import app.media.DownloadUtilsKt.startDownload
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster

object DownloadCache {
    /**
     * 读取
     */
    fun getTaskStatus(taskId: Int): Int {
        val holder = GsonFactory.getSingletonGson().fromJson(
            MmkvStore.getInstance().getString("download_info_str", ""),
            ListHolder::class.java
        )
        var currStatus = -1
        holder?.items?.forEach {
            if (it.taskId == taskId) {
                currStatus = it.status
            }
        }
        return currStatus
    }

    /**
     * 标记下载完成
     */
    fun markFinished(downloadId: Long) {
        val holder = GsonFactory.getSingletonGson().fromJson(
            MmkvStore.getInstance().getString("download_info_str", ""),
            ListHolder::class.java
        )
        holder?.let {
            it.items?.forEach { item ->
                if (item.downloadId == downloadId) {
                    item.status = 1
                }
            }
            val json = GsonFactory.getSingletonGson().toJson(holder)
            MmkvStore.getInstance().putString("download_info_str", json)
        }
    }

    /**
     * 标记下载到某路径
     */
    fun markDownloadedTo(totalSize: Int, downloadId: Long, localPath: String) {
        val holder = GsonFactory.getSingletonGson().fromJson(
            MmkvStore.getInstance().getString("download_info_str", ""),
            ListHolder::class.java
        )
        holder?.let {
            it.items?.forEach { item ->
                if (item.downloadId == downloadId) {
                    item.localPath = localPath
                    item.totalSize = totalSize
                    item.status = 2
                }
            }
            val json = GsonFactory.getSingletonGson().toJson(holder)
            MmkvStore.getInstance().putString("download_info_str", json)
        }
    }

    /**
     * 转存合集
     */
    fun addToCache(
        taskId: Int,
        sourceType: Int,
        mediaType: Int,
        title: String?,
        imgUrl: String?,
        fileUrl: String?,
        list: List<*>?,
        collectionTitle: String,
        collectionImg: String,
        videoTime: String,
        isPay: Boolean
    ) {
        // Like addDownloadTask, but the record is flagged as a collection entry, only the size of
        // list is kept, and startDownload is always used. A null store, or a holder without items,
        // is replaced by an empty list so the insert has somewhere to go.
        var holder = GsonFactory.getSingletonGson().fromJson(
            MmkvStore.getInstance().getString("download_info_str", ""),
            ListHolder::class.java
        )
        if (holder == null) {
            holder = ListHolder()
        }
        if (holder.items == null) {
            holder.items = ArrayList()
        }
        var existedData: DownloadItem? = null
        // A record with the same taskId stops the whole insert, so no second download starts and
        // no toast shows.
        for (item in holder.items!!) {
            if (item.taskId == taskId) {
                existedData = item
            }
        }
        if (existedData == null) { // 未在缓存中
            val insertData = DownloadItem()
            insertData.taskId = taskId
            insertData.sourceType = sourceType
            insertData.isCollection = true
            // Temporary value that the id returned by startDownload replaces below.
            insertData.downloadId = System.currentTimeMillis()
            insertData.title = title
            insertData.mediaType = mediaType
            insertData.imagePath = imgUrl
            insertData.videoTime = videoTime
            insertData.isPaid = isPay
            insertData.collectionTitle = collectionTitle
            insertData.collectionImg = collectionImg
            // A null list is stored as size 0.
            insertData.collectionSize = list?.size ?: 0
            insertData.status = 0
            // 判断类型
            insertData.fileUrl = fileUrl
            var fileName = ""
            // mediaType 3 gets an .mp3 name and every other value an .mp4 name; with a clock of
            // 1000 ms and taskId 42 the audio name is "1000音频42.mp3".
            if (mediaType == 3) {
                // 音频
                fileName = System.currentTimeMillis().toString() + "音频" + taskId + ".mp3"
            } else {
                // 视频
                fileName = System.currentTimeMillis().toString() + "视频" + taskId + ".mp4"
            }
            insertData.useSystemDownloader = true
            // 添加到下载
            val id = startDownload(fileUrl, fileName)
            insertData.downloadId = id
            insertData.localPath = fileName
            // Inserting at index 0 keeps the newest record first.
            holder.items!!.add(0, insertData)
            Toaster.show("已加入缓存")
        }
        // 更新本地
        val json = GsonFactory.getSingletonGson().toJson(holder)
        MmkvStore.getInstance().putString("download_info_str", json)
    }

    /**
     * 添加下载 系统自带的
     */
    fun enqueueDownload(url: String?, fileName: String?): Long {
        // Queues a platform DownloadManager transfer into the app-specific external Downloads
        // folder under fileName. The returned id is the value ACTION_DOWNLOAD_COMPLETE later
        // carries in EXTRA_DOWNLOAD_ID.
        val downloadRequest = DownloadManager.Request(Uri.parse(url))
        // 设置允许使用的网络类型
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        // 设置通知栏标题
        downloadRequest.setTitle("文件下载")
        downloadRequest.setDescription("正在下载文件").setNotificationVisibility(
            DownloadManager.Request
                .VISIBILITY_VISIBLE
        )
        // 设置文件存放目录
        val context: Context = AppHolder.getInstance().context
        downloadRequest.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return downloadManager.enqueue(downloadRequest)
    }

    /**
     * 添加下载
     *
     * @param isHidden               是否隐藏
     * @param useSystemDownloader    为 false 时使用系统 DownloadManager 下载
     */
    fun addDownloadTask(
        taskId: Int,
        sourceType: Int,
        mediaType: Int,
        title: String,
        imagePath: String,
        fileUrl: String,
        videoTime: String,
        isPay: Boolean,
        isHidden: Boolean,
        quality: Int,
        useSystemDownloader: Boolean
    ) {
        // Same null and empty-store handling as addToCache, so the first task ever added creates
        // the holder.
        var holder = GsonFactory.getSingletonGson().fromJson(
            MmkvStore.getInstance().getString("download_info_str", ""),
            ListHolder::class.java
        )
        if (holder == null) {
            holder = ListHolder()
        }
        if (holder.items == null) {
            holder.items = ArrayList()
        }
        var existedData: DownloadItem? = null
        // Matching is by taskId only, so a repeat request with another quality or URL for the same
        // task is ignored.
        for (item in holder.items!!) {
            if (item.taskId == taskId) {
                existedData = item
            }
        }
        if (existedData == null) { // 未在缓存中
            val insertData = DownloadItem()
            insertData.taskId = taskId
            insertData.sourceType = sourceType
            insertData.isCollection = false
            insertData.downloadId = System.currentTimeMillis()
            insertData.title = title
            insertData.mediaType = mediaType
            insertData.imagePath = imagePath
            insertData.videoTime = videoTime
            insertData.isPaid = isPay
            insertData.status = 0
            // 隐藏字段
            insertData.isHidden = isHidden
            // 判断类型
            insertData.fileUrl = fileUrl
            var fileName = ""
            if (mediaType == 3) {
                // 音频
                fileName = System.currentTimeMillis().toString() + "音频" + taskId + ".mp3"
            } else {
                // 视频
                fileName = System.currentTimeMillis().toString() + "视频" + taskId + ".mp4"
            }
            insertData.quality = quality
            // True sends the file through startDownload and marks the record, which lets
            // cancelUnfinished pause it. False uses enqueueDownload, whose id returns in the
            // completion broadcast.
            val dId = if (useSystemDownloader) {
                insertData.useSystemDownloader = true
                startDownload(fileUrl, fileName)
            } else {
                insertData.useSystemDownloader = false
                enqueueDownload(fileUrl, fileName)
            }
            insertData.downloadId = dId
            insertData.localPath = fileName
            holder.items!!.add(0, insertData)
            Toaster.show("已加入缓存")
        }
        // 更新本地
        val json = GsonFactory.getSingletonGson().toJson(holder)
        MmkvStore.getInstance().putString("download_info_str", json)
    }

    /**
     * 添加下载
     * 重载
     */
    fun addDownloadTaskSimple(
        taskId: Int,
        sourceType: Int,
        mediaType: Int,
        title: String,
        imgUrl: String,
        fileUrl: String,
        videoTime: String,
        isPay: Boolean
    ) {
        // Fixed values: not hidden, quality 0, startDownload path.
        addDownloadTask(taskId, sourceType, mediaType, title, imgUrl, fileUrl, videoTime, isPay, false, 0, true)
    }

    /**
     * 取消或暂停所有未完成的下载
     */
    @JvmStatic
    fun cancelUnfinished(shouldPause: Boolean) {
        // Only records still at status 0 change, to 3. Pausing happens only when shouldPause is
        // true and the record was started through startDownload, with downloadId narrowed to Int
        // for pauseTask. DownloadManager transfers only get the new status.
        val holder = GsonFactory.getSingletonGson().fromJson(
            MmkvStore.getInstance().getString("download_info_str", ""),
            ListHolder::class.java
        )
        holder?.let {
            it.items?.forEach { item ->
                if (item.status == 0) {
                    item.status = 3
                    if (shouldPause && item.useSystemDownloader) {
                        pauseTask(item.downloadId.toInt())
                    }
                }
            }
        }
        val json = GsonFactory.getSingletonGson().toJson(holder)
        MmkvStore.getInstance().putString("download_info_str", json)
    }
}
