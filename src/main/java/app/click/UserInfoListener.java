/*
 * HTTP callback for a user-info request. On success it sets the returned data on AppStore's
 * userInfoLiveData. The callback then gets onSuccess after a success or a NetworkException, and
 * onFail after any other failure.
 */
package app.click;

import androidx.lifecycle.MutableLiveData;

import com.business.base.net.HttpData;
import com.business.bean.UserInfo;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;

import app.account.viewmodel.AppStore;

/**
 * Pushes the fetched user to userInfoLiveData only. The session and the stored user info are left
 * unchanged.
 */
public final class UserInfoListener implements OnHttpListener<HttpData<UserInfo>> {
    public final UserSession.UserInfoCallback callback = null;

    @Override
    public void onHttpSuccess(HttpData<UserInfo> result) {
        ((MutableLiveData) AppStore.Companion.getInstance().userInfoLiveData).setValue(result.getData());
        if (callback != null) {
            callback.onSuccess();
        }

    }

    @Override
    public void onHttpFail(Exception e) {
        if (e instanceof NetworkException) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFail();
        }

    }
}
