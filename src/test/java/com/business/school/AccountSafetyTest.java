/*
 * Signs in as user 1, whose bound phone is 13800000001 and password pass1234, and walks from
 * settings to account safety. It asks for a code and submits first a wrong one, then the one sent.
 * Only the second changes the password, empties the session token and leads to the password login
 * screen.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.EditPassWordActivity;
import com.business.module.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;

/** The account safety overview, and a password change by a code sent to the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest extends SignedInSupport {

    @Test
    public void overviewThenPasswordChangeByTheCodeSentToTheBoundPhone() throws Exception {
        startSignedIn(1).binding.imgSetting.performClick();
        open(SettingActivity.class).binding.rlAccountSafe.performClick();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        assertEquals("13800000001", safe.binding.titleText.getText().toString());
        // The subtitle is filled after a server answer, so it is polled.
        waitFor(() -> "去修改".equals(safe.binding.subtitleText.getText().toString()));

        safe.binding.infoView.performClick();
        EditPassWordActivity edit = open(EditPassWordActivity.class);
        edit.binding.tvGetCode.performClick();
        waitFor(() -> "已发送验证码".equals(latestToast()));
        String sent = codeFor("13800000001");
        // Picks a code that cannot equal the sent one: 111111 when the sent code is 000000,
        // otherwise 000000.
        edit.binding.etCode.setText("000000".equals(sent) ? "111111" : "000000");
        edit.binding.etPassword.setText("newpass99");
        edit.binding.btnConfirm.performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        // A rejected code leaves the stored password as seeded.
        assertEquals("pass1234", user(1).get("passwd").getAsString());

        edit.binding.etCode.setText(sent);
        edit.binding.btnConfirm.performClick();
        waitFor(() -> "修改成功，需要重新登录".equals(latestToast()));
        assertEquals("newpass99", user(1).get("passwd").getAsString());
        assertEquals("", UserSession.token);
        open(PassWordLoginActivity.class);
    }
}
