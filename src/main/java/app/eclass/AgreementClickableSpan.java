package app.eclass;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.fragment.EClassPaymentFragment;
import com.business.module.expert.activity.DynamicDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Link span for the purchase agreement text. A click passes the agreement title and the url
 * to DynamicDetailActivity.
 */
public final class AgreementClickableSpan extends ClickableSpan {
    public final EClassPaymentFragment fragment;
    public final String text;

    public AgreementClickableSpan(EClassPaymentFragment eClassPaymentFragment, String text) {
        super();
        this.fragment = eClassPaymentFragment;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        // requireActivity throws IllegalStateException if the fragment is detached when the link
        // is tapped.
        DynamicDetailActivity.DynamicDetailLauncher.start(this.fragment.requireActivity(), "用户充值购买协议", this.text);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super applies the link colour and underline. The underline is then turned off, so only
        // the colour stays.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
