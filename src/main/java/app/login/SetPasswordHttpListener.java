/*
 * Handles the reply to the set-password request. Success shows a toast, posts
 * LoginInfoUpdatedEvent on the default EventBus and closes SetPassWordActivity. Failure shows the
 * exception message and keeps the screen open.
 */
package app.login;

import org.greenrobot.eventbus.EventBus;
import app.event.LoginInfoUpdatedEvent;

import com.business.base.net.HttpData;
import com.business.module.entrance.login.SetPassWordActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class SetPasswordHttpListener implements OnHttpListener<HttpData<Void>> {
    public final SetPassWordActivity activity;

    public SetPasswordHttpListener(SetPassWordActivity setPassWordActivity) {
        this.activity = setPassWordActivity;
    }

    public void onHttpSuccess(HttpData<Void> result) {
        Toaster.show("");
        EventBus.getDefault().post(new LoginInfoUpdatedEvent());
        // The event is posted before the screen is finished.
        this.activity.finish();
    }

    public void onHttpFail(Exception e) {
        String message;
        if (e != null) {
            message = e.getMessage();
        } else {
            message = null;
        }
        // A null exception or message is passed on as null.
        Toaster.show(message);
    }
}
