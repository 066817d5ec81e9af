package app.account.viewmodel

import com.business.bean.CreateOrderBean
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.network.ApiClient
import com.business.network.bean.CreateCollegeOrderRequest
import com.business.school.R
import com.business.utils.StringUtils
import com.hjq.toast.Toaster
import app.click.AppHolder
import app.click.UserSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Creates a college order with the notice text and pay type i. On success only the order id is
 * emitted to _title, not the whole body.
 */
suspend fun EClassViewModel.createCollegeOrderCoroutine(cid: Int, noticeText: String, i: Int) {
        // flowOn shifts just the request to IO, so the collector still runs in the caller's
        // context. catch covers upstream failures only.
        ApiClient.service().createCollegeOrder(
            CreateCollegeOrderRequest(
                college_id = cid,
                notice_text = noticeText,
                pay_type = i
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
                    // Logout happens first so the login screen starts without the invalid session.
                    // The activity finishes only if one is held.
                    UserSession.logout()
                    Toaster.show(AppHolder.instance().context.getString(R.string.http_token_error))
                    PhoneLoginActivity.start(AppHolder.instance().activity)
                    AppHolder.instance().activity?.finish()
                } else {
                    val data: CreateOrderBean? = response.data
                    // Success needs both data and a non-empty order id. Any other response shows
                    // the server message, or a fixed fallback when it is empty.
                    if (data != null && !StringUtils.isEmpty(data.order_id)) {
                        _title.emit(data.order_id!!)
                    } else {
                        Toaster.show(
                            if (StringUtils.isEmpty(response.message)) "订单生成错误" else response.message
                        )
                    }
                }
            }
    }
