/*
 * Shows one college's enrolment details and leads a logged-in user on to the enrolment form. The
 * SchoolDetailBean arrives as the "bean" extra, which Companion.actionStart puts there. initView
 * reads it and wires the back and enrol buttons, and initData fills the name, description, notes
 * and cover from that field. The enrol handler hands the same bean on to EnrollActivity.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.base.BaseActivity;
import com.business.bean.SchoolBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;

import app.click.UserSession;
import app.setting.listener.MultiActionClickListener;
import app.setting.listener.MultiClickListener;

/**
 * 报名详情: a college that enrols by form (payment_type 1), opened from the school list with the
 * Intent extra "bean" (a SchoolBean.SchoolDetailBean).
 */
public final class EnrollDetailActivity extends BaseActivity {
    /**
     * Single shared instance, so callers write EnrollDetailActivity.Companion.actionStart(...).
     */
    public static final Companion Companion = new Companion();

    /**
     * Stays null when the Intent carries no "bean" extra; initData and onClick both check for
     * that.
     */
    public SchoolBean.SchoolDetailBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_detail;
    }

    @Override
    public void initView() {
        // getSerializableExtra returns null for a missing extra, and casting null does not throw,
        // so a bare launch still gets this far.
        bean = (SchoolBean.SchoolDetailBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText("报名详情");
        // The back button goes through MultiClickListener with code 12 and the enrol button
        // through MultiActionClickListener with code 6; the static handleClick and onClick below
        // are the handlers documented for those codes.
        findViewById(R.id.fl_back).setOnClickListener(new MultiClickListener(12, this));
        findViewById(R.id.tv_enroll).setOnClickListener(new MultiActionClickListener(6, this));
    }

    @Override
    public void initData() {
        // Without a bean the text views and cover keep whatever the layout gives them.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_col_name)).setText(bean.getCol_name());
        ((TextView) findViewById(R.id.tv_describe)).setText(bean.getCol_describe_filter());
        ((TextView) findViewById(R.id.tv_attention)).setText(bean.getNeeding_attention());
        // Glide.with(this) ties the image request to this activity's lifecycle, so the load is
        // dropped if the screen goes away first.
        Glide.with(this).load(bean.getCover_url()).into((ImageView) findViewById(R.id.img_cover));
    }

    /** The back button (MultiClickListener 12). */
    public static void handleClick(EnrollDetailActivity activity, View view) {
        activity.finish();
    }

    /**
     * The enrol button (MultiActionClickListener 6): asks for a login first; a user who has
     * enrolled already is told so; anyone else goes on to the form.
     */
    public static void onClick(EnrollDetailActivity activity, View view) {
        // The login check comes first, and the return keeps the form from opening on top of the
        // login screen.
        if (!UserSession.isLoggedIn()) {
            PhoneLoginActivity.PhoneLoginLauncher.start(activity);
            return;
        }
        // Boolean.TRUE.equals treats a null is_application as "not enrolled", so only an explicit
        // true shows the toast.
        if (activity.bean != null && Boolean.TRUE.equals(activity.bean.getIs_application())) {
            Toaster.show("您已报名");
            return;
        }
        Intent intent = new Intent(activity, EnrollActivity.class);
        intent.putExtra("bean", activity.bean);
        activity.startActivity(intent);
    }

    public static final class Companion {
        /**
         * The bean travels under the key "bean", the same key initView reads.
         */
        public void actionStart(Activity activity, SchoolBean.SchoolDetailBean bean) {
            Intent intent = new Intent(activity, EnrollDetailActivity.class);
            intent.putExtra("bean", bean);
            activity.startActivity(intent);
        }
    }
}
