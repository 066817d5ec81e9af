/*
 * Runs after the server confirms that the selected records were deleted. It drops the same ids
 * from the download list kept as JSON in MMKV under download_info_str, stopping each matching
 * download and deleting its local file. It then leaves edit mode and reloads the screen. The
 * activity's pendingList supplies the ids and is read but not cleared here.
 */
package app.callbacks

import android.app.DownloadManager
import android.content.Context
import android.view.View
import app.click.AppHolder
import app.media.DownloadUtilsKt.removeTask
import app.databinding.TitleBarBinding
import com.business.base.net.HttpData
import com.business.module.mine.activity.DownloadRecordActivity
import com.business.school.R
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import download.DownloadItem
import download.ListHolder
import app.media.MmkvStore
import java.io.File

class DeleteRecordHttpListener(private val activity: DownloadRecordActivity) : OnHttpListener<HttpData<Any>> {
    override fun onHttpSuccess(result: HttpData<Any>) {
        Toaster.show("删除成功")

        activity.pendingList?.toTypedArray()

        val json =
            MmkvStore.getInstance().getString("download_info_str", "")
        val holder = GsonFactory.getSingletonGson()
            .fromJson(json, ListHolder::class.java)

        // Kept entries are gathered into a new list that replaces holder.items, so only ids absent
        // from pendingList are written back.
        val items: MutableList<DownloadItem> = mutableListOf()
        holder?.items?.forEach {
            if (activity.pendingList!!.contains(it.id)) {
                // Cancel the system download or the in-app task, then delete the local file
                if (it.status == 0 && !it.useSystemDownloader) {
                    val downloadId: Long = it.downloadId
                    val disManager = AppHolder.getInstance().context
                        .getSystemService(Context.DOWNLOAD_SERVICE)
                        as DownloadManager
                    disManager.remove(downloadId)
                } else if (it.useSystemDownloader) {
                    removeTask(it.downloadId.toInt())
                }
                val target = File(it.localPath)
                target.delete()
            } else {
                items.add(it)
            }
        }
        holder?.items = items

        val holderJson = GsonFactory.getSingletonGson().toJson(holder)
        MmkvStore.getInstance().putString("download_info_str", holderJson)

        // Puts the screen back in browse mode with selection off, the list container hidden and
        // the title showing its edit label and unchecked icon. Data and storage usage are then
        // reloaded because files were removed.
        activity.adapter.selectMode = false
        activity.adapter.notifyDataSetChanged()
        activity.binding.listContainer.visibility = View.GONE
        (activity.binding.titleBar as TitleBarBinding).recordText.text = "编辑"
        val drawable = activity.resources
            .getDrawable(R.drawable.mine_play_record_nochoose)
        activity.binding.secondText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        activity.fetchData(true)
        activity.showStorageInfo()
    }

    override fun onHttpFail(e: Exception) {
    }
}
