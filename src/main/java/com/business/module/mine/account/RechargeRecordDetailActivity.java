/*
 * Shows one recharge record read from the launching Intent: amount, payment channel, time, order
 * number and transaction serial number. getLayoutId returns 0 and initView and initData do
 * nothing. onCreate inflates the view binding, makes it the content view and fills every field
 * itself.
 */
package com.business.module.mine.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.databinding.ActivityRechargeRecordDetailBinding;
import app.ui.listener.ClickRouter;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.network.bean.RechargeListBean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * One recharge record, passed as the Intent extra "rechargeRecord" (a RechargeListBean).
 */
public final class RechargeRecordDetailActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_ID = 0;
    public ActivityRechargeRecordDetailBinding binding;

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityRechargeRecordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title bar is set up before the record check, so the title and back handler are in
        // place even when no record was passed.
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("充值详情");
        binding.titleBar.backButton.setOnClickListener(new ClickRouter(8, this));
        RechargeListBean record = (RechargeListBean) getIntent().getSerializableExtra("rechargeRecord");
        // Without the extra, the value fields keep whatever the layout gives them.
        if (record == null) {
            return;
        }
        // The amount gets the unit as a suffix, so a pay_amount of 50 shows "50问点".
        binding.tvPayAmount.setText(record.getPay_amount() + "问点");
        // 2 is Alipay and 3 WeChat, as in the record list.
        int payType = record.getPay_type();
        // Any other pay_type, such as 1, shows an empty channel label.
        binding.tvPayType.setText(payType == 2 ? "支付宝" : payType == 3 ? "微信" : "");
        binding.tvPayTime.setText(record.getPay_time());
        binding.tvOrderNo.setText(record.getOrder_no());
        binding.tvSerialNo.setText(record.getTransaction_serial_no());
    }
}
