/*
 * Holds the login session in two static fields, token and userInfo, and mirrors them in MmkvStore
 * under "app_token_info" and "app_user_info". restoreSession loads both back; until it runs, the
 * fields hold an empty token and a blank UserInfo. saveToken updates AppStore's loginState. Both
 * logout paths wipe the fields and the store, post false, and announce the change on the default
 * EventBus.
 */
package app.click;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.business.api.login.UserInfoApi;
import com.business.base.net.HttpData;
import com.business.bean.UserInfo;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;

import app.account.viewmodel.AppStore;
import org.greenrobot.eventbus.EventBus;
import app.event.LoginEvent;
import app.event.LoginInfoUpdatedEvent;
import app.media.MmkvStore;

public final class UserSession {
    public static String token = "";
    public static UserInfo userInfo = new UserInfo();
    public interface UserInfoCallback {
        void onSuccess();
        void onFail();
    }

    public static final int getUserId() {
        Integer uid = userInfo.getUid();
        // A missing uid reads as 0.
        return uid != null ? uid: 0;
    }

    /**
     * Clears the session like logout, but posts LoginInfoUpdatedEvent, which does not say whether a token
     * was held.
     */
    public static final void forceLogout() {
        token = "";
        MmkvStore.getInstance().putString("app_token_info", "");
        userInfo = new UserInfo();
        MmkvStore.getInstance().putString("app_user_info", "");
        // postValue hands the value over to the main thread, so this can be called from any thread
        // and observers see it afterwards.
        AppStore.Companion.getInstance().loginState.postValue(false);
        EventBus eventBus = EventBus.getDefault();
        LoginInfoUpdatedEvent event = new LoginInfoUpdatedEvent();
        eventBus.post(event);
    }

    /**
     * The request is bound to the given lifecycle owner. On success the data is saved first and
     * then set on userInfoLiveData; a null result or null data leaves the saved user unchanged.
     */
    public static final void fetchUserInfo(LifecycleOwner context, UserInfoCallback callback) {
        EasyHttp.post(context)
                .api(new UserInfoApi())
                .request(new OnHttpListener<HttpData<UserInfo>>() {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfo> result) {
                        saveUserInfo(result != null ? result.getData() : null);
                        UserInfo data = result != null ? result.getData() : null;
                        AppStore.Companion.getInstance().userInfoLiveData.setValue(data);
                        if (callback != null) {
                            callback.onSuccess();
                        }

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // A NetworkException reaches the callback as onSuccess; only other errors
                        // reach onFail.
                        if (e instanceof NetworkException) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else if (callback != null) {
                            callback.onFail();
                        }

                    }
                });
    }

    public static boolean isVip() {
        boolean vip;
        label24: {
            // True only when is_vip is exactly 1; null, 0 or 2 all give false.
            Integer isVip = userInfo.getIs_vip();
            if (isVip != null) {
                int value = isVip;
                if (value == 1) {
                    vip = true;
                    break label24;
                }
            }
            vip = false;
        }

        return vip;
    }

    public static final void saveToken(String token) {
        UserSession.token = token;
        MmkvStore.getInstance().putString("app_token_info", token);
        // loginState turns true only for a non-empty token; null or "" gives false, while the
        // store receives the value unchanged.
        AppStore.Companion.getInstance().loginState.postValue(!TextUtils.isEmpty(token));
    }

    public static void saveUserInfo(UserInfo userInfo) {
        // A null argument is ignored, so both the field and the stored JSON are kept.
        if (userInfo != null) {
            UserSession.userInfo = userInfo;
            String json = GsonFactory.getSingletonGson().toJson((Object)userInfo);
            MmkvStore.getInstance().putString("app_user_info", json);
        }
    }

    public static final void logout() {
        boolean hadToken;
        // hadToken records whether a token existed before the wipe and travels on the LoginEvent.
        if (TextUtils.isEmpty(token)) {
            hadToken = false;
        } else {
            hadToken = true;
        }

        token = "";
        MmkvStore.getInstance().putString("app_token_info", "");
        userInfo = new UserInfo();
        MmkvStore.getInstance().putString("app_user_info", "");
        AppStore.Companion.getInstance().loginState.postValue(false);
        LoginEvent event = new LoginEvent();
        event.hadToken = hadToken;
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(event);
    }
    public static void restoreSession() {
        String json = MmkvStore.getInstance().getString("app_user_info", "");
        // Gson returns null for the empty default string, so with nothing stored the current
        // userInfo is kept.
        UserInfo  localUserInfo = GsonFactory.getSingletonGson().fromJson(json, UserInfo.class);
        if (localUserInfo != null) {
            userInfo = localUserInfo;
        }
        String savedToken = MmkvStore.getInstance().getString("app_token_info", "");
        // A null from the store becomes "", so token is not null after a restore.
        token = savedToken != null ? savedToken : "";
    }

    public static boolean isLoggedIn() {
        // Only the token decides this; userInfo is not checked.
        if (UserSession.token == null || "".equals(UserSession.token)) {
            return false;
        }
        return true;
    }
}
