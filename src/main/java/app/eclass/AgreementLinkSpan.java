/*
 * A clickable text span for the payment screen's agreement link. A tap opens a detail screen
 * titled with the user recharge-purchase agreement string, loading the URL held in the shared
 * reference. The link is drawn without an underline.
 */
package app.eclass;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.expert.activity.DynamicDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AgreementLinkSpan extends ClickableSpan {

    public final EClassStagePaymentFragment presenter;

    /**
     * The reference is read when the link is tapped, not when the span is built, so a URL stored
     * into it later is the one opened.
     */
    public final Ref.ObjectRef<String> urlRef;

    public AgreementLinkSpan(EClassStagePaymentFragment eClassStagePaymentFragment, Ref.ObjectRef<String> objectRef) {
        this.presenter = eClassStagePaymentFragment;
        this.urlRef = objectRef;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        // requireActivity throws if the fragment is no longer attached when the link is tapped.
        DynamicDetailActivity.DynamicDetailLauncher.start(this.presenter.requireActivity(), "用户充值购买协议", this.urlRef.element);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super applies ClickableSpan's default link styling, and the next line then turns off
        // only the underline.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
