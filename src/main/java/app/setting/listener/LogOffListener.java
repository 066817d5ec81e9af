/*
 * Handles the reply to the log-off request sent from CancelAccountDialogListener. On success it
 * opens the cancellation success screen and sets the session's log-off flag to 1; on failure it
 * shows the error message, or "null" when there is none.
 */
package app.setting.listener;

import android.content.Intent;

import app.click.UserSession;

import com.business.base.net.HttpData;
import com.business.module.mine.setting.CancelAccountActivity;
import com.business.module.mine.setting.CancelAccountSuccessActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class LogOffListener implements OnHttpListener<HttpData<Object>> {
    public final CancelAccountActivity activity;

    public LogOffListener(CancelAccountActivity self) {
        this.activity = self;
    }

    public final void onHttpSuccess(HttpData<Object> obj) {
        Intrinsics.checkNotNullParameter((HttpData) obj, "result");
        CancelAccountActivity self = this.activity;
        Intent intent = new Intent(self, CancelAccountSuccessActivity.class);
        if (self != null) {
            self.startActivity(intent);
        }
        // With the flag at 1, AccountSafeClickListener sends later clicks to the success screen.
        UserSession.userInfo.setIs_log_off(1);
    }

    public final void onHttpFail(Exception exc) {
        Toaster.show(String.valueOf(exc != null ? exc.getMessage() : null));
    }
}
