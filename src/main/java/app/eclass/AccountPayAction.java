/*
 * Click handler that makes the personal account the payment choice on the purchase screen. It
 * refreshes the balance hint, highlights rbPay through the fragment's selectPayOption and records
 * ChargeOrigin.Account in the fragment's payMethod field.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.FragmentPaymentBinding;
import app.media.ThrottledClickListener;
import app.mine.account.ChargeOrigin;

import com.business.fragment.EClassPaymentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AccountPayAction extends ThrottledClickListener {
    public final EClassPaymentFragment fragment;
    public final FragmentPaymentBinding binding;

    public AccountPayAction(EClassPaymentFragment eClassPaymentFragment, FragmentPaymentBinding fragmentPaymentBinding) {
        super();
        this.fragment = eClassPaymentFragment;
        this.binding = fragmentPaymentBinding;
    }

    @Override
    public final void onThrottledClick() {
        EClassPaymentFragment eClassPaymentFragment = this.fragment;
        FragmentPaymentBinding fragmentPaymentBinding = this.binding;
        eClassPaymentFragment.updateBalanceHint(fragmentPaymentBinding);
        TextView textView = fragmentPaymentBinding.rbPay;
        Intrinsics.checkNotNullExpressionValue(textView, "rbPay");
        eClassPaymentFragment.selectPayOption(textView, fragmentPaymentBinding);
        eClassPaymentFragment.payMethod = ChargeOrigin.Account;
    }
}
