/*
 * Fetches details for one course within a class and publishes them to a VideoPlayViewModel. The
 * request built from the two ids goes through getCourseDetails, with the upstream moved to
 * Dispatchers.IO. Each response is first checked for token invalidation, which logs out, starts
 * phone login and finishes the activity. Otherwise its data is emitted into collegeDetail. fetch()
 * suspends until the flow completes.
 */
package app.account.viewmodel

import app.click.AppHolder
import app.click.UserSession
import app.network.ApiClient
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.network.bean.GetCourseDetailsRequest
import com.business.school.R
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

class CourseDetailFetcher(
    private val courseId: Int,
    private val classId: Int,
    private val viewModel: VideoPlayViewModel,
) {

    suspend fun fetch() {
        val params = GetCourseDetailsRequest(courseId, classId)
        ApiClient.getInstance()
            .getCourseDetails(params)
            .flowOn(Dispatchers.IO)
            .catch {
                // Unlike the payers, there is no default text here, so an exception with a null
                // message passes null to Toaster.show.
                Toaster.show(
                    when (it) {
                        is CancellationException -> "网络状态异常"
                        else -> it.message
                    }
                )
            }
            .collect {
                if (it.isTokenInvalidation()) {
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().context.getString(R.string.http_token_error))
                    PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                    AppHolder.getInstance().activity?.finish()
                    return@collect
                }
                // A response without data only shows a toast, and collegeDetail receives nothing
                // for it, so observers keep their previous value.
                if (it.data == null) {
                    Toaster.show("课程信息为空")
                } else {
                    viewModel.collegeDetail.emit(it.data!!)
                }
            }
    }
}
