/*
 * Turns a run of text on the password login screen into a tappable link. Each tap launches
 * DynamicDetailActivity with the current element of a shared reference. The link is drawn in the
 * standard link colour with no underline.
 */
package app.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.expert.activity.DynamicDetailActivity;

public final class LoginPolicySpan extends ClickableSpan {
    public final PassWordLoginActivity activity;
    /**
     * Read on each click rather than copied at construction, so it may be filled or replaced after
     * the span is attached.
     */
    public final Ref.ObjectRef<String> link;

    public LoginPolicySpan(PassWordLoginActivity passWordLoginActivity, Ref.ObjectRef<String> objectRef) {
        this.activity = passWordLoginActivity;
        this.link = objectRef;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        String element = this.link.element;
        DynamicDetailActivity.DynamicDetailLauncher.start(this.activity, "", element);
    }

    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "");
        // The underline set by the base class is removed; the colour it sets is kept.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
