/*
 * Throttled click handler for the Alipay option on the payment screen. It refreshes the balance
 * views, marks the Alipay view as the selected method, then sets the fragment's payMethod to
 * Alipay.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.FragmentEclassPaymentBinding;
import app.media.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.mine.account.ChargeOrigin;

public final class AlipayPayAction extends ThrottledClickListener {

    public final EClassStagePaymentFragment presenter;

    public final FragmentEclassPaymentBinding binding;

    public AlipayPayAction(EClassStagePaymentFragment presenter, FragmentEclassPaymentBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {
        EClassStagePaymentFragment p = this.presenter;
        FragmentEclassPaymentBinding b = this.binding;
        // The static helper takes the fragment explicitly and refreshes the balance views on this
        // binding before the method view is selected.
        EClassStagePaymentFragment.updateBalanceViews(p, b);
        TextView tvAli = b.rbPayAli;
        Intrinsics.checkNotNullExpressionValue(tvAli, "rbPayAli");
        p.selectPayMethod(tvAli, b);
        // The enum is set only after the view selection, the same order WechatPayAction uses.
        p.payMethod = ChargeOrigin.Alipay;
    }
}
