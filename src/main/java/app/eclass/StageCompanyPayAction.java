/*
 * Selects the company account on the staged payment screen, but only when the fragment's
 * enoughEntBalance flag is set. Otherwise it shows a toast and returns.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.FragmentEclassPaymentBinding;
import app.media.ThrottledClickListener;
import app.mine.account.ChargeOrigin;

import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class StageCompanyPayAction extends ThrottledClickListener {
    public final EClassStagePaymentFragment fragment;
    public final FragmentEclassPaymentBinding binding;

    public StageCompanyPayAction(EClassStagePaymentFragment eClassStagePaymentFragment, FragmentEclassPaymentBinding fragmentEclassPaymentBinding) {
        super();
        this.fragment = eClassStagePaymentFragment;
        this.binding = fragmentEclassPaymentBinding;
    }

    @Override
    public final void onThrottledClick() {
        EClassStagePaymentFragment eClassStagePaymentFragment = this.fragment;
        // The flag is read as it stands and is never updated here. On the early return, the
        // balance views, highlight and payMethod are all left unchanged.
        if (!eClassStagePaymentFragment.enoughEntBalance) {
            Toaster.show((CharSequence) "企业账户余额不足");
            return;
        }
        FragmentEclassPaymentBinding fragmentEclassPaymentBinding = this.binding;
        // After the check, the steps match the personal option: refresh the balance views,
        // highlight rbPayCompany, then record COMPANY_ACCOUNT.
        EClassStagePaymentFragment.updateBalanceViews(eClassStagePaymentFragment, fragmentEclassPaymentBinding);
        TextView textView = fragmentEclassPaymentBinding.rbPayCompany;
        Intrinsics.checkNotNullExpressionValue(textView, "rbPayCompany");
        eClassStagePaymentFragment.selectPayMethod(textView, fragmentEclassPaymentBinding);
        eClassStagePaymentFragment.payMethod = ChargeOrigin.COMPANY_ACCOUNT;
    }
}
