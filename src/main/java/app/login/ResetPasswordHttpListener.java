/*
 * Handles the reply to the password reset request. On success it shows a confirmation toast, calls
 * UserSession.forceLogout, posts LoginInfoUpdatedEvent on the default EventBus and closes the
 * screen. On failure it shows the exception message and leaves the screen open.
 */
package app.login;

import app.click.UserSession;
import org.greenrobot.eventbus.EventBus;
import app.event.LoginInfoUpdatedEvent;

import com.business.base.net.HttpData;
import com.business.module.entrance.login.ResetPassWordActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class ResetPasswordHttpListener implements OnHttpListener<HttpData<Void>> {
    public final ResetPassWordActivity activity;

    public ResetPasswordHttpListener(ResetPassWordActivity resetPassWordActivity) {
        this.activity = resetPassWordActivity;
    }

    @Override
    public void onHttpSuccess(HttpData<Void> result) {
        Toaster.show("登录密码已重置");
        // Logout is requested before the event is posted and before the screen closes.
        UserSession.forceLogout();
        EventBus.getDefault().post(new LoginInfoUpdatedEvent());
        this.activity.finish();
    }

    @Override
    public void onHttpFail(Exception e) {
        String message;
        if (e != null) {
            message = e.getMessage();
        } else {
            message = null;
        }
        // The message is passed as it is, so a null exception or null message gives a null
        // argument.
        Toaster.show(message);
    }
}
