/*
 * Opens the same checkout with a 50.00 balance and tries three payment routes in turn. The
 * server-side balance is cut to 9.89 behind the app, so balance pay is refused and its order stays
 * unpaid. WeChat Pay stops at once, with a toast that WeChat is not installed. After an Alipay
 * package is registered, Alipay makes a further order that stays unpaid, and the screen stays
 * open.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.business.module.mine.account.PayActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Payment rules: too little balance is refused; WeChat Pay and Alipay (billing) leave the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayRefusedTest extends StartTestSupport {

    @Test
    public void tooLittleBalanceIsRefusedAndBillingAnswersUnpaid() throws Exception {
        PayActivity pay = SignedIn.checkout(server, "50.00");
        JsonArray orders = server.data().getAsJsonArray("orders");
        // seeded is the order count before any attempt, so seeded and seeded + 1 index the orders
        // this test makes.
        int seeded = orders.size();
        // The balance was spent elsewhere after the app read it: a cent short, the server refuses the payment.
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("account_balance", "9.89");
        pay.binding.rlPay.performClick();
        pay.binding.tvPay.performClick();
        waitFor(() -> "余额不足".equals(latestToast()));
        assertFalse(pay.isFinishing());
        // The order written by the refused balance attempt keeps pay_status 0.
        assertEquals(0, orders.get(seeded).getAsJsonObject().get("pay_status").getAsInt());

        pay.binding.rlWechat.performClick();
        pay.binding.tvPay.performClick();
        assertEquals("您还没有安装微信", latestToast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering a package under the Alipay name with the shadow package manager lets the
        // Alipay route go ahead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        pay.binding.rlAli.performClick();
        pay.binding.tvPay.performClick();
        // Two new orders are expected: one from the refused balance attempt and one from Alipay.
        // The WeChat attempt added none.
        waitFor(() -> orders.size() == seeded + 2);
        // The sleep and the looper idle let a late payment result reach the main thread before the
        // order and the screen are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, orders.get(seeded + 1).getAsJsonObject().get("pay_status").getAsInt());
        assertFalse(pay.isFinishing());
    }
}
