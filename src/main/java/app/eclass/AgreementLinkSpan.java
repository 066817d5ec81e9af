package app.eclass;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.expert.activity.DynamicDetailActivity;

import nc.j_2;
import nc.q_2;

public final class AgreementLinkSpan extends ClickableSpan {

    public final EClassStagePaymentFragment presenter;

    /**
     * urlRef is read when the span is clicked, so the page opens whatever URL it holds at that
     * moment.
     */
    public final q_2<String> urlRef;

    public AgreementLinkSpan(EClassStagePaymentFragment eClassStagePaymentFragment, q_2<String> objectRef) {
        this.presenter = eClassStagePaymentFragment;
        this.urlRef = objectRef;
    }

    @Override
    public final void onClick(View view) {
        j_2.f(view, "p0");
        int i = DynamicDetailActivity.pageType;
        DynamicDetailActivity.DynamicDetailLauncher.start(this.presenter.requireActivity(), "用户充值购买协议", this.urlRef.a);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        j_2.f(textPaint, "ds");
        // super keeps the default link colour; only the underline is removed.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
