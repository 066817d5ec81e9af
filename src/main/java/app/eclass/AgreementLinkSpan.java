package app.eclass;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.expert.activity.DynamicDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementLinkSpan extends ClickableSpan {

    public final EClassStagePaymentFragment presenter;

    /** The agreement page opened on a click. */
    public final String url;

    public AgreementLinkSpan(EClassStagePaymentFragment eClassStagePaymentFragment, String url) {
        this.presenter = eClassStagePaymentFragment;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        DynamicDetailActivity.DynamicDetailLauncher.start(this.presenter.requireActivity(), "用户充值购买协议", this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super keeps the default link colour; only the underline is removed.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
