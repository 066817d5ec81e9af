/*
 * Shows the notice for one exam before it starts: the paper title, duration, question count, full
 * score and description. actionStart, or Companion.actionStart, puts the exam info, class info,
 * exam type and record id into the Intent. initView reads them back and sets one shared listener
 * on the back and start buttons, and initData fills the text views. The start button hands the
 * same four values on to ExamineActivity and closes this screen. initLayout inflates the binding
 * before the other steps use it.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ClassBean;
import com.business.bean.ExamineListBean;
import com.business.school.R;

import app.databinding.StartExamineBinding;
import app.setting.listener.MultiActionClickListener;

/**
 * 考试须知：试卷名称、时长、题数、总分，点“开始考试”进入答题。
 */
public final class StartExamineActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {

    public static final Companion Companion = new Companion();

    public StartExamineBinding binding;
    public ExamineListBean.ExamineInfo examineInfo;
    public ClassBean.ClassInfo classInfo;
    public ExamineType examineType;
    /** The user's exam record, 0 when none exists yet. */
    public int examUserRecordId;

    /**
     * A static entry point that only delegates to Companion.actionStart, so callers need not go
     * through the Companion instance.
     */
    public static void actionStart(Activity activity, ExamineListBean.ExamineInfo info, ClassBean.ClassInfo classInfo, ExamineType examineType, int examUserRecordId) {
        Companion.actionStart(activity, info, classInfo, examineType, examUserRecordId);
    }

    /** Handler of the clicks that MultiActionClickListener (action 14) forwards. */
    public static void onClick(StartExamineActivity activity, View view) {
        // Both buttons share one listener, so the view id picks the action, and any other id does
        // nothing.
        int id = view.getId();
        if (id == R.id.fl_back) {
            activity.finish();
        } else if (id == R.id.tv_start) {
            ExamineActivity.actionStart(activity, activity.examineInfo, activity.classInfo, activity.examineType, activity.examUserRecordId);
            // Finishing right after the launch takes this notice off the back stack, so back from
            // the exam does not land here.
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
        // The content view comes from the binding here, before super.initLayout, because initView
        // and initData both write into binding.
        binding = StartExamineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        examineInfo = (ExamineListBean.ExamineInfo) intent.getSerializableExtra("examineInfo");
        classInfo = (ClassBean.ClassInfo) intent.getSerializableExtra("classInfo");
        examineType = (ExamineType) intent.getSerializableExtra("examineType");
        // A missing record id reads as 0, the same value that stands for no record.
        examUserRecordId = intent.getIntExtra("examUserRecordId", 0);

        MultiActionClickListener clickListener = new MultiActionClickListener(14, this);
        binding.titleBar.backButton.setOnClickListener(clickListener);
        binding.tvStart.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // examineInfo is used without a null check, so this screen needs the examineInfo extra.
        ExamineListBean.ExamineInfo info = examineInfo;
        binding.titleBar.titleText.setText(info.getPaper_title());
        binding.tvPaperTitle.setText(info.getPaper_title());
        // Each optional field is written only when present, and a null leaves the layout's own
        // text in place; for example, exa_time 90 shows 考试时长：90分钟.
        if (info.getExa_time() != null) {
            binding.tvExamTime.setText("考试时长：" + info.getExa_time() + "分钟");
        }
        if (info.getQuestions_num() != null) {
            binding.tvQuestionsNum.setText("题目数量：" + info.getQuestions_num());
        }
        if (info.getFull() != null) {
            binding.tvFullScore.setText("试卷总分：" + info.getFull() + "分");
        }
        if (info.getDescribe() != null) {
            binding.tvDescribe.setText(info.getDescribe());
        }
    }

    /**
     * Opens the exam notice; nothing starts when activity is null.
     */
    public static final class Companion {
        private Companion() {
        }

        public void actionStart(Activity activity, ExamineListBean.ExamineInfo info, ClassBean.ClassInfo classInfo, ExamineType examineType, int examUserRecordId) {
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, StartExamineActivity.class);
            intent.putExtra("examineInfo", info);
            intent.putExtra("classInfo", classInfo);
            intent.putExtra("examineType", examineType);
            intent.putExtra("examUserRecordId", examUserRecordId);
            activity.startActivity(intent);
        }
    }
}
