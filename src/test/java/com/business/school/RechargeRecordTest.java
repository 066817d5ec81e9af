package com.business.school;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.widget.TextView;

import com.business.module.mine.account.AccountActivity;
import com.business.module.mine.account.AccountCaseActivity;
import com.business.module.mine.account.RechargeRecordActivity;
import com.business.module.mine.account.RechargeRecordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The recharge history lists paid recharges only, and a record opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordTest extends SignedInSupport {

    @Test
    public void historyListsPaidRechargesAndOpensADetail() throws Exception {
        startSignedIn(1).binding.tvAccount.performClick();
        AccountActivity account = open(AccountActivity.class);
        // The title's "充值记录" asks first whether to see the case page; 好的 opens it.
        account.findViewById(R.id.tv_record).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("好的", ((TextView) ask.findViewById(R.id.tv_submit)).getText().toString());
        ask.findViewById(R.id.tv_submit).performClick();
        open(AccountCaseActivity.class);
        // An unpaid recharge stays out of the history.
        AccountActivity.createCharge(account, app.mine.account.ChargeOrigin.Account, 10);
        waitFor(() -> server.data().getAsJsonArray("recharges").size() == 2);
        // The same question's 取消 goes on to the history (the screen's action 14).
        account.findViewById(R.id.tv_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        RechargeRecordActivity records = open(RechargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recharge_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        RechargeRecordDetailActivity detail = open(RechargeRecordDetailActivity.class);
        assertEquals("50问点", detail.binding.tvPayAmount.getText().toString());
        assertEquals("微信", detail.binding.tvPayType.getText().toString());
        assertEquals("R000001", detail.binding.tvOrderNo.getText().toString());
    }
}
