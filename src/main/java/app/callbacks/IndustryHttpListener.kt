/*
 * Stores the fetched industry list on both the activity and its adapter and redraws the list; a
 * failure shows a toast with the exception text.
 */
package app.callbacks

import com.business.base.net.HttpData
import com.business.bean.IndustryListBean
import com.business.module.mine.activity.IndustryActivity
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

class IndustryHttpListener(private val activity: IndustryActivity) : OnHttpListener<HttpData<IndustryListBean>> {
    override fun onHttpSuccess(result: HttpData<IndustryListBean>) {
        val list = result.data?.list as List<IndustryListBean.IndustryBean>
        activity.industries = list
        // If the adapter has not been created yet, only the activity's copy is set.
        activity.adapter?.let {
            it.industries = list
            it.notifyDataSetChanged()
        }
    }

    override fun onHttpFail(e: Exception) {
        Toaster.show("请求失败$e")
    }
}
