/*
 * Confirms a payment by checking the method whose view is selected, and creates the order only if
 * that method can pay. Personal and company balances are parsed to four decimals and compared with
 * the fragment's price, while WeChat and Alipay only need their app installed. A failed check
 * shows a toast or, for a short personal balance, opens the account screen, and returns without an
 * order. The views are tested in this order: balance, company, WeChat, Alipay. If several were
 * selected, the first one wins.
 */
package app.eclass;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.databinding.FragmentEclassPaymentBinding;
import com.business.bean.UserInfo;
import com.business.module.mine.account.AccountActivity;
import com.hjq.toast.Toaster;
import app.media.ThrottledClickListener;
import app.wechat.WeChatShare;
import kotlin.jvm.internal.Intrinsics;
import app.mine.account.PayResultHandler;
import app.click.UserSession;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PayConfirmAction extends ThrottledClickListener {

    public final FragmentEclassPaymentBinding binding;

    public final EClassStagePaymentFragment presenter;

    public PayConfirmAction(EClassStagePaymentFragment presenter, FragmentEclassPaymentBinding binding) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public final void onThrottledClick() {
        UserInfo userInfo = UserSession.userInfo;
        FragmentEclassPaymentBinding b = this.binding;
        // The branch is chosen from the views' selected state, not from the fragment's payMethod
        // field.
        boolean isBalanceSelected = b.rbPay.isSelected();
        EClassStagePaymentFragment p = this.presenter;
        if (isBalanceSelected) {
            String accountBalance = userInfo.getAccount_balance();
            // A missing balance counts as zero, so any price above zero sends the user to top up.
            if (accountBalance == null) accountBalance = "0";
            // Example: a balance of "12.5" becomes 12.5000. compareTo ignores scale, so it equals
            // a price of 12.50 and passes, while a price of 12.51 fails.
            BigDecimal scaled = new BigDecimal(accountBalance).setScale(4, RoundingMode.HALF_UP);
            BigDecimal price = p.price;
            // price must be set on the fragment before confirming. A null price throws Kotlin's
            // uninitialized-property exception and does not skip the check.
            if (price == null) {
                Intrinsics.throwUninitializedPropertyAccessException("price");
                throw null;
            }
            if (scaled.compareTo(price) < 0) {
                // A short personal balance opens AccountActivity instead of showing an error, and
                // no order is created.
                p.startActivity(new Intent(p.requireContext(), AccountActivity.class));
                return;
            }
        } else if (!b.rbPayCompany.isSelected()) {
            if (b.rbPayWechat.isSelected()) {
                WeChatShare wxShare = WeChatShare.getInstance();
                Context requireContext = p.requireContext();
                // The getClass result is unused; the call only dereferences the instance, and the
                // install test itself is static.
                wxShare.getClass();
                if (!WeChatShare.isWeChatInstalled(requireContext)) {
                    Toaster.show("您还没有安装微信");
                    return;
                }
            } else if (b.rbPayAli.isSelected()) {
                PayResultHandler alipayShare = PayResultHandler.getInstance();
                Context requireContext2 = p.requireContext();
                alipayShare.getClass();
                PackageManager pm = requireContext2.getPackageManager();
                boolean isInstalled;
                try {
                    // getPackageInfo throws NameNotFoundException when the Alipay package is
                    // absent, and catching that exception is the install test.
                    pm.getPackageInfo("com.eg.android.AlipayGphone", 1);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException unused) {
                    isInstalled = false;
                }
                if (!isInstalled) {
                    Toaster.show("您还没有安装支付宝");
                    return;
                }
            } else {
                // With no payment view selected, the click does nothing and shows no message.
                return;
            }
        } else {
            String entBalance = userInfo.getEnt_account_balance();
            if (entBalance == null) entBalance = "0";
            // Same four-decimal parse as the personal branch, but a shortfall only shows a toast
            // and does not open the account screen.
            BigDecimal scaled = new BigDecimal(entBalance).setScale(4, RoundingMode.HALF_UP);
            BigDecimal price = p.price;
            if (price == null) {
                Intrinsics.throwUninitializedPropertyAccessException("price");
                throw null;
            }
            if (scaled.compareTo(price) < 0) {
                Toaster.show("企业账户余额不足，支付失败");
                return;
            }
        }
        // Reached only when the selected method passed its check, and the fragment is passed to
        // its own createOrder.
        p.createOrder(p);
    }
}
