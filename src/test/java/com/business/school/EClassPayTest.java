package com.business.school;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.business.fragment.EClassPaymentFragment;
import com.business.module.school.activity.EClassEnrollActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentPaymentBinding;

/** Enrol in an e-class and pay its full price from the balance in one go. */
@RunWith(RobolectricTestRunner.class)
public class EClassPayTest extends StartTestSupport {

    /**
     * Signs user 1 in with a balance of 500.00, opens the first college's payment fragment, checks
     * the shown price and that the company option is hidden, and pays. After the success toast it
     * reads the newest college order and the first user's balance from the server data. The order
     * must be paid and priced 100.00, leaving 500.00 − 100.00 = 400.00.
     */
    @Test
    public void enrolAndPayFromTheBalance() throws Exception {
        SchoolSteps.signIn(server, 1, "500.00");
        SchoolSteps.clickCollege(SchoolSteps.openSchoolTab(startApp()), 0);
        Fragment host = open(EClassEnrollActivity.class).getSupportFragmentManager().findFragmentById(R.id.eclass_nav_host);
        EClassPaymentFragment payment = SchoolSteps.openPayment(host);
        FragmentPaymentBinding pay = payment.getBinding();
        assertEquals("100.00 问点", pay.tvPrice.getText().toString());
        // User 1 belongs to no company (ent_id 0): the company way is not offered.
        assertEquals(android.view.View.GONE, pay.rlCompany.getVisibility());

        pay.tvPay.performClick();
        waitFor(() -> "支付成功".equals(latestToast()));
        JsonArray orders = server.data().getAsJsonArray("college_orders");
        // The newest order is the last one in the array, the one this payment added.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, order.get("is_pay").getAsInt());
        assertEquals("100.00", order.get("price").getAsString());
        // users.get(0) is taken as user 1, so this check relies on that user being first in the
        // data.
        assertEquals("400.00", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("account_balance").getAsString());
    }
}
