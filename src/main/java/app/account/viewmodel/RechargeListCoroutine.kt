/*
 * Fetches one page of recharge records and publishes it to the view model's rechargeList flow.
 * Invoking runs the request flow on the IO dispatcher and shows the error message as a toast when
 * the request fails. A token-invalidation reply logs the user out and opens phone login without
 * emitting anything. Any other reply emits one list: the returned records, or an empty list.
 */
package app.account.viewmodel

import app.click.AppHolder
import app.click.UserSession
import app.network.ApiClient
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.network.bean.RechargeListBean
import com.business.network.bean.RechargeListRequest
import com.business.network.bean.RechargeListResponse
import com.business.school.R
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class RechargeListCoroutine(val page: Int, val pageSize: Int, val viewModel: AccountViewModel) {

    suspend operator fun invoke() {

        val rechargeListRequest = RechargeListRequest(page, pageSize)
        ApiClient.getInstance()
            .rechargeList(rechargeListRequest)
            .flowOn(Dispatchers.IO)
            .catch { exception -> Toaster.show(exception.message.toString()) }
            .collect { data ->
                if (data.isTokenInvalidation()) {
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().application.getString(R.string.http_token_error))
                    PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                    // The ?. call skips finishing when no current activity is held.
                    AppHolder.getInstance().activity?.finish()
                    return@collect
                }
                if (data.getData() != null) {
                    val rechargeList = data.getData() as RechargeListResponse
                    if (rechargeList.list.isNotEmpty()) {
                        val rechargeListBeans = rechargeList.list
                        viewModel.rechargeList.emit(rechargeListBeans)
                        return@collect
                    }
                }
                // Reached when the data is null or its list is empty, so observers still receive a
                // value.
                val rechargeListBeans = emptyList<RechargeListBean>()
                viewModel.rechargeList.emit(rechargeListBeans)
            }
    }
}
