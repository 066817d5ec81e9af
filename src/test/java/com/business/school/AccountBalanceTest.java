/*
 * Seeds user 1 with a 30.00 balance and opens the account screen. It checks that charging without
 * a chosen amount is refused and that six amounts are offered. Paying the second one by WeChat
 * adds an unpaid order of 50 while the balance stays the same; only the test-side payRecharge call
 * then raises it.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.account.AccountActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountRoutes;

/** The balance and the recharge amounts; a WeChat recharge stays unpaid until paid. */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceTest extends SignedInSupport {

    @Test
    public void balanceShowsAndARechargeIsOrderedUnpaid() throws Exception {
        user(1).addProperty("account_balance", "30.00");
        startSignedIn(1).binding.tvAccount.performClick();
        AccountActivity account = open(AccountActivity.class);
        TextView money = account.findViewById(R.id.tv_money);
        // The balance arrives from the stub server after the screen opens, so the test polls
        // rather than asserting at once.
        waitFor(() -> "30.00".equals(money.getText().toString()));

        account.findViewById(R.id.tv_charge).performClick();
        assertEquals("请选择金额", latestToast());
        RecyclerView amounts = account.findViewById(R.id.rv_money);
        assertEquals(6, amounts.getAdapter().getItemCount());
        // Row 1 is the second amount, which the pay sheet then shows as 50元.
        tapRow(amounts, 1);
        account.findViewById(R.id.tv_charge).performClick();
        // the pay sheet for 50元: WeChat chosen, the order is made and stays unpaid
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("50元", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString());
        ((RadioButton) sheet.findViewById(R.id.rb_wechatpay)).setChecked(true);
        sheet.findViewById(R.id.tv_pay).performClick();
        // The server already holds one recharge, so the new order is the second entry. Both its
        // presence and its pay_type 3 are awaited because the order is posted asynchronously.
        waitFor(() -> server.data().getAsJsonArray("recharges").size() == 2
                && server.data().getAsJsonArray("recharges").get(1).getAsJsonObject().get("pay_type").getAsInt() == 3);
        JsonObject wechat = server.data().getAsJsonArray("recharges").get(1).getAsJsonObject();
        assertEquals(50, wechat.get("pay_amount").getAsInt());
        assertEquals(0, wechat.get("pay_status").getAsInt());
        assertEquals("30.00", user(1).get("account_balance").getAsString());

        // Paid only by test code, as the provider's notice would: the balance rises.
        AccountRoutes.payRecharge(server, wechat.get("order_id").getAsInt());
        // 30.00 plus the 50 paid gives 80.00.
        assertEquals("80.00", user(1).get("account_balance").getAsString());
    }
}
