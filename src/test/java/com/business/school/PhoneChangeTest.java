/*
 * Signs in seed user 1, whose bound phone is 13800000001, and runs the two-step phone change. On
 * the first screen a code is sent to the old phone. A wrong code is refused, and the right one
 * finishes the screen and opens the second. There, a phone already bound elsewhere is refused even
 * with its correct code. A free phone with its code is stored as user 1's tel, and the app returns
 * to phone login.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.PhoneChangeActivity;
import com.business.module.mine.setting.PhoneChangeSecondActivity;
import com.business.module.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the bound phone, first proving the old one with its code, then the new one. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest extends SignedInSupport {

    @Test
    public void changePhoneVerifiesTheOldThenTheNewNumber() throws Exception {
        startSignedIn(1).binding.imgSetting.performClick();
        open(SettingActivity.class).binding.rlAccountSafe.performClick();
        open(AccountSafeActivity.class).binding.navBar.performClick();
        PhoneChangeActivity first = open(PhoneChangeActivity.class);
        assertEquals("13800000001", first.binding.tvPhone.getText().toString());
        first.binding.tvGetCode.performClick();
        waitFor(() -> "已发送验证码".equals(latestToast()));
        // codeFor reads the code the stub server issued for that phone, so it is read only after
        // the sent toast.
        String sent = codeFor("13800000001");
        // The wrong code is whichever of 000000 and 111111 differs from the sent one, so it can
        // never match by chance.
        first.binding.edtCode.setText("000000".equals(sent) ? "111111" : "000000");
        first.binding.btnConfirm.performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));

        first.binding.edtCode.setText(sent);
        first.binding.btnConfirm.performClick();
        waitFor(first::isFinishing);
        PhoneChangeSecondActivity second = open(PhoneChangeSecondActivity.class);
        second.binding.edtPhone.setText("13800000003");
        second.binding.tvGetCode.performClick();
        // The button turning off shows the send request has been answered, so the code read next
        // is the current one.
        waitFor(() -> !second.binding.tvGetCode.isEnabled()); // the app has taken the sent code's answer
        second.binding.edtCode.setText(codeFor("13800000003"));
        second.binding.btnConfirm.performClick();
        waitFor(() -> "更换失败,该手机号已被绑定".equals(latestToast()));

        second.binding.edtPhone.setText("13900000008");
        // The button is still off from the previous count, so it is switched on by hand to send a
        // code to the new number.
        second.binding.tvGetCode.setEnabled(true);
        second.binding.tvGetCode.performClick();
        waitFor(() -> !second.binding.tvGetCode.isEnabled()); // the app has taken the sent code's answer
        second.binding.edtCode.setText(codeFor("13900000008"));
        second.binding.btnConfirm.performClick();
        waitFor(() -> "更换成功，需重新登录".equals(latestToast()));
        assertEquals("13900000008", user(1).get("tel").getAsString());
        open(PhoneLoginActivity.class);
    }
}
