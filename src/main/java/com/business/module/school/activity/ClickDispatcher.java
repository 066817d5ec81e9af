package com.business.module.school.activity;

import android.view.View;

import androidx.activity.PostedAction;

import app.setting.listener.MultiClickListener;

/**
 * Click handlers of the school screens; kind selects the handler and target is the view or
 * fragment it acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 15:
                // ExamineHostFragment's second tab: the same switch as MultiClickListener 23,
                // which this listener replaces on the button.
                new MultiClickListener(23, target).onClick(view);
                return;
            case 16:
                // AudioFloatView's arrow slides the floating player in or out.
                new PostedAction(15, target).run();
                return;
            default:
        }
    }
}
