/*
 * SignedIn.checkout opens the course checkout for a signed-in user with a 50.00 balance. Paying by
 * balance must finish the screen and leave the stub server's last order paid at 9.90. Then the
 * detail page for course 4 is built, and its recommend list is laid out to check that the buy row
 * is hidden.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.mine.account.PayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checkout of a paid course (price 9.90, paid to the cent) pays from the account balance; the course then counts as bought. */
@RunWith(RobolectricTestRunner.class)
public class PayCourseTest extends StartTestSupport {

    @Test
    public void balancePaysTheCourse() throws Exception {
        PayActivity pay = SignedIn.checkout(server, "50.00");
        // The balance option is selected before tapping pay.
        pay.binding.rlPay.performClick();
        pay.binding.tvPay.performClick();
        waitFor(() -> "支付成功".equals(latestToast()));
        assertTrue(pay.isFinishing());
        JsonArray orders = server.data().getAsJsonArray("orders");
        // New orders are appended, so the last order is the one this checkout made.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, order.get("pay_status").getAsInt());
        assertEquals("9.90", order.get("pay_amount").getAsString());
        // 50.00 minus 9.90 leaves 40.10 on the first seeded user, compared as a string to the
        // cent.
        assertEquals("40.10", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("account_balance").getAsString());

        // The bought course's page no longer offers 立即购买.
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("cou_id", 4)).setup().get();
        VideoSteps.page(video);
        RecyclerView list = video.findViewById(R.id.rv_recommend);
        // The list is measured and laid out with a height of 4000, so the buy row exists as a
        // child before findViewById looks for it.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(View.GONE, list.findViewById(R.id.rl_buy).getVisibility());
    }
}
