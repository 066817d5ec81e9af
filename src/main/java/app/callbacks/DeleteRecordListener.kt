/*
 * When the user confirms the choice, posts the ids in the activity's pendingList to the
 * delete-play-record API and hands the response to DeleteRecordHttpListener; the failure and
 * choice callbacks do nothing.
 */
package app.callbacks

import app.callback.ChoiceCallback
import com.business.api.mine.DeletePlayRecordApi
import com.business.module.mine.activity.DownloadRecordActivity
import com.hjq.http.EasyHttp

class DeleteRecordListener(private val activity: DownloadRecordActivity) : ChoiceCallback {

    override fun onSuccess() {
        activity.pendingList?.toTypedArray()
        EasyHttp.post(activity)
            .api(DeletePlayRecordApi().setArray(activity.pendingList?.toIntArray()))
            .request(DeleteRecordHttpListener(activity))
    }

    override fun onFaile() {

    }

    override fun onChoice(index: Int) {

    }

}
