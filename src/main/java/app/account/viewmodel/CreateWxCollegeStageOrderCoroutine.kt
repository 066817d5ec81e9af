/*
 * Follows the same sequence as the plain college order but calls the stage order endpoint and
 * emits the payment data on paymentSignal. Upstream errors and token invalidation are handled the
 * same way: a toast for errors, or logout plus a jump to phone login with the current activity
 * finished.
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
 * 学段专业：创建微信支付订单
 */
internal fun EClassViewModel.createWxCollegeStageOrder(collegeId: Int, ) = viewModelScope.launch {
    val body = CreatePaymentCollegeOrderRequest(collegeId)
    ApiClient.getInstance()
        .createCollegeStageOrder(body)
        .flowOn(Dispatchers.IO)
        .catch {
            val msg = if (it is kotlinx.coroutines.CancellationException) {
                "网络状态异常，订单生成失败"
            } else {
                (it.message ?: "订单生成失败")
            }
            Toaster.show(msg)
        }.collect { result ->
            if (result.isTokenInvalidation) {
                UserSession.logout()
                Toaster.show(AppHolder.getInstance().application.getString(R.string.http_token_error))
                // The login screen is started with the current activity before that activity is
                // finished. The safe call skips finish when no activity is held.
                PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                AppHolder.getInstance().activity?.finish()
                return@collect
            }
            val data = result.data
            if (null != data) {
                paymentSignal.emit(data)
            } else {
                // When the message is empty, the fallback toast is shown and the lambda returns at
                // once, so the next toast runs only for a non-empty message.
                val errorMsg = if (StringUtils.isEmpty(result.message)) return@collect Toaster.show("支付失败") else result.message
                Toaster.show(errorMsg)
            }
        }
}
