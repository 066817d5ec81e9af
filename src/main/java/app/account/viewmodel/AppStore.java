/*
 * Keeps one app-wide AppStore, created when the class loads and reachable through
 * Companion.getInstance or the already initialized lazyInstance, which both return the same
 * object. Pages observe its LiveData for the current user and the login state.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.business.bean.UserInfo;

/**
 * 全局状态：当前用户信息与登录状态，供页面观察。
 */
public final class AppStore {

    public static final Companion Companion = new Companion();
    private static final AppStore INSTANCE = new AppStore();
    public static final kotlin.Lazy<AppStore> lazyInstance = kotlin.LazyKt.lazyOf(INSTANCE);

    public final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    /** true after a token is saved, false after logout; UserSession posts it. */
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    public static final class Companion {
        private Companion() {
        }

        public AppStore getInstance() {
            return INSTANCE;
        }
    }
}
