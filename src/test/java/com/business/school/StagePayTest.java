/*
 * Drives signed-in user 2, with a balance of 50.00, from the school tab to the class list, then
 * into a class's detail and the payment page of its first stage. The payment page opens twice. The
 * first time, the test checks that the back arrow asks before leaving and that closing finishes
 * the page. The second time, it pays. Afterwards it reads the stub server's orders and users to
 * check the new order and the lowered balance.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.activity.MineClassActivity;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.EClassStatePaymentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.databinding.FragmentEclassPaymentBinding;
import app.eclass.EClassStagePaymentFragment;

/** A class's unpaid stage is bought on its own, at the stage price, from the balance; leaving asks first. */
@RunWith(RobolectricTestRunner.class)
public class StagePayTest extends StartTestSupport {

    @Test
    public void buyOneStageFromTheBalance() throws Exception {
        // A balance of 50.00 and a stage price of 30.00 leave 20.00, the figure asserted at the
        // end.
        SchoolSteps.signIn(server, 2, "50.00");
        SchoolSteps.openSchoolTab(startApp()).requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity mine = open(MineClassActivity.class);
        // Three classes are listed, and row 0 is the class whose detail has two stages.
        waitFor(() -> mine.adapter.getDataSize() == 3);
        SchoolSteps.clickRow(mine.binding.recordList, 0);
        ClassDetailActivity detail = open(ClassDetailActivity.class);
        waitFor(() -> detail.getCourseList().size() == 2);
        RecyclerView stages = detail.findViewById(R.id.list_view);
        // The stage list is laid out by hand at 1080 x 6000 so that a view holder exists for
        // position 0, which findViewHolderForAdapterPosition needs.
        stages.measure(0, 0);
        stages.layout(0, 0, 1080, 6000);
        stages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_state).performClick();
        // The activity is built from the started intent instead of through open(), so the test
        // keeps its controller and can later drive it to destroy.
        ActivityController<EClassStatePaymentActivity> first = Robolectric.buildActivity(EClassStatePaymentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        EClassStatePaymentActivity payment = first.get();
        // The fragment fills in the price after its network answer, so the text is polled.
        waitFor(() -> "30.00 问点".equals(payBinding(payment).tvPrice.getText().toString()));
        // the back arrow asks first; 离开 closes the page, which the system then destroys
        payBinding(payment).titleBar.backButton.performClick();
        // tv_close is the leave button of the question that the back arrow raised.
        payment.findViewById(R.id.tv_close).performClick();
        assertTrue(payment.isFinishing());
        // The finished first page is taken through pause, stop and destroy, as the system would
        // do, before the same stage is opened again.
        first.pause().stop().destroy();

        // The stage list is still laid out, so the same row can be tapped again to open a fresh
        // payment page.
        FragmentEclassPaymentBinding pay = payBinding(openStage(stages));
        waitFor(() -> "30.00 问点".equals(pay.tvPrice.getText().toString()));

        pay.tvPay.performClick();
        waitFor(() -> "支付成功".equals(latestToast()));
        JsonArray orders = server.data().getAsJsonArray("college_orders");
        // New orders are appended, so the last element is the order this payment made.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, order.get("stage_id").getAsInt());
        assertEquals(1, order.get("is_pay").getAsInt());
        // 50.00 minus the 30.00 stage price leaves 20.00 in the balance of the second stored user.
        assertEquals("20.00", server.data().getAsJsonArray("users").get(1).getAsJsonObject().get("account_balance").getAsString());
    }

    /**
     * Taps the buy button of stage row 0. open() then asserts that the started activity is the
     * payment page and builds it.
     */
    private static EClassStatePaymentActivity openStage(RecyclerView stages) {
        stages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_state).performClick();
        return open(EClassStatePaymentActivity.class);
    }

    /**
     * The binding belongs to the stage-payment fragment in fl_stage_payment_container. The cast
     * fails if another fragment sits there.
     */
    private static FragmentEclassPaymentBinding payBinding(EClassStatePaymentActivity payment) {
        return ((EClassStagePaymentFragment) payment.getSupportFragmentManager()
                .findFragmentById(R.id.fl_stage_payment_container)).getBinding();
    }
}
