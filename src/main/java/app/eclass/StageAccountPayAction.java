/*
 * Selects the personal account as the payment method on the staged e-class payment screen. It
 * refreshes the balance views through the fragment's static helper, highlights rbPay and stores
 * ChargeOrigin.Account in payMethod.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.FragmentEclassPaymentBinding;
import app.media.ThrottledClickListener;
import app.mine.account.ChargeOrigin;

import kotlin.jvm.internal.Intrinsics;

public final class StageAccountPayAction extends ThrottledClickListener {
    public final EClassStagePaymentFragment fragment;
    public final FragmentEclassPaymentBinding binding;

    public StageAccountPayAction(EClassStagePaymentFragment eClassStagePaymentFragment, FragmentEclassPaymentBinding fragmentEclassPaymentBinding) {
        super();
        this.fragment = eClassStagePaymentFragment;
        this.binding = fragmentEclassPaymentBinding;
    }

    @Override
    public final void onThrottledClick() {
        EClassStagePaymentFragment eClassStagePaymentFragment = this.fragment;
        FragmentEclassPaymentBinding fragmentEclassPaymentBinding = this.binding;
        // updateBalanceViews is static and takes the fragment explicitly. No balance check applies
        // to this option at selection time.
        EClassStagePaymentFragment.updateBalanceViews(eClassStagePaymentFragment, fragmentEclassPaymentBinding);
        TextView textView = fragmentEclassPaymentBinding.rbPay;
        Intrinsics.checkNotNullExpressionValue(textView, "rbPay");
        eClassStagePaymentFragment.selectPayMethod(textView, fragmentEclassPaymentBinding);
        eClassStagePaymentFragment.payMethod = ChargeOrigin.Account;
    }
}
