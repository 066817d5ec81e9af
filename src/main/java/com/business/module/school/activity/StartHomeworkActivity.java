/*
 * Shows a homework notice, with the title, deadline and requirements, before the student starts
 * answering. actionStart passes the exam info in the Intent. initView reads it back and sets one
 * shared listener on the back and start buttons, and initData fills the texts. The start button
 * opens ExerciseDoHomeWorkActivity with the same info and closes this screen.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ExamineListBean;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;

import app.databinding.StartHomeworkBinding;
import app.setting.listener.MultiClickListener;

/**
 * 作业须知：作业标题、截止时间和要求，点“开始作业”进入作答。
 */
public final class StartHomeworkActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public StartHomeworkBinding binding;
    public ExamineListBean.ExamineInfo examineInfo;

    public static void actionStart(Activity activity, ExamineListBean.ExamineInfo info) {
        if (activity == null) {
            return;
        }
        // A null activity returns without starting anything. The info goes under "examineInfo",
        // the key that initView reads.
        activity.startActivity(new Intent(activity, StartHomeworkActivity.class).putExtra("examineInfo", info));
    }

    /** Handler of the clicks that MultiClickListener (case 20) forwards. */
    public static void handleClick(StartHomeworkActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.fl_back) {
            activity.finish();
        } else if (id == R.id.tv_start) {
            // The call passes the same info, two false flags and this activity's local class name,
            // and the finish that follows takes the notice off the back stack.
            ExerciseDoHomeWorkActivity.actionStart(activity, activity.examineInfo, false, false, activity.getLocalClassName());
            activity.finish();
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
    public void initLayout() {
        // The binding is inflated before super.initLayout because initView and initData write into
        // it.
        binding = StartHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        examineInfo = (ExamineListBean.ExamineInfo) getIntent().getSerializableExtra("examineInfo");
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout);
        MultiClickListener clickListener = new MultiClickListener(20, this);
        binding.titleBar.backButton.setOnClickListener(clickListener);
        binding.tvStart.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // The info is used without a null check, so this screen needs the examineInfo extra.
        ExamineListBean.ExamineInfo info = examineInfo;
        // The title is the fixed 作业 rather than the paper title, which goes into tvPaperTitle
        // instead.
        binding.titleBar.titleText.setText("作业");
        binding.tvPaperTitle.setText(info.getPaper_title());
        // The deadline is written only when present; otherwise the layout's own text stays.
        if (info.getEnd_time() != null) {
            binding.tvEndTime.setText("截止时间：" + info.getEnd_time());
        }
        if (info.getDescribe() != null) {
            binding.tvDescribe.setText(info.getDescribe());
        }
    }
}
