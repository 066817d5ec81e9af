/*
 * Throttled click handler for the WeChat option on the payment screen. It refreshes the balance
 * views, marks the WeChat view selected through selectPayMethod, then sets the fragment's
 * payMethod to WeChat, in the same order as AlipayPayAction.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.FragmentEclassPaymentBinding;
import app.media.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.mine.account.ChargeOrigin;

public final class WechatPayAction extends ThrottledClickListener {

    public final EClassStagePaymentFragment presenter;

    public final FragmentEclassPaymentBinding binding;

    public WechatPayAction(EClassStagePaymentFragment presenter, FragmentEclassPaymentBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {
        EClassStagePaymentFragment p = this.presenter;
        FragmentEclassPaymentBinding b = this.binding;
        // The balance views are refreshed on this binding before the WeChat view is selected.
        EClassStagePaymentFragment.updateBalanceViews(p, b);
        TextView tvWechat = b.rbPayWechat;
        Intrinsics.checkNotNullExpressionValue(tvWechat, "rbPayWechat");
        p.selectPayMethod(tvWechat, b);
        // PayConfirmAction picks its branch from the views' selected state, so this field alone
        // does not decide which check runs at confirmation.
        p.payMethod = ChargeOrigin.Wechat;
    }
}
