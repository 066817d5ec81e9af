/*
 * Asks the server, through ApiClient, for the auth data of one class and column, and records the
 * answer in the shared AuthState. Null or empty data, or any exception while reading it, reports
 * false to authCallback. When is_open is false both flags are set and nothing is reported;
 * otherwise each listed number 21 or 22 sets its flag before true is reported.
 */
package app.media

import auth.AuthState
import com.business.api.find.ClassAuthApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.network.ApiClient

class ClassAuthManager {

    suspend fun CoroutineScope.getClassAuth(class_id: Int, col_id: Int) {
        try {
            val get_class_auth =
                async { ApiClient.getInstance().request(ClassAuthApi().setClassId(class_id).setColId(col_id)) }.await()
            if ((get_class_auth.data as Map<*, *>?).isNullOrEmpty()) {
                AuthState.authCallback?.onResult(false)
                return
            }
            // When "is_open" is false both auth flags are set and no callback is fired
            if (!((get_class_auth.data as HashMap<*, *>?)?.get("is_open") as Boolean)) {
                AuthState.auth21 = true
                AuthState.auth22 = true
                return
            }
            // Auth numbers arrive as doubles
            for (value in (get_class_auth.data as HashMap<*, *>?)?.get("auth") as List<*>) {
                // For example 22.0 becomes "22" and sets auth22; flags already set to true are
                // never cleared here.
                val authNO: String = (value as Double).toInt().toString()
                if (authNO == "21") {
                    AuthState.auth21 = true
                } else if (authNO == "22") {
                    AuthState.auth22 = true
                }
            }
            AuthState.authCallback?.onResult(true)
        } catch (e: Exception) {
            AuthState.authCallback?.onResult(false)
        }
    }
}
