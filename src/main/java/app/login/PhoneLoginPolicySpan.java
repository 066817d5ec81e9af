/*
 * Clickable span for the login screen's policy text. A tap opens the link held in the shared Ref
 * in DynamicDetailActivity, and the text is drawn without an underline.
 */
package app.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.expert.activity.DynamicDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PhoneLoginPolicySpan
extends ClickableSpan {
    public final PhoneLoginActivity activity;
    public final Ref.ObjectRef<String> target;

    public PhoneLoginPolicySpan(PhoneLoginActivity phoneLoginActivity, Ref.ObjectRef<String> objectRef) {
        this.activity = phoneLoginActivity;
        this.target = objectRef;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        // Read at tap time, not at construction, so the Ref may be filled in after the span
        // exists.
        String link = this.target.element;
        DynamicDetailActivity.DynamicDetailLauncher.start(this.activity, "", link);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "");
        super.updateDrawState(textPaint);
        // Keeps the link colour that super sets and removes only the underline.
        textPaint.setUnderlineText(false);
    }
}
