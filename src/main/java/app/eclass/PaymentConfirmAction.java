/*
 * Confirms a purchase by checking the chosen payment option and then handing off to the fragment's
 * startCollegeAction. The option is found by testing which view is selected, in the order personal
 * account, company account, WeChat, Alipay. A failed check shows a toast, or for the personal
 * account opens the top-up page, and returns without paying. If no option is selected, the click
 * does nothing.
 */
package app.eclass;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.click.UserSession;
import app.databinding.FragmentPaymentBinding;
import app.media.ThrottledClickListener;
import app.mine.account.PayResultHandler;
import app.wechat.WeChatShare;

import com.business.bean.UserInfo;
import com.business.fragment.EClassPaymentFragment;
import com.business.module.mine.account.AccountActivity;
import com.hjq.toast.Toaster;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentConfirmAction extends ThrottledClickListener {
    public final FragmentPaymentBinding binding;
    public final EClassPaymentFragment fragment;

    public PaymentConfirmAction(EClassPaymentFragment eClassPaymentFragment, FragmentPaymentBinding fragmentPaymentBinding) {
        super();
        this.binding = fragmentPaymentBinding;
        this.fragment = eClassPaymentFragment;
    }

    @Override
    public final void onThrottledClick() {
        // Balances are read from the session's UserInfo at click time.
        UserInfo userInfo = UserSession.userInfo;
        EClassPaymentFragment eClassPaymentFragment = this.fragment;
        // Only the first selected view in this order is acted on, so if two were ever selected,
        // the earlier branch decides.
        if (this.binding.rbPay.isSelected()) {
            String str = "0";
            String account_balance = userInfo.getAccount_balance();
            // A missing balance counts as zero, so the check fails unless the price is zero or
            // less.
            if (account_balance == null) {
                account_balance = str;
            }
            // The balance is rounded half up to four decimals before comparing, and compareTo
            // ignores scale. For a price of 10.0001, "10.00005" becomes 10.0001 and passes, while
            // "9.99994" becomes 9.9999 and fails. A non-numeric string makes the constructor throw
            // NumberFormatException.
            BigDecimal scale = new BigDecimal(account_balance).setScale(4, RoundingMode.HALF_UP);
            BigDecimal bigDecimal = eClassPaymentFragment.price;
            // price is a lateinit field, so a click before it is set throws instead of comparing.
            if (bigDecimal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("price");
                throw null;
            } else if (scale.compareTo(bigDecimal) < 0) {
                // not enough personal balance: open the account page to top up
                Intent intent = new Intent(eClassPaymentFragment.requireContext(), AccountActivity.class);
                eClassPaymentFragment.startActivity(intent);
                return;
            }
        } else if (this.binding.rbPayCompany.isSelected()) {
            String str2 = "0";
            String ent_account_balance = userInfo.getEnt_account_balance();
            if (ent_account_balance == null) {
                ent_account_balance = str2;
            }
            BigDecimal scale2 = new BigDecimal(ent_account_balance).setScale(4, RoundingMode.HALF_UP);
            BigDecimal bigDecimal2 = eClassPaymentFragment.price;
            if (bigDecimal2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("price");
                throw null;
            } else if (scale2.compareTo(bigDecimal2) < 0) {
                // A short company balance only shows a toast; unlike the personal branch, no
                // top-up page opens.
                Toaster.show((CharSequence) "企业账户余额不足，支付失败");
                return;
            }
        } else if (this.binding.rbPayWechat.isSelected()) {
            WeChatShare instance = WeChatShare.getInstance();
            Context requireContext = eClassPaymentFragment.requireContext();
            instance.getClass();
            // For WeChat, the only requirement is that the client is installed; no balance is
            // checked.
            if (!WeChatShare.isWeChatInstalled(requireContext)) {
                Toaster.show((CharSequence) "您还没有安装微信");
                return;
            }
        } else if (!this.binding.rbPayAli.isSelected()) {
            // Reached when none of the four options is selected: no toast and no payment.
            return;
        } else {
            PayResultHandler payResultHandler = PayResultHandler.getInstance();
            Context requireContext = eClassPaymentFragment.requireContext();
            payResultHandler.getClass();
            PackageManager packageManager = requireContext.getPackageManager();
            boolean alipayInstalled;
            try {
                // The flag is set true before the lookup, so it stays true only when
                // getPackageInfo returns; NameNotFoundException means the Alipay package is not
                // installed.
                alipayInstalled = true;
                packageManager.getPackageInfo("com.eg.android.AlipayGphone", 1);
            } catch (PackageManager.NameNotFoundException e) {
                alipayInstalled = false;
            }
            if (!alipayInstalled) {
                Toaster.show((CharSequence) "您还没有安装支付宝");
                return;
            }
        }
        // Reached only after the selected option passed its check.
        eClassPaymentFragment.startCollegeAction();
    }
}
