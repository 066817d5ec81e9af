package com.business.module.school.activity;

import android.view.View;

import com.business.widget.AccountBannedView;
import com.business.widget.RecheckEndPaymentView;

/**
 * Click listener shared by several popups and screens. The action selects what the click does;
 * target is the object it acts on. Actions join here as their screens come into the build.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActivityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 22:
                // The close button of the banned-account popup.
                ((AccountBannedView) target).dismiss();
                return;
            case 24: {
                // The leave button of the stage-payment popup: closes it, then the page behind.
                RecheckEndPaymentView popup = (RecheckEndPaymentView) target;
                popup.dismiss();
                if (popup.getCallback() != null) {
                    popup.getCallback().close();
                }
                return;
            }
            default:
        }
    }
}
