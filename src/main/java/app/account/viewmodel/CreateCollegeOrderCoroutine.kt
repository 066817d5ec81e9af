/*
 * Places a college order for a model and publishes the new order id through the view model's
 * title. Upstream work runs on Dispatchers.IO. A thrown error ends in a toast: a cancellation
 * shows a fixed network-failure text, and any other error shows its own message or a generic one.
 * A token-invalid response logs out and redirects to phone login. Otherwise a non-empty order id
 * is emitted, and anything else toasts the server message or a fallback.
 */
package app.account.viewmodel

import com.business.bean.CreateOrderBean
import com.business.module.entrance.login.PhoneLoginActivity
import app.network.ApiClient
import com.business.network.bean.CreateCollegeOrderRequest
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

/**
 * The noticeText parameter shadows the view model member of the same name and is sent as
 * recommend_number; i becomes college_pay_type.
 */
suspend fun EClassViewModel.createCollegeOrderCoroutine(cid: Int, noticeText: String, i: Int) {
        ApiClient.getInstance().createCollegeOrder(
            CreateCollegeOrderRequest(
                model_id = cid,
                recommend_number = noticeText,
                college_pay_type = i
            )
        )
            .flowOn(Dispatchers.IO)
            .catch { e ->
                Toaster.show(
                    if (e is CancellationException) "网络状态异常，订单生成失败" else e.message ?: "订单生成失败"
                )
            }
            .collectLatest { response ->
                if (response.isTokenInvalidation()) {
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().context.getString(R.string.http_token_error))
                    PhoneLoginActivity.start(AppHolder.getInstance().activity)
                    AppHolder.getInstance().activity?.finish()
                } else {
                    val data: CreateOrderBean? = response.data
                    if (data != null && !StringUtils.isEmpty(data.order_id)) {
                        // The non-null assertion relies on the emptiness check just above having
                        // excluded a missing id.
                        title.emit(data.order_id!!)
                    } else {
                        Toaster.show(
                            if (StringUtils.isEmpty(response.message)) "订单生成错误" else response.message
                        )
                    }
                }
            }
    }
