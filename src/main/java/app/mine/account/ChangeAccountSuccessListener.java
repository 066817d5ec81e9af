/*
 * Completes a switch to pay setting 2 once the server reply succeeds. It shows a toast, sets the
 * activity's selection to 2, writes the setting into the cached UserInfo and saves it, redraws,
 * then posts LoginInfoUpdatedEvent. It matches ChangeAccountRequestListener except for the value
 * 2.
 */
package app.mine.account;

import com.business.base.net.HttpData;
import com.business.bean.UserInfo;
import com.business.module.mine.account.ChangeAccountActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.click.UserSession;
import app.event.LoginInfoUpdatedEvent;

public final class ChangeAccountSuccessListener implements OnHttpListener<HttpData<?>> {
    public final ChangeAccountActivity activity;

    public ChangeAccountSuccessListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<?> httpData) {
        Toaster.show("\u4fee\u6539\u6210\u529f");
        this.activity.selectedAccountType = 2;
        // Assumes a logged-in session, so userInfo must be non-null. Pay setting 2 is saved before
        // the refresh, and LoginInfoUpdatedEvent is sent last.
        UserInfo userInfo = UserSession.userInfo;
        userInfo.setPay_set(2);
        UserSession.saveUserInfo(userInfo);
        this.activity.refreshAccountSelection();
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginInfoUpdatedEvent());
    }

    @Override
    public void onHttpFail(Exception exception) {
        // With a null exception, string concatenation puts the word null after the fixed message.
        Toaster.show((CharSequence)("\u4fee\u6539\u5931\u8d25" + (exception != null ? exception.getMessage() : null)));
    }
}
