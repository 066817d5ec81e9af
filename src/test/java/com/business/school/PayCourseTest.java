package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.mine.account.PayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the checkout of a paid course (price 9.90, paid to the cent) pays from the account balance. */
@RunWith(RobolectricTestRunner.class)
public class PayCourseTest extends StartTestSupport {

    @Test
    public void balancePaysTheCourse() throws Exception {
        PayActivity pay = SignedIn.checkout(server, "50.00");
        pay.binding.rlPay.performClick();
        pay.binding.tvPay.performClick();
        waitFor(() -> "支付成功".equals(latestToast()));
        assertTrue(pay.isFinishing());
        JsonArray orders = server.data().getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, order.get("pay_status").getAsInt());
        assertEquals("9.90", order.get("pay_amount").getAsString());
        assertEquals("40.10", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("account_balance").getAsString());
    }
}
