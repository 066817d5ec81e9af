/*
 * Handles two clicks on PayActivity, chosen by action. Action 0 selects the rbPay balance option
 * and, when that balance is below the price, relabels the pay button and shows the missing amount.
 * Any other action is the pay button: it checks the selected method (balance, company balance,
 * WeChat or Alipay). If the method can go ahead, it posts CreateOrderApi with the price in
 * hundredths, answered by CreateOrderListener with the chosen ChargeOrigin.
 */
package app.mine.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.wechat.WeChatShare;

import com.business.api.pay.CreateOrderApi;
import com.business.module.mine.account.AccountActivity;
import com.business.module.mine.account.PayActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PayButtonClickListener
implements View.OnClickListener {
    public final int action;
    public final PayActivity activity;

    @Override
    public void onClick(View view) {
        PayActivity payActivity = this.activity;
        switch (this.action) {
            case 0: {
                TextView rbPay = payActivity.binding.rbPay;
                payActivity.selectPayMethod(rbPay);
                StringBuilder tip;
                BigDecimal shortfall;
                // A null balance counts as zero, so the whole price is shown as missing.
                if (payActivity.userInfo.getAccount_balance() == null) {
                    payActivity.binding.tvPay.setText("\u53bb\u5145\u503c");
                    payActivity.binding.tvHint.setVisibility(View.VISIBLE);
                    tip = new StringBuilder("\u4f59\u989d\u4e0d\u8db3\uff0c\u8fd8\u9700\u8981 ");
                    shortfall = payActivity.price.subtract(new BigDecimal("0"));
                } else {
                    BigDecimal balance = new BigDecimal(payActivity.userInfo.getAccount_balance());
                    // With enough balance the method returns without touching tvPay or tvHint, so
                    // any text they held before stays.
                    if (balance.compareTo(payActivity.price) >= 0) {
                        return;
                    }
                    payActivity.binding.tvPay.setText("\u53bb\u5145\u503c");
                    payActivity.binding.tvHint.setVisibility(View.VISIBLE);
                    tip = new StringBuilder("\u4f59\u989d\u4e0d\u8db3\uff0c\u8fd8\u9700\u8981 ");
                    // Example: price 12.50 and balance "10" give a shortfall of 2.50; subtract
                    // keeps the larger scale of the two.
                    shortfall = payActivity.price.subtract(new BigDecimal(payActivity.userInfo.getAccount_balance()));
                }
                // The shortfall goes in through BigDecimal.toString, between two fixed strings.
                payActivity.binding.tvHint.setText(tip.append(shortfall).append("\u95ee\u70b9").toString());
                return;
            }
            default: {
                ChargeOrigin payType;
                // Options are checked in the order rbPay, company, WeChat, Alipay; with none
                // selected the click does nothing.
                if (!payActivity.binding.rbPay.isSelected()) {
                    if (payActivity.binding.rbPayCompany.isSelected()) {
                        String entAccountBalance = payActivity.userInfo.getEnt_account_balance();
                        // A missing company balance counts as 0, so any positive price fails the
                        // check below.
                        String balanceText = entAccountBalance != null ? entAccountBalance : "0";
                        // compareTo ignores scale, so 10.0000 equals a price of 10; HALF_UP only
                        // changes balances with more than four decimals.
                        BigDecimal balance = new BigDecimal(balanceText).setScale(4, RoundingMode.HALF_UP);
                        if (balance.compareTo(payActivity.price) < 0) {
                            // A short company balance stops with a toast, while a short rbPay
                            // balance opens AccountActivity instead.
                            Toaster.show("\u4f01\u4e1a\u8d26\u6237\u4f59\u989d\u4e0d\u8db3\uff0c\u652f\u4ed8\u5931\u8d25");
                            return;
                        }
                        payType = ChargeOrigin.COMPANY_ACCOUNT;
                    } else if (payActivity.binding.rbPayWechat.isSelected()) {
                        WeChatShare.getInstance();
                        if (!WeChatShare.isWeChatInstalled(payActivity)) {
                            Toaster.show("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
                            return;
                        }
                        payType = ChargeOrigin.Wechat;
                    } else {
                        if (!payActivity.binding.rbPayAli.isSelected()) {
                            return;
                        }
                        // Builds the PayResultHandler singleton on first use, before Alipay's
                        // presence is checked; the returned instance is not used here.
                        PayResultHandler.getInstance();
                        PackageManager packageManager = payActivity.getPackageManager();
                        boolean alipayInstalled = false;
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, so reaching the next line means Alipay is installed.
                            packageManager.getPackageInfo("com.eg.android.AlipayGphone", 1);
                            alipayInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            // Alipay is not installed
                        }
                        if (!alipayInstalled) {
                            Toaster.show("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u652f\u4ed8\u5b9d");
                            return;
                        }
                        payType = ChargeOrigin.Alipay;
                    }
                } else {
                    String accountBalance = payActivity.userInfo.getAccount_balance();
                    // A missing balance counts as 0 and, for any positive price, leads to
                    // AccountActivity.
                    String balanceText = accountBalance != null ? accountBalance : "0";
                    BigDecimal balance = new BigDecimal(balanceText).setScale(4, RoundingMode.HALF_UP);
                    if (balance.compareTo(payActivity.price) < 0) {
                        // Too little balance opens AccountActivity to top up, and no order is
                        // created.
                        payActivity.startActivity(new Intent(payActivity, AccountActivity.class));
                        return;
                    }
                    payType = ChargeOrigin.Account;
                }
                // The amount is sent in hundredths, rounded to the nearest cent; a price of 9.90
                // sends 990.
                float floatValue = payActivity.price.floatValue();
                // Model type is always 1 for orders from this screen; modelId comes from the
                // activity.
                EasyHttp.post(payActivity)
                        .api(new CreateOrderApi().setModel_id(payActivity.modelId).setModel_type(1)
                        .setPay_amount(Math.round(floatValue * 100))).request(new CreateOrderListener(payType, payActivity));
                return;
            }
        }
    }

    public PayButtonClickListener(PayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
