/*
 * Clickable span for agreement text on PayActivity. A tap opens DynamicDetailLauncher with a fixed
 * title and the url held in the shared reference, and the link is drawn without an underline.
 */
package app.mine.account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.expert.activity.DynamicDetailActivity.DynamicDetailLauncher;
import com.business.module.mine.account.PayActivity;

public final class PayAgreementSpan
extends ClickableSpan {
    public final kotlin.jvm.internal.Ref.ObjectRef<String> url;
    public final PayActivity activity;

    public PayAgreementSpan(PayActivity activity, kotlin.jvm.internal.Ref.ObjectRef<String> url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The url is read through the Ref at click time, so a value assigned after the span was
        // built is the one that opens.
        DynamicDetailLauncher.start(this.activity, "\u7528\u6237\u5145\u503c\u8d2d\u4e70\u534f\u8bae", this.url.element);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
