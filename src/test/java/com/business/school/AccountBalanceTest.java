package com.business.school;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.account.AccountActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.account.ChargeOrigin;
import backend.AccountRoutes;

/** Jobs 51 and 52: the balance and the recharge amounts; a WeChat recharge stays unpaid until paid. */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceTest extends SignedInSupport {

    @Test
    public void balanceShowsAndARechargeIsOrderedUnpaid() throws Exception {
        user(1).addProperty("ent_id", 0);
        user(1).addProperty("account_balance", "30.00");
        startSignedIn(1).binding.tvAccount.performClick();
        AccountActivity account = open(AccountActivity.class);
        TextView money = account.findViewById(R.id.tv_money);
        waitFor(() -> "30.00".equals(money.getText().toString()));

        account.findViewById(R.id.tv_charge).performClick();
        assertEquals("请选择金额", latestToast());
        RecyclerView amounts = account.findViewById(R.id.rv_money);
        assertEquals(6, amounts.getAdapter().getItemCount());
        tapRow(amounts, 1);
        account.findViewById(R.id.tv_charge).performClick();
        waitFor(() -> server.data().getAsJsonArray("recharges").size() == 2);
        JsonObject recharge = server.data().getAsJsonArray("recharges").get(1).getAsJsonObject();
        assertEquals(50, recharge.get("pay_amount").getAsInt());

        // The screen has no pay-method choice; the code's own companion takes WeChat as the method.
        AccountActivity.createCharge(account, ChargeOrigin.Wechat, 100);
        waitFor(() -> server.data().getAsJsonArray("recharges").size() == 3
                && server.data().getAsJsonArray("recharges").get(2).getAsJsonObject().get("pay_type").getAsInt() == 3);
        JsonObject wechat = server.data().getAsJsonArray("recharges").get(2).getAsJsonObject();
        assertEquals(0, wechat.get("pay_status").getAsInt());
        assertEquals("30.00", user(1).get("account_balance").getAsString());

        // Paid only by test code, as the provider's notice would: the balance rises.
        AccountRoutes.payRecharge(server, wechat.get("order_id").getAsInt());
        assertEquals("130.00", user(1).get("account_balance").getAsString());
    }
}
