/*
 * Handles the reply to the email login request. On success it stores the returned data as the
 * session token, posts a LoginInfoUpdatedEvent on the default EventBus and closes the login
 * screen. On failure it shows the error text and calls UserSession.forceLogout.
 */
package app.login;

import app.click.UserSession;
import org.greenrobot.eventbus.EventBus;
import app.event.LoginInfoUpdatedEvent;

import com.business.base.net.HttpData;
import com.business.module.entrance.login.EmailLoginActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class EmailLoginHttpListener implements OnHttpListener<HttpData<String>> {
    public final EmailLoginActivity activity;

    public EmailLoginHttpListener(EmailLoginActivity emailLoginActivity) {
        this.activity = emailLoginActivity;
    }

    @Override
    public void onHttpSuccess(HttpData<String> result) {
        Toaster.show("");
        String token = UserSession.token;
        // A null response, or a response with null data, is saved as an empty token instead of
        // null.
        String data = result != null ? result.getData() : null;
        if (data == null) {
            data = "";
        }
        UserSession.saveToken(data);
        // The token is saved before the event is posted and before the screen is finished.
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
        // String.valueOf turns a missing message into the text "null" instead of passing null on.
        Toaster.show(String.valueOf(message));
        UserSession.forceLogout();
    }
}
