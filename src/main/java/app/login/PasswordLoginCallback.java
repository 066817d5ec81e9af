/*
 * Handles the password-login HTTP reply. On success it saves the returned string as the session
 * token, announces the change over EventBus and closes the login screen. On failure it shows the
 * error message as a toast.
 */
package app.login;

import org.greenrobot.eventbus.EventBus;
import app.click.UserSession;
import app.event.LoginInfoUpdatedEvent;

import com.business.base.net.HttpData;
import com.business.module.entrance.login.PassWordLoginActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class PasswordLoginCallback implements OnHttpListener<HttpData<String>> {
    public final PassWordLoginActivity activity;


    public PasswordLoginCallback(PassWordLoginActivity activity) { this.activity = activity; }

    @Override
    public final void onHttpSuccess(HttpData<String> httpData) {
        Toaster.show("");
        String token = UserSession.token;
        String data;
        // A null reply or null data is stored as an empty token, so saveToken never receives null.
        if (httpData == null || (data = httpData.getData()) == null) {
            data = "";
        }
        UserSession.saveToken(data);
        LoginInfoUpdatedEvent event = new LoginInfoUpdatedEvent();
        // The event is posted on the default bus before finish, so subscribers hear of the new
        // login state while the activity still exists.
        EventBus.getDefault().post(event);
        this.activity.finish();
    }

    @Override
    public final void onHttpFail(Exception exception) {
        // If the exception or its message is null, String.valueOf produces the text "null", and
        // that is what is shown.
        Toaster.show(String.valueOf(exception != null ? exception.getMessage() : null));
    }
}
