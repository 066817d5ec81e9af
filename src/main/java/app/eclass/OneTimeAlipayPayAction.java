/*
 * Click handler that makes Alipay the payment choice on the purchase screen. It refreshes the
 * balance hint, highlights rbPayAli through selectPayOption and records ChargeOrigin.Alipay in
 * payMethod.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.FragmentPaymentBinding;
import app.media.ThrottledClickListener;
import app.mine.account.ChargeOrigin;

import com.business.fragment.EClassPaymentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OneTimeAlipayPayAction extends ThrottledClickListener {
    public final EClassPaymentFragment fragment;
    public final FragmentPaymentBinding binding;

    public OneTimeAlipayPayAction(EClassPaymentFragment eClassPaymentFragment, FragmentPaymentBinding fragmentPaymentBinding) {
        super();
        this.fragment = eClassPaymentFragment;
        this.binding = fragmentPaymentBinding;
    }

    @Override
    public final void onThrottledClick() {
        EClassPaymentFragment eClassPaymentFragment = this.fragment;
        FragmentPaymentBinding fragmentPaymentBinding = this.binding;
        // Nothing here checks that the Alipay app is installed. That check runs only when the
        // purchase is confirmed.
        eClassPaymentFragment.updateBalanceHint(fragmentPaymentBinding);
        TextView textView = fragmentPaymentBinding.rbPayAli;
        Intrinsics.checkNotNullExpressionValue(textView, "rbPayAli");
        eClassPaymentFragment.selectPayOption(textView, fragmentPaymentBinding);
        eClassPaymentFragment.payMethod = ChargeOrigin.Alipay;
    }
}
