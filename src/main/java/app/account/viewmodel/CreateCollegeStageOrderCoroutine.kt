/*
 * Places a college order for one stage of a model and publishes the result to subtitle. The
 * request runs on Dispatchers.IO, and collectLatest consumes responses in the calling coroutine,
 * so the function returns only when the flow finishes. Exceptions from the request surface as a
 * toast. An invalid token clears the session, opens phone login and finishes the current activity.
 * A reply lacking a non-empty order id toasts the server message or a generic order-error text.
 */
package app.account.viewmodel

import com.business.bean.CreateOrderBean
import com.business.module.entrance.login.PhoneLoginActivity
import app.network.ApiClient
import com.business.network.bean.CreateCollegeStageOrderRequest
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
 * payTypeId is sent as stage_id and pay_type as college_pay_type. On success only the order id reaches
 * _subtitle.
 */
suspend fun EClassViewModel.createCollegeStageOrderCoroutine(
        cid: Int,
        payTypeId: Int,
        pay_type: Int
    ) {
        ApiClient.getInstance().createCollegeStageOrder(
            CreateCollegeStageOrderRequest(
                model_id = cid,
                stage_id = payTypeId,
                college_pay_type = pay_type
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
                    // Both a null body and an empty order id count as failure and take the toast
                    // branch.
                    val data: CreateOrderBean? = response.data
                    if (data != null && !StringUtils.isEmpty(data.order_id)) {
                        subtitle.emit(data.order_id)
                    } else {
                        Toaster.show(
                            if (StringUtils.isEmpty(response.message)) "订单生成错误" else response.message
                        )
                    }
                }
            }
    }
