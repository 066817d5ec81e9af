package com.business.module.school.activity;

import android.view.View;

import com.business.widget.AccountBannedView;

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
            default:
        }
    }
}
