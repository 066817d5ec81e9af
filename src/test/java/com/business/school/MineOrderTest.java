/*
 * Checks the order list and the order detail for seed user 1 against the stub server's orders
 * array. Before the app starts, the test marks the second seeded order as off the shelf. The list
 * then shows that order first and refuses to open it, and the other row opens its detail.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.mine.activity.MineOrderActivity;
import com.business.module.mine.activity.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders, newest first, and an order's detail; an order taken off the shelf does not open. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest extends SignedInSupport {

    @Test
    public void ordersListNewestFirstAndOpenTheirDetail() throws Exception {
        // The flag is set before startSignedIn, so the first load of the list already carries it.
        server.data().getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("is_grounding", 2);
        startSignedIn(1).binding.tvOrder.performClick();
        MineOrderActivity orders = open(MineOrderActivity.class);
        waitFor(() -> orders.adapter.getItemCount() == 2);
        // Newest first puts the flagged second seeded order in row 0.
        tapRow(orders.binding.recordList, 0);
        assertEquals("内容已下架", latestToast());

        tapRow(orders.binding.recordList, 1);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        // Row 1 is the first seeded order, numbered O000001 and paid from the account balance.
        assertEquals("O000001", ((android.widget.TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("账户余额", ((android.widget.TextView) detail.findViewById(R.id.tv_pay_type)).getText().toString());
    }
}
