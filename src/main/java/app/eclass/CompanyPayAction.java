/*
 * Click handler for the company-account payment option. It selects that option only when the
 * fragment's hasEntBalance flag is set; otherwise it shows a toast and leaves the current choice
 * as it was.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.FragmentPaymentBinding;
import app.media.ThrottledClickListener;
import app.mine.account.ChargeOrigin;

import com.business.fragment.EClassPaymentFragment;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyPayAction extends ThrottledClickListener {
    public final EClassPaymentFragment fragment;
    public final FragmentPaymentBinding binding;

    public CompanyPayAction(EClassPaymentFragment eClassPaymentFragment, FragmentPaymentBinding fragmentPaymentBinding) {
        super();
        this.fragment = eClassPaymentFragment;
        this.binding = fragmentPaymentBinding;
    }

    @Override
    public final void onThrottledClick() {
        EClassPaymentFragment eClassPaymentFragment = this.fragment;
        // The flag is read as it stands at click time and is never changed here. When it is false,
        // the hint, highlight and payMethod all stay untouched.
        if (!eClassPaymentFragment.hasEntBalance) {
            Toaster.show((CharSequence) "企业账户余额不足");
        } else {
            FragmentPaymentBinding fragmentPaymentBinding = this.binding;
            // Same order as the personal option: refresh the hint, highlight rbPayCompany, then
            // record COMPANY_ACCOUNT.
            eClassPaymentFragment.updateBalanceHint(fragmentPaymentBinding);
            TextView textView = fragmentPaymentBinding.rbPayCompany;
            Intrinsics.checkNotNullExpressionValue(textView, "rbPayCompany");
            eClassPaymentFragment.selectPayOption(textView, fragmentPaymentBinding);
            eClassPaymentFragment.payMethod = ChargeOrigin.COMPANY_ACCOUNT;
        }
    }
}
