/*
 * Loads course detail for the current user, a course and a class, and passes it to
 * EClassViewModel's collegeDetailRefresh. The request also carries UserSession.getUserId(). It
 * goes through getCourseDetail, whose upstream runs on Dispatchers.IO. An invalidated token
 * triggers logout and the phone-login redirect. Any other response is forwarded, and load()
 * suspends until the flow ends.
 */
package app.account.viewmodel

import app.click.AppHolder
import app.click.UserSession
import app.network.ApiClient
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.network.bean.GetCourseDetailRequest
import com.business.school.R
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

class CourseDetailLoader(
    private val courseId: Int,
    private val classId: Int,
    private val viewModel: EClassViewModel,
) {

    suspend fun load() {
        // The user id is read each time load() is called, so a logout in between changes what is
        // sent.
        val params = GetCourseDetailRequest(UserSession.getUserId(), courseId, classId)
        ApiClient.getInstance()
            .getCourseDetail(params)
            .flowOn(Dispatchers.IO)
            .catch {
                // A failed call arrives as a CancellationException (CallFlowProducer wraps it);
                // any other upstream error shows its own message. catch does not cover failures
                // inside collect.
                Toaster.show(if (it is CancellationException) "网络断开连接，请检查网络设置" else it.message)
            }
            .collect {
                if (it.isTokenInvalidation()) {
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().context.getString(R.string.http_token_error))
                    PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                    AppHolder.getInstance().activity?.finish()
                    return@collect
                }
                // data is emitted as is, with no null check like CourseDetailFetcher's, so a
                // response without data reaches collegeDetailRefresh too.
                viewModel.collegeDetailRefresh.emit(it.data)
            }
    }
}
