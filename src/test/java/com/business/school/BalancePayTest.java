package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.mine.account.PayActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A course is paid from the personal balance; the server refuses when the balance falls short. */
@RunWith(RobolectricTestRunner.class)
public class BalancePayTest extends SignedInSupport {

    @Test
    public void payFromBalanceThenShortBalanceIsRefused() throws Exception {
        user(1).addProperty("pay_set", 1);
        user(1).addProperty("account_balance", "30.00");
        // The course screen's own launcher opens the cashier, as for a paid course.
        PayActivity.PayLauncher.start(startSignedIn(1).getActivity(), "", "居家运动十分钟", "20", 2);
        PayActivity pay = open(PayActivity.class);
        assertTrue("the personal balance is preselected", pay.binding.rbPay.isSelected());
        pay.binding.tvPay.performClick();
        waitFor(() -> "支付成功".equals(latestToast()));
        assertEquals("10.00", user(1).get("account_balance").getAsString());
        JsonArray orders = server.data().getAsJsonArray("orders");
        assertEquals(1, orders.get(orders.size() - 1).getAsJsonObject().get("pay_status").getAsInt());

        // The screen still holds the old balance of 30; the server checks the stored one.
        PayActivity.PayLauncher.start(pay, "", "居家运动十分钟", "20", 2);
        PayActivity again = open(PayActivity.class);
        again.binding.tvPay.performClick();
        waitFor(() -> "余额不足".equals(latestToast()));
        assertEquals("10.00", user(1).get("account_balance").getAsString());
    }
}
