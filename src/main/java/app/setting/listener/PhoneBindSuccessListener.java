/*
 * Closes the phone-binding screen after the server accepts the binding. It first posts
 * LoginInfoUpdatedEvent and UserInfoChangedEvent so that EventBus subscribers can reload account
 * data.
 */
package app.setting.listener;

import com.business.base.net.HttpData;
import com.business.module.mine.setting.PhoneBindActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import org.greenrobot.eventbus.EventBus;
import app.event.LoginInfoUpdatedEvent;
import app.event.UserInfoChangedEvent;

/**
 * 手机绑定成功监听器
 */
public final class PhoneBindSuccessListener implements OnHttpListener<HttpData<Object>> {

    public final PhoneBindActivity activity;

    public PhoneBindSuccessListener(PhoneBindActivity act) {
        this.activity = act;
    }

    @Override
    public void onHttpSuccess(HttpData<Object> result) {
        HttpData<Object> httpData = result;
        Toaster.show("");
        // Both events are posted before finish(), so subscribers receive them even though this
        // screen then closes.
        EventBus.getDefault().post(new LoginInfoUpdatedEvent());
        EventBus.getDefault().post(new UserInfoChangedEvent());
        activity.finish();
    }

    @Override
    public void onHttpFail(Exception exception) {
        // The message is concatenated into a string, so a null message is shown as "null".
        Toaster.show("" + (exception != null ? exception.getMessage() : null));
    }
}
