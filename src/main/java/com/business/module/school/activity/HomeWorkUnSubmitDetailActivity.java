/*
 * Shows the saved list item through a binding inflated in initLayout. initView reads the task from
 * the Intent and wires the back button, and initData copies its fields into the views.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ExamineListBean;
import com.gyf.immersionbar.ImmersionBar;

import app.databinding.HomeWorkUnSubmitDetailBinding;

/**
 * A homework that the member has not submitted (task list type 5): title, deadline and
 * requirements, marked as not submitted. Nothing is requested; the list item is shown as it is.
 */
public final class HomeWorkUnSubmitDetailActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public HomeWorkUnSubmitDetailBinding binding;
    public ExamineListBean.ExamineInfo examineInfo;

    public static void actionStart(Activity activity, ExamineListBean.ExamineInfo info) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, HomeWorkUnSubmitDetailActivity.class).putExtra("examineInfo", info));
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
    public void initLayout() {
        binding = HomeWorkUnSubmitDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        // initData dereferences this without a check, so callers must pass a task.
        examineInfo = (ExamineListBean.ExamineInfo) getIntent().getSerializableExtra("examineInfo");
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout);
        binding.titleBar.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        ExamineListBean.ExamineInfo info = examineInfo;
        binding.titleBar.titleText.setText("作业详情");
        // The homework's own title is preferred, with the paper title used when it is missing.
        binding.tvPaperTitle.setText(info.getWork_title() != null ? info.getWork_title() : info.getPaper_title());
        // The deadline and description are set only when present; otherwise those views keep their
        // layout text.
        if (info.getEnd_time() != null) {
            binding.tvEndTime.setText("截止时间：" + info.getEnd_time());
        }
        if (info.getDescribe() != null) {
            binding.tvDescribe.setText(info.getDescribe());
        }
        // The status is fixed, since this screen only opens for work that was not submitted.
        binding.tvStatus.setText("未提交");
    }
}
