/*
 * Static case-description screen: the layout comes from getLayoutId, initView sets the title and
 * wires the back area, and initData loads nothing.
 */
package com.business.module.mine.account;

import android.widget.TextView;

import com.business.base.BaseActivity;
import com.business.school.R;

/**
 * 充值案例说明, opened from the recharge-record dialog of the account screen.
 */
public final class AccountCaseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_account_case;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("案例说明");
        // finish() closes only this screen and returns to the one that opened it.
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }
}
