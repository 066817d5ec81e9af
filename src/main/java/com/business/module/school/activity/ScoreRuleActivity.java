/*
 * Shows a fixed rule page whose title bar is bound by hand; its back button closes the screen.
 * Callers open it through the Companion instance's actionStart, which needs no extras.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.TitleBarBinding;
import app.setting.listener.MultiActionClickListener;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 排名规则, opened from the rule link in the header of the score ranking.
 */
public final class ScoreRuleActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * The single instance through which actionStart is called, as
     * ScoreRuleActivity.Companion.actionStart(activity).
     */
    public static final Companion Companion = new Companion();
    public TitleBarBinding titleBar;

    public static final class Companion {
        private Companion() {
        }

        public final void actionStart(Activity activity) {
            // A null activity starts nothing.
            if (activity != null) {
                activity.startActivity(new Intent(activity, ScoreRuleActivity.class));
            }
        }
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_school_score_rule);
        // The title bar is an included view, so its binding is made from the view found by id
        // after setContentView.
        titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar_view));
        ImmersionBar.setTitleBar(this, titleBar.rightContainer);
        titleBar.titleText.setText("排名规则");
        titleBar.backButton.setOnClickListener(new MultiActionClickListener(13, this));
    }

    /** Back button of the title bar. */
    public static void onClick(ScoreRuleActivity activity, View view) {
        activity.finish();
    }
}
