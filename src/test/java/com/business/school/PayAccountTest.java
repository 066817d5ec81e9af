/*
 * Signs in seed company member 5 and drives the pay-account switch screen. It checks the personal
 * default and the company balance. Tapping personal while it is the default opens the personal
 * account page. Choosing company stores pay_set 2. Switching back asks in a dialog: closing it
 * cancels and keeps 2, and submitting it stores 1.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.mine.account.AccountActivity;
import com.business.module.mine.account.ChangeAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company member switches the default pay account to the company and back to personal. */
@RunWith(RobolectricTestRunner.class)
public class PayAccountTest extends SignedInSupport {

    @Test
    public void switchPayAccountToCompanyAndBack() throws Exception {
        // Seed user 5 is the company member, paying personally (pay_set 1).
        startSignedIn(5).binding.tvAccount.performClick();
        ChangeAccountActivity change = open(ChangeAccountActivity.class);
        assertEquals("当前默认支付账户为个人账户", change.binding.tvHint.getText().toString());
        // The company balance is filled in after the screen opens, so it is waited for.
        waitFor(() -> "300.00".equals(change.binding.tvEnt.getText().toString()));

        change.binding.llPerson.performClick();
        open(AccountActivity.class);

        // Company is not the default yet, so this tap switches to it without asking.
        change.binding.llCompany.performClick();
        waitFor(() -> "当前默认支付账户为企业账户".equals(change.binding.tvHint.getText().toString()));
        assertEquals(2, user(5).get("pay_set").getAsInt());

        change.binding.llPerson.performClick();
        tapDialog(R.id.tv_close);
        assertEquals("取消", latestToast());
        assertEquals(2, user(5).get("pay_set").getAsInt());
        change.binding.llPerson.performClick();
        tapDialog(R.id.tv_submit);
        // Waiting on both the stored pay_set and the hint makes sure the hint was redrawn after
        // the switch back.
        waitFor(() -> user(5).get("pay_set").getAsInt() == 1
                && "当前默认支付账户为个人账户".equals(change.binding.tvHint.getText().toString()));
    }
}
