/*
 * A centered popup that tells the user their account is banned. It shows a reason line and an
 * end-time line, each only when its text is non-empty, and a close button. Both texts are fixed at
 * construction and bound in onCreate.
 */
package com.business.widget;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.school.activity.ActivityClickListener;
import com.business.school.R;
import com.lxj.xpopup.core.CenterPopupView;

@SuppressLint("ViewConstructor")
public final class AccountBannedView extends CenterPopupView {

    public final String reasonText;

    public final String endTimeText;

    public TextView reason;

    public TextView endTime;

    /**
     * Both strings must be non-null, because onCreate calls isEmpty on them.
     */
    public AccountBannedView(@NonNull PhoneLoginActivity activity, String reasonText, String endTimeText) {
        super(activity);
        this.reasonText = reasonText;
        this.endTimeText = endTimeText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_account_banned;
    }

    // 初始化弹窗内容
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate() {
        reason = findViewById(R.id.reason);
        // An empty text hides its row completely instead of showing just the label.
        if (reasonText.isEmpty()) {
            reason.setVisibility(GONE);
        } else {
            reason.setVisibility(VISIBLE);
            reason.setText("封禁原因：" + reasonText);
        }
        // 解封时间
        endTime = findViewById(R.id.end_time);
        if (endTimeText.isEmpty()) {
            endTime.setVisibility(GONE);
        } else {
            endTime.setVisibility(VISIBLE);
            endTime.setText("解封时间：" + endTimeText);
        }
        TextView view = findViewById(R.id.close);
        // Wired to an ActivityClickListener built with code 22 and this popup.
        view.setOnClickListener(new ActivityClickListener(22, this));
    }


}
