package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.mine.account.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the checkout of a paid course (price 30) pays from the account balance. */
@RunWith(RobolectricTestRunner.class)
public class PayCourseTest extends StartTestSupport {

    @Test
    public void balancePaysTheCourse() throws Exception {
        PayActivity pay = SignedIn.checkout(server, "50.00");
        pay.binding.rlPay.performClick();
        pay.binding.tvPay.performClick();
        waitFor(() -> "支付成功".equals(latestToast()));
        assertTrue(pay.isFinishing());
        JsonObject order = server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("is_pay").getAsInt());
        assertEquals(3000, order.get("pay_amount").getAsInt());
        assertEquals("20.00", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("account_balance").getAsString());
    }
}
