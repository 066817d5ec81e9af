/*
 * Requests a payment order for one order id from ApiClient and passes the returned order string to
 * EClassViewModel through its orderResultFlow. Whatever collects that flow can then carry on with
 * the payment. The request flow runs on Dispatchers.IO. Failures and empty data end in a toast,
 * while an invalid token logs the user out and opens phone login.
 */
package app.account.viewmodel

import com.business.module.entrance.login.PhoneLoginActivity
import com.business.network.bean.CreatePaymentCollegeOrderRequest
import com.business.school.R
import com.hjq.toast.Toaster
import app.click.AppHolder
import app.click.UserSession
import app.network.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * 支付宝订单生成
 */
class AliOrderCreator (orderId: Int, viewModel: EClassViewModel){
    private var orderId = 0
    private var viewModel: EClassViewModel

    init {
        this.orderId = orderId
        this.viewModel = viewModel
    }

    /**
     * Suspends until the request flow finishes, and the emit below also suspends while
     * orderResultFlow collectors take the value, so call it from a coroutine.
     */
    suspend fun execute(){
        ApiClient.getInstance()
            .createPaymentCollegeOrder(CreatePaymentCollegeOrderRequest(orderId))
            .flowOn(Dispatchers.IO)
            .catch {
                // Cancellation gets a fixed network-state message; any other error shows its own
                // message, or a generic failure text when the message is null.
                Toaster.show(if (it is CancellationException){
                    "网络状态异常，订单生成失败"
                }else{
                    "${it.message?:"订单生成失败"}"
                })
            }.collect {

                when {
                    it.isTokenInvalidation() -> {
                        // token
                        UserSession.logout()
                        Toaster.show(AppHolder.getInstance().context.getString(R.string.http_token_error))
                        PhoneLoginActivity.start(AppHolder.getInstance().activity)
                        // The current activity, if there is one, is finished only after the login
                        // screen is started.
                        AppHolder.getInstance().activity?.finish()
                    }

                    else -> {
                        val orderStr = it.getData()

                        if (orderStr != null) {
                            // orderResultFlow has no replay, so the order string is dropped if
                            // nothing collects it at this moment.
                            viewModel.orderResultFlow.emit(orderStr)
                        } else {
                            Toaster.show(
                                if (it.message.isNullOrEmpty()){
                                    "支付失败"
                                }else{
                                    it.message
                                }
                            )
                        }
                    }
                }
            }
    }
}
