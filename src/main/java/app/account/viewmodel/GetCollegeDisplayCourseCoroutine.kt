/*
 * Loads the courses shown for a college and reports the outcome through cancelled, errorMessage
 * and resetSignal. A cancellation emits true on cancelled, and other upstream errors emit their
 * message or an empty string. Each collected response first sets cancelled to false, then either
 * handles token invalidation or emits the course list.
 */
package app.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.business.network.bean.GetCollegeDetailRequest
import com.business.school.R
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.click.UserSession
import app.click.AppHolder
import com.business.module.entrance.login.PhoneLoginActivity
import app.network.ApiClient

internal fun EClassViewModel.getCollegeDisplayCourse(collegeId: Int) =
    viewModelScope.launch {
        val body = GetCollegeDetailRequest(col_id = collegeId)
        ApiClient.getInstance()
            .getCollegeDisplayCourse(body)
            .flowOn(Dispatchers.IO)
            .catch {
                if (it is kotlinx.coroutines.CancellationException) {
                    cancelled.emit(true)
                } else {
                    errorMessage.emit(it.message ?: "")
                }
            }
            .collect { result ->
                cancelled.emit(false)
                if (result.isTokenInvalidation) {
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().application.getString(R.string.http_token_error))
                    PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                    AppHolder.getInstance().activity?.finish()
                    return@collect
                }
                val data = result.data
                // Null and empty data both emit an empty list, so every response with a valid
                // token produces a list on resetSignal.
                if (null != data && data.isNotEmpty()) {
                    resetSignal.emit(data)
                } else {
                    resetSignal.emit(emptyList())
                }
            }
    }
