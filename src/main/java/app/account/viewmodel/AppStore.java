package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.business.bean.UserInfo;

/**
 * 全局状态：当前用户信息，供页面观察。
 */
public final class AppStore {

    public static final Companion Companion = new Companion();
    private static final AppStore INSTANCE = new AppStore();

    public final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();

    public static final class Companion {
        private Companion() {
        }

        public AppStore getInstance() {
            return INSTANCE;
        }
    }
}
