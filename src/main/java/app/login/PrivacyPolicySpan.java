/*
 * A clickable text span that opens DynamicDetailActivity with the string held in a shared
 * reference, drawn in link style but without an underline.
 */
package app.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.expert.activity.DynamicDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final EmailLoginActivity activity;
    /**
     * The value is read when the span is clicked, not when it is built, so a value placed in the
     * reference later is the one that opens.
     */
    public final Ref.ObjectRef<String> text;

    public PrivacyPolicySpan(EmailLoginActivity emailLoginActivity, Ref.ObjectRef<String> textRef) {
        super();
        this.activity = emailLoginActivity;
        this.text = textRef;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        // This throws if the view is null.
        Intrinsics.checkNotNullParameter(view, "");
        String url = this.text.element;
        DynamicDetailActivity.DynamicDetailLauncher.start(this.activity, "", url);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "");
        // The super call applies the default link styling. Only the underline is then turned off.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
