/*
 * Holds the shared flows through which the online-course screens get course details, titles,
 * payment and order results, and loading, ready, cancel and error states. Most internal
 * MutableSharedFlows have a public alias that is the same object, so emitters and collectors share
 * one stream. getCollegeDetail loads a course and publishes the first returned item into the
 * replayed detail flow. clearAllFlow pushes empty or default values into every flow except
 * collegeDetailRefresh. All work runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package app.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.network.bean.GetCollegeDetailRequest
import com.business.school.R
import com.hjq.toast.Toaster
import app.click.AppHolder
import app.click.UserSession
import app.network.ApiClient
import com.business.bean.CreateWXOrderBean
import com.business.bean.RecommendDetailBean
import com.business.bean.SchoolBean
import com.business.network.bean.CollegeDisplayCourseBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 描述：在线课程相关
 */
class EClassViewModel : ViewModel() {

    /**
     * Replays the last detail to new collectors, so a screen that subscribes after the load still
     * gets it; clearAllFlow replaces it with null.
     */
    internal val collegeDetail =
       MutableSharedFlow<SchoolBean.SchoolDetailBean?>(replay = 1)
    /**
     * Same instance as collegeDetail, typed as MutableSharedFlow, so code using this name can emit
     * as well as collect.
     */
    val collegeDetailFlow = collegeDetail

    /**
     * No replay, so an emission reaches only collectors active at that moment; clearAllFlow does
     * not reset this flow.
     */
    internal val collegeDetailRefresh = MutableSharedFlow<RecommendDetailBean?>()
    val collegeDetailRefreshFlow = collegeDetailRefresh


    /**
     * Replays the last course list, and clearAllFlow sets it to an empty list.
     */
    internal val resetSignal =
        MutableSharedFlow<List<CollegeDisplayCourseBean>>(replay = 1)
    val resetSignalFlow = resetSignal

    /**
     * Like the flows below, it has no replay or buffer, so emit waits for active collectors and
     * the value is lost when none are subscribed.
     */
    internal val title =
        MutableSharedFlow<String>()
    val titleFlow = title

    internal val subtitle =
        MutableSharedFlow<String>()
    val subtitleFlow = subtitle
    internal val clearSignal =
        MutableSharedFlow<CreateWXOrderBean?>()
    val clearSignalFlow = clearSignal
    internal val paymentSignal =
        MutableSharedFlow<CreateWXOrderBean?>()
    val paymentSignalFlow = paymentSignal
    /**
     * Receives the order string from AliOrderCreator; clearAllFlow emits an empty string here
     * rather than null.
     */
    internal val orderResult =
        MutableSharedFlow<String?>()
    val orderResultFlow = orderResult
    internal val noticeText =
        MutableSharedFlow<String>()
    val noticeTextFlow = noticeText
    internal val loading =
        MutableSharedFlow<Boolean>()
    val loadingFlow = loading
    internal val ready =
        MutableSharedFlow<Boolean>()
    val readyFlow = ready
    internal val cancelled =
        MutableSharedFlow<Boolean>()
    val cancelledFlow = cancelled
    /**
     * Has no public alias, so only code in this module reaches it; getCollegeDetail sends an empty
     * string for an exception without a message.
     */
    internal val errorMessage =
        MutableSharedFlow<String?>()

    /**
     * 清除所有
     */
    fun clearAllFlow(){
        // Emits in order inside one coroutine, and each emit suspends on slow collectors, so later
        // flows are reset only after earlier values are delivered.
        viewModelScope.launch {
            collegeDetail.emit(null)
            resetSignal.emit(emptyList())
            title.emit("")
            subtitle.emit("")
            clearSignal.emit(null)
            paymentSignal.emit(null)
            orderResult.emit("")
            noticeText.emit("")
            loading.emit(false)
            ready.emit(false)
            cancelled.emit(false)
            errorMessage.emit("")
        }
    }



    /**
     * 获得课程详情
     */
    @Suppress("UNUSED")
    fun getCollegeDetail(collegeId: Int) {

        // Runs in viewModelScope, so clearing the ViewModel cancels the request.
        viewModelScope.launch {
            ApiClient.getInstance()
                .getCollegeDetail(GetCollegeDetailRequest(collegeId))
                .flowOn(Dispatchers.IO)
                .catch {
                    // A failure is reported either through cancelled or through errorMessage,
                    // never both.
                    if (it is CancellationException){
                        cancelled.emit(true)
                    }else{
                        errorMessage.emit(it.message ?: "")
                    }
                }
                .collect{
                    // Every received response first resets cancelled, token failures included.
                    cancelled.emit(false)
                    when {
                        // Logs out, shows the token error string, starts phone login and finishes
                        // the current activity if there is one.
                        it.isTokenInvalidation() -> {
                            // token
                            UserSession.logout()
                            Toaster.show(AppHolder.getInstance().context.getString(R.string.http_token_error))
                            PhoneLoginActivity.start(AppHolder.getInstance().activity)
                            AppHolder.getInstance().activity?.finish()
                        }

                        else -> {
                            // Only element 0 is published; a two-item list emits its first item,
                            // while null or empty data shows a toast and leaves collegeDetail
                            // unchanged.
                            if (it.getData()!=null&&it.getData()!!.isNotEmpty()){
                                collegeDetail.emit(it.getData()!![0])
                            }else{
                                Toaster.show("课程信息为空")
                            }

                        }
                    }
                }
        }
    }

    companion object {

        /**
         * Lets Java callers invoke it statically; it launches in the given ViewModel's scope and
         * passes an empty string as the second argument, together with the given price.
         */
        @JvmStatic
        @Suppress("UNUSED")
        fun startCollegeAction(viewModel: EClassViewModel, orderId: Int, travelOrderPrice: Int){
            viewModel.apply {
                viewModelScope.launch {
                    createCollegeOrderCoroutine(orderId, "", travelOrderPrice)
                }
            }
        }
    }
}
