/*
 * Loads the current user's profile, caches it and publishes the two balances to the view model.
 * Failures are swallowed by catch with no message. A token-invalidation reply logs the user out
 * and routes to phone login. Otherwise the payload is serialized to JSON, stored in MMKV under
 * "app_user_info", and parsed into UserInfo for the session. It is then read as a map, and
 * account_balance and ent_account_balance are each emitted as strings.
 */
package app.account.viewmodel

import app.click.AppHolder
import app.click.UserSession
import app.media.MmkvStore
import app.network.ApiClient
import com.business.bean.UserInfo
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.school.R
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class UserInfoCoroutine(val viewModel: AccountViewModel) {

    suspend operator fun invoke() {
        ApiClient.getInstance()
            .getUserInfo()
            .flowOn(Dispatchers.IO)
            .catch { }
            .collect { data ->
                if (data.isTokenInvalidation()) {
                    UserSession.logout()
                    Toaster.show(AppHolder.getInstance().application.getString(R.string.http_token_error))
                    PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity)
                    AppHolder.getInstance().activity?.finish()
                    return@collect
                }
                if (data.getData() == null) {
                    return@collect
                }

                // Round-tripping through Gson turns the untyped payload into a UserInfo. The same
                // JSON string is what gets persisted.
                val ur = GsonFactory.getSingletonGson().toJson(data.getData())
                if (ur != null) {
                    MmkvStore.getInstance().putString("app_user_info", ur)
                    val userInfo =
                        GsonFactory.getSingletonGson().fromJson(
                            ur,
                            UserInfo::class.java
                        )
                    if (userInfo != null) {
                        UserSession.saveUserInfo(userInfo)
                    }
                }

                // Balances are read from the payload by key and emitted with toString, so a value
                // of 12.5 arrives as "12.5".
                val accountMap = data.getData() as HashMap<*, *>?
                if (accountMap != null && accountMap.containsKey("account_balance")) {
                    val accountData = data.getData() as HashMap<*, *>
                    if (accountData["account_balance"] != null) {
                        viewModel.accountBalance.emit(accountData["account_balance"]!!.toString())
                    }
                }
                // This lookup is independent of the account balance, so either balance may be
                // emitted without the other.
                val entMap = data.getData() as HashMap<*, *>?
                if (entMap != null && entMap.containsKey("ent_account_balance")) {
                    val entData = data.getData() as HashMap<*, *>
                    if (entData["ent_account_balance"] != null) {
                        viewModel.entAccountBalance.emit(entData["ent_account_balance"]!!.toString())
                    }
                }
            }
    }
}
