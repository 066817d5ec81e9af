/*
 * Walks from the signed-in home through settings and account safety to the cancel screen, applies
 * there, then revokes. The account-safety entry is tapped three times and opens a different screen
 * depending on the server's is_log_off flag. It opens the cancel screen before applying, the
 * pending screen while the flag is 1, and the cancel screen again after revoking.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.CancelAccountActivity;
import com.business.module.mine.setting.CancelAccountSuccessActivity;
import com.business.module.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apply to cancel the account after confirming, then undo the cancellation. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest extends SignedInSupport {

    @Test
    public void cancelAccountThenUndoIt() throws Exception {
        startSignedIn(1).binding.imgSetting.performClick();
        open(SettingActivity.class).binding.rlAccountSafe.performClick();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        safe.binding.actionView.performClick();
        CancelAccountActivity cancel = open(CancelAccountActivity.class);
        cancel.binding.tvApply.performClick();
        // The dialog's "申请注销" is its close button, which the code takes as the apply.
        tapDialog(R.id.tv_close);
        // Success is judged by the server flag rather than by a toast; the pending screen opens
        // once the flag is set.
        waitFor(() -> user(1).get("is_log_off").getAsInt() == 1);
        CancelAccountSuccessActivity pending = open(CancelAccountSuccessActivity.class);

        safe.binding.actionView.performClick();
        open(CancelAccountSuccessActivity.class);
        // The revoke is tapped on the first pending screen, which is still held, not on the one
        // opened just above.
        pending.binding.tvRevoke.performClick();
        waitFor(() -> "已撤销".equals(latestToast()));
        assertEquals(0, user(1).get("is_log_off").getAsInt());
        safe.binding.actionView.performClick();
        open(CancelAccountActivity.class);
    }
}
