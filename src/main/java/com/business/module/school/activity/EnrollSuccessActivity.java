/*
 * Shows the enrolment success screen for a college: the success text, the enrolment phone and the
 * WeChat code image, all taken from the "bean" extra. initView reads that bean and wires the back
 * button and the phone text. initData fills the views only when the bean is present, and a tap on
 * the phone opens the dialer with that number.
 */
package com.business.module.school.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.base.BaseActivity;
import com.business.bean.SchoolBean;
import com.business.school.R;

import app.setting.listener.MultiActionClickListener;
import app.setting.listener.MultiClickListener;

/**
 * 报名成功: the college's success text, its WeChat code and its enrolment phone, from the Intent
 * extra "bean" (a SchoolBean.SchoolDetailBean).
 */
public final class EnrollSuccessActivity extends BaseActivity {
    public SchoolBean.SchoolDetailBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_success;
    }

    @Override
    public void initView() {
        // Null when the extra is missing; initData and onClick both guard against it.
        bean = (SchoolBean.SchoolDetailBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText("报名成功");
        findViewById(R.id.fl_back).setOnClickListener(new MultiClickListener(13, this));
        // The phone TextView is also the tap target, so it shows the number and dials it.
        findViewById(R.id.tv_tel).setOnClickListener(new MultiActionClickListener(7, this));
    }

    @Override
    public void initData() {
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_success_des)).setText(bean.getApplication_success_des());
        ((TextView) findViewById(R.id.tv_tel)).setText(bean.getApplication_tel());
        Glide.with(this).load(bean.getWechat_code()).into((ImageView) findViewById(R.id.img_wechat_code));
    }

    /** The back button (MultiClickListener 13). */
    public static void handleClick(EnrollSuccessActivity activity, View view) {
        activity.finish();
    }

    /** The phone (MultiActionClickListener 7) opens the dialer with it. */
    public static void onClick(EnrollSuccessActivity activity, View view) {
        String tel = activity.bean != null ? activity.bean.getApplication_tel() : null;
        // TextUtils.isEmpty covers both a missing bean and a null or empty number, so the dialer
        // never opens with a bare "tel:".
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in and places no call itself,
        // so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
