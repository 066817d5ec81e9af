package app.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.expert.activity.DynamicDetailActivity;

import nc.j_2;
import nc.q_2;

public final class UserAgreementSpan extends ClickableSpan {
    public final EmailLoginActivity activity;
    public final q_2<String> text;

    public UserAgreementSpan(EmailLoginActivity emailLoginActivity, q_2<String> textRef) {
        super();
        this.activity = emailLoginActivity;
        this.text = textRef;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        j_2.f(view, "");
        // reads the static marker so the activity class is initialised
        int marker = DynamicDetailActivity.clinitMarker;
        String str = this.text.a;
        DynamicDetailActivity.Companion.start(this.activity, "", str);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        j_2.f(textPaint, "");
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
