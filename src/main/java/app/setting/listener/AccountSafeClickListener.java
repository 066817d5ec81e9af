/*
 * Handles two clicks on the account-safety screen, chosen by the action value given at
 * construction. Action 0 closes the screen. Any other value opens one of two account-cancellation
 * screens, picked by the log-off flag held in UserSession; LogOffListener sets that flag to 1 and
 * CancelLogOffListener resets it to 0.
 */
package app.setting.listener;

import android.content.Intent;
import android.view.View;

import app.click.UserSession;

import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.CancelAccountActivity;
import com.business.module.mine.setting.CancelAccountSuccessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSafeClickListener implements View.OnClickListener {
    public final int action;
    public final AccountSafeActivity activity;

    public AccountSafeClickListener(AccountSafeActivity accountSafeActivity, int action) {
        this.action = action;
        this.activity = accountSafeActivity;
    }

    public final void onClick(View view) {
        int action = this.action;
        AccountSafeActivity self = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                Integer is_log_off = UserSession.userInfo.isIs_log_off();
                // A flag of exactly 0 opens the request screen. Null or any other value, for
                // example 1 after a log-off request succeeded, opens the success screen instead.
                if (is_log_off == null || is_log_off.intValue() != 0) {
                    self.startActivity(new Intent(self, CancelAccountSuccessActivity.class));
                    return;
                } else {
                    self.startActivity(new Intent(self, CancelAccountActivity.class));
                    return;
                }
        }
    }
}
