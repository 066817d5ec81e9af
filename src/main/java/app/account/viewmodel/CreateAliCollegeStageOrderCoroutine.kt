/*
 * Creates a payment order for a college stage and hands the returned data to the view model's
 * noticeText. The request flow runs on Dispatchers.IO, while collection stays in the caller's
 * coroutine. A failed request becomes a toast. An invalid token logs the user out and sends them
 * to phone login. Any other response either emits its data or toasts the server message.
 */
package app.account.viewmodel

import com.business.module.entrance.login.PhoneLoginActivity
import app.network.ApiClient
import com.business.network.bean.CreatePaymentCollegeOrderRequest
import com.business.school.R
import util.StringUtils
import com.hjq.toast.Toaster
import app.click.AppHolder
import app.click.UserSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun EClassViewModel.createAliCollegeStageOrderCoroutine(cid: Int) {
        // Only exceptions raised by the request flow reach catch below; an exception thrown inside
        // the collector goes to the caller. cid is sent as order_id.
        ApiClient.getInstance().createPaymentCollegeOrder(
            CreatePaymentCollegeOrderRequest(order_id = cid)
        )
            .flowOn(Dispatchers.IO)
            .catch { e ->
                Toaster.show(if (e is CancellationException) "网络状态异常，订单生成失败" else e.message ?: "订单生成失败")
            }
            .collectLatest { response ->
                if (response.isTokenInvalidation()) {
                    // The session is cleared first, then the current activity, if any, is finished
                    // so it is not left behind the login screen.
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().context.getString(R.string.http_token_error))
                    PhoneLoginActivity.start(AppHolder.getInstance().activity)
                    AppHolder.getInstance().activity?.finish()
                } else {
                    val data = response.data
                    if (data != null) {
                        noticeText.emit(data)
                    } else {
                        // Falls back to a fixed payment-failure text when the server message is
                        // empty.
                        Toaster.show(
                            if (StringUtils.isEmpty(response.message)) "支付失败" else response.message
                        )
                    }
                }
            }
    }
