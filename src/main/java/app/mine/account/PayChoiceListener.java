package app.mine.account;

import com.business.module.mine.account.AccountActivity;

import app.callback.ChoiceCallback;

public final class PayChoiceListener implements ChoiceCallback {
    public final AccountActivity activity;

    public PayChoiceListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onChoice(int choice) {
        ChargeOrigin chargeOrigin;
        // Choice 0 picks Alipay and 1 picks WeChat. Any other index returns without creating a
        // charge.
        switch (choice) {
            case 0: {
                chargeOrigin = ChargeOrigin.Alipay;
                break;
            }
            case 1: {
                chargeOrigin = ChargeOrigin.Wechat;
                break;
            }
            default: {
                return;
            }
        }
        AccountActivity accountActivity = this.activity;
        // selectAmount must hold a whole number; text such as "9.9" makes parseInt throw.
        AccountActivity.Companion.createCharge(accountActivity, chargeOrigin, Integer.parseInt(accountActivity.selectAmount));
    }

    @Override
    public void onFaile() {
    }
}
