/*
 * Click handler shared by views on PayActivity, with the action fixed at construction: action 0
 * closes the activity, and any other value selects the Alipay option through selectPayMethod.
 */
package app.mine.account;

import android.view.View;
import android.widget.TextView;

import com.business.module.mine.account.PayActivity;

public final class PayActivityClickListener
implements View.OnClickListener {
    public final int action;
    public final PayActivity activity;

    @Override
    public void onClick(View view) {
        PayActivity payActivity = this.activity;
        switch (this.action) {
            case 0: {
                payActivity.finish();
                return;
            }
            // Every nonzero action lands here, not only 1.
            default: {
                TextView rbPayAli = payActivity.binding.rbPayAli;
                payActivity.selectPayMethod(rbPayAli);
                return;
            }
        }
    }

    public PayActivityClickListener(PayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
