/*
 * Launches, in the view model scope, a college order request whose flow runs upstream on the IO
 * dispatcher. Upstream failures become toasts. An invalid token logs the user out, opens phone
 * login and finishes the current activity. Returned payment data is emitted on clearSignal.
 */
package app.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.business.network.bean.CreatePaymentCollegeOrderRequest
import com.business.school.R
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.click.AppHolder
import app.click.UserSession
import com.business.module.entrance.login.PhoneLoginActivity
import util.StringUtils
import app.network.ApiClient

/**
 * 创建「微信专业」购买订单
 */
internal fun EClassViewModel.createWxCollegeOrder(collegeId: Int) = viewModelScope.launch {
    val requestBean = CreatePaymentCollegeOrderRequest(order_id = collegeId)

    ApiClient.getInstance().createCollegeOrder(requestBean).flowOn(Dispatchers.IO)
        .catch {
            // A cancellation shows a fixed network-state message. Any other error shows its own
            // message, or a generic text when that message is null.
            val msg = if (it is kotlinx.coroutines.CancellationException) {
                "网络状态异常，订单生成失败"
            } else {
                it.message ?: "订单生成失败"
            }
            Toaster.show(msg)
        }.collect { response ->
            if (response.isTokenInvalidation) {
                UserSession.logout()
                Toaster.show(AppHolder.getInstance().application.getString(R.string.http_token_error))
                PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                AppHolder.getInstance().activity?.finish()
                // Returning here stops the response handling, so nothing is emitted after logout.
                return@collect
            }
            val paymentInfo = response.data
            if (paymentInfo != null) {
                clearSignal.emit(paymentInfo)
            } else {
                // An empty server message is replaced by a fixed payment-failure text.
                val errorMsg = if (StringUtils.isEmpty(response.message)) "支付失败" else response.message
                Toaster.show(errorMsg)
            }
        }
}
