/*
 * Finishes a phone number change by ending the session. After a successful request the user is
 * logged out, the change is posted on the default EventBus, the phone login screen opens and the
 * settings screens are closed.
 */
package app.setting.listener;

import android.content.Intent;

import app.click.AppHolder;
import app.click.UserSession;

import com.business.base.net.HttpData;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.PhoneChangeSecondActivity;
import com.business.module.mine.setting.SettingActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;
import app.event.LoginInfoUpdatedEvent;

public final class ChangePhoneListener implements OnHttpListener<HttpData<Object>> {
    public final PhoneChangeSecondActivity activity;

    public ChangePhoneListener(PhoneChangeSecondActivity self) {
        this.activity = self;
    }

    public final void onHttpSuccess(HttpData<Object> obj) {
        HttpData httpData = (HttpData) obj;
        Toaster.show("更换成功，需重新登录");
        // Logout runs before the event is posted, so subscribers to LoginInfoUpdatedEvent run
        // after the session was cleared.
        UserSession.forceLogout();
        LoginInfoUpdatedEvent loginEvent = new LoginInfoUpdatedEvent();
        EventBus.getDefault().post(loginEvent);
        PhoneChangeSecondActivity self = this.activity;
        self.startActivity(new Intent(self, PhoneLoginActivity.class));
        // SettingActivity and AccountSafeActivity are closed through AppHolder, and this screen
        // last, leaving the login screen on top.
        AppHolder.getInstance().finishActivity(SettingActivity.class);
        AppHolder.getInstance().finishActivity(AccountSafeActivity.class);
        self.finish();
    }

    public final void onHttpFail(Exception exc) {
        Toaster.show("更换失败," + (exc != null ? exc.getMessage() : null));
    }
}
