/*
 * Finishes the password-reset flow once the server accepts the new password. The outcome depends
 * on two activity fields. An empty phone (old-password mode) logs the user out and opens
 * EmailLoginActivity. In code mode, hasPassword, set by PasswordCheckListener, decides whether the
 * user is logged out and sent to PassWordLoginActivity or only sees a confirmation.
 */
package app.setting.listener;

import android.content.Intent;

import app.click.AppHolder;
import app.click.UserSession;
import com.business.base.net.HttpData;
import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.EditPassWordActivity;
import com.business.module.mine.setting.SettingActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import org.greenrobot.eventbus.EventBus;
import app.event.LoginInfoUpdatedEvent;

/**
 * 密码重置成功监听器
 *
 */
public final class PasswordResetSuccessListener implements OnHttpListener<HttpData<Object>> {

    public final EditPassWordActivity activity;

    public PasswordResetSuccessListener(EditPassWordActivity act) {
        this.activity = act;
    }

    @Override
    public void onHttpSuccess(HttpData<Object> result) {
        HttpData<Object> httpData = result;

        // In old-password mode the session is ended and a LoginInfoUpdatedEvent is posted before
        // the login screen opens; this activity is not finished in this branch.
        if (activity.phone.length() == 0) {
            Toaster.show("修改成功，需要重新登录");
            UserSession.forceLogout();
            EventBus.getDefault().post(new LoginInfoUpdatedEvent());
            Intent intent = new Intent(activity, EmailLoginActivity.class);
            activity.startActivity(intent);
        } else {
            // When hasPassword is false, the reset also forces a logout and closes the
            // SettingActivity and AccountSafeActivity instances that AppHolder tracks, so back
            // navigation skips them.
            if (!activity.hasPassword) {
                Toaster.show("修改成功，需要重新登录");
                UserSession.forceLogout();
                EventBus.getDefault().post(new LoginInfoUpdatedEvent());
                Intent intent = new Intent(activity, PassWordLoginActivity.class);
                activity.startActivity(intent);

                AppHolder.getInstance().finishActivity(SettingActivity.class);
                AppHolder.getInstance().finishActivity(AccountSafeActivity.class);
            } else {
                Toaster.show("密码设置成功");
            }
            // Only code mode finishes this activity, and it does so in both of its branches.
            activity.finish();
        }
    }

    @Override
    public void onHttpFail(Exception exception) {
        String msg = exception != null ? exception.getMessage() : null;
        Toaster.show(msg);
    }
}
