/*
 * Clickable span for the recharge agreement on AccountActivity. A tap looks up the agreement url
 * in the H5url string set kept in MmkvStore and opens it through DynamicDetailLauncher under a
 * fixed title. The link is drawn without an underline.
 */
package app.mine.account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.media.MmkvStore;

import com.business.module.expert.activity.DynamicDetailActivity.DynamicDetailLauncher;
import com.business.module.mine.account.AccountActivity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RechargeAgreementSpan
extends ClickableSpan {
    public final AccountActivity activity;

    public RechargeAgreementSpan(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the key is absent, the empty default set gives no match.
        Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<String>());
        // If no entry matches, this initial value is passed to the launcher unchanged.
        String rechargeUrl = "";
        if (urls != null) {
            // the last entry starting with "recharge" wins; its part after "#" is the url
            for (String url : urls) {
                if (url.startsWith("recharge")) {
                    // An entry without a # is used whole, prefix included; for example recharge#x
                    // gives x, while rechargex stays rechargex.
                    rechargeUrl = kotlin.text.StringsKt.substringAfter(url, "#", url);
                }
            }
        }
        DynamicDetailLauncher.start(this.activity, "\u7528\u6237\u5145\u503c\u8d2d\u4e70\u534f\u8bae", rechargeUrl);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
