/*
 * Completes the undo of an account cancellation. On success it shows a toast, resets the log-off
 * flag to 0 and returns to the account-safety screen; on failure it only shows the error message.
 */
package app.setting.listener;

import android.content.Intent;

import app.click.UserSession;

import com.business.base.net.HttpData;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.CancelAccountSuccessActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener invoked when the "cancel account cancellation" (撤销) request completes.
 */
public final class CancelLogOffListener implements OnHttpListener<HttpData<Object>> {
    public final CancelAccountSuccessActivity activity;

    public CancelLogOffListener(CancelAccountSuccessActivity self) {
        this.activity = self;
    }

    public final void onHttpSuccess(HttpData<Object> obj) {
        Intrinsics.checkNotNullParameter((HttpData) obj, "result");
        Toaster.show("已撤销");
        // Resetting the flag to 0 makes AccountSafeClickListener open the cancellation request
        // screen again rather than the success screen.
        UserSession.userInfo.setIs_log_off(0);
        CancelAccountSuccessActivity self = this.activity;
        Intent intent = new Intent(self, AccountSafeActivity.class);
        // An AccountSafeActivity already in the task is reused, and the screens above it are
        // closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        self.startActivity(intent);
    }

    public final void onHttpFail(Exception exc) {
        // A null exception or message shows the text "null", because String.valueOf turns null
        // into that word.
        Toaster.show(String.valueOf(exc != null ? exc.getMessage() : null));
    }
}
