/*
 * Completes a switch to pay setting 1 once the server accepts it. It shows a toast, marks the
 * activity's selection as 1, writes the setting into the cached UserInfo and saves it, redraws the
 * selection, and posts LoginInfoUpdatedEvent. A failure shows a fixed message followed by the
 * exception message.
 */
package app.mine.account;

import com.business.base.net.HttpData;
import com.business.bean.UserInfo;
import com.business.module.mine.account.ChangeAccountActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.click.UserSession;
import app.event.LoginInfoUpdatedEvent;

public final class ChangeAccountRequestListener implements OnHttpListener<HttpData<?>> {
    public final ChangeAccountActivity activity;

    public ChangeAccountRequestListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<?> httpData) {
        Toaster.show("\u4fee\u6539\u6210\u529f");
        this.activity.selectedAccountType = 1;
        // Assumes a logged-in session, so userInfo must be non-null. The setting is saved before
        // the refresh, and LoginInfoUpdatedEvent is sent last.
        UserInfo userInfo = UserSession.userInfo;
        userInfo.setPay_set(1);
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
