/*
 * Clickable link text on the splash screen that opens the user agreement page in
 * DynamicDetailActivity with its title.
 */
package app.splash;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.module.entrance.splash.SplashActivity;
import com.business.module.expert.activity.DynamicDetailActivity;

public final class UserAgreementSpan extends ClickableSpan {
    public final SplashActivity activity;

    public UserAgreementSpan(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View p0) {
        DynamicDetailActivity.DynamicDetailLauncher.start(this.activity,
                "用户协议",
                "https://web.example/h5/index.html#/pages/settings/serviceAgreementData");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass sets the link color and underline first, so the next line clears only the
        // underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // 去除下划线
    }
}
