package app.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.Intrinsics;
import app.util.ObjectRef;

import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.expert.activity.DynamicDetailActivity;

public final class LoginPolicySpan extends ClickableSpan {
    public final PassWordLoginActivity activity;
    public final ObjectRef<String> link;

    public LoginPolicySpan(PassWordLoginActivity passWordLoginActivity, ObjectRef<String> objectRef) {
        this.activity = passWordLoginActivity;
        this.link = objectRef;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        int i = DynamicDetailActivity.flag;
        String element = this.link.element;
        DynamicDetailActivity.Companion.start(this.activity, "", element);
    }

    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "");
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
