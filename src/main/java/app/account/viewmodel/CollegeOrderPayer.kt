/*
 * Creates a college order for one college and class and reports the result. The two ids become a
 * request for ApiClient's createCollegeOrder flow, which runs upstream on Dispatchers.IO; collect
 * runs in the caller's context. An invalidated token logs out, opens phone login and finishes the
 * current activity. Code 0 emits true into the view model's loading flow. Any other code, or an
 * upstream exception, shows a toast. pay() suspends until the flow completes.
 */
package app.account.viewmodel

import app.click.AppHolder
import app.click.UserSession
import app.network.ApiClient
import util.StringUtils
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.network.bean.CreateAccountPaymentCollegeOrderRequest
import com.business.school.R
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

class CollegeOrderPayer(
    private val collegeId: Int,
    private val classId: Int,
    private val viewModel: EClassViewModel,
) {

    suspend fun pay() {
        val params = CreateAccountPaymentCollegeOrderRequest(collegeId, classId)
        ApiClient.getInstance()
            .createCollegeOrder(params)
            .flowOn(Dispatchers.IO)
            .catch {
                Toaster.show(
                    when (it) {
                        is CancellationException -> "网络状态异常，支付失败"
                        else -> it.message ?: "支付失败"
                    }
                )
            }
            .collect {
                if (it.isTokenInvalidation()) {
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().context.getString(R.string.http_token_error))
                    PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                    AppHolder.getInstance().activity?.finish()
                    // This return leaves the lambda for this response only, so the code check
                    // below is skipped and collection goes on with any later item.
                    return@collect
                }
                if (it.code == 0) {
                    viewModel.loading.emit(true)
                } else {
                    // A failure code with an empty message falls back to the fixed failure text.
                    Toaster.show(if (StringUtils.isEmpty(it.message)) "支付失败" else it.message)
                }
            }
    }
}
