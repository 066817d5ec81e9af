/*
 * Shows the result of one exam paper: score, accuracy, rank, number of wrong questions, time used
 * and pass state. It also offers buttons to view the analysis or redo the exam. initView reads the
 * extras and hides both buttons. initData asks ExamDataApi or ExamResultApi depending on
 * resultType, and showResult fills the views and shows each button only if the server allows it.
 * Analysis reopens ExamineActivity in check-answer mode; redo asks first, then reopens it in redo
 * mode with the same record id.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.business.api.school.ExamDataApi;
import com.business.api.school.ExamResultApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ExamResultBean;
import com.business.bean.ExamineListBean;
import com.business.school.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.databinding.ExamineResultBinding;
import app.dialog.ExamineFailClickListener;
import app.dialog.ExamineResultSuccessClickListener;
import app.setting.listener.MultiClickListener;

/**
 * 考试结果：得分、正确率、排名，可查看解析或重做。
 */
public final class ExamineResultActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {

    /**
     * Single shared instance behind the static actionStart.
     */
    public static final Companion Companion = new Companion();

    public ExamineResultBinding binding;
    public ExamineListBean.ExamineInfo examineInfo;
    public ClassBean.ClassInfo classInfo;
    public ResultType resultType;
    /**
     * Starts from examineInfo and is replaced by the server's id in showResult. Both the analysis
     * and the redo screens receive it.
     */
    public int examUserRecordId;

    public static void actionStart(Activity activity, ExamineListBean.ExamineInfo info, ResultType resultType, ClassBean.ClassInfo classInfo) {
        Companion.actionStart(activity, info, resultType, classInfo);
    }

    /** Handler of the clicks that MultiClickListener (type 14) forwards. */
    public static void handleClick(ExamineResultActivity activity, View view) {
        // The back, analysis and redo buttons share one listener, so the branch is chosen by view
        // id.
        int id = view.getId();
        if (id == R.id.fl_back) {
            activity.finish();
        } else if (id == R.id.tv_check_answer) {
            // Opens the paper read-only, with the answers and analysis of this record.
            ExamineActivity.actionStart(activity, activity.examineInfo, activity.classInfo, ExamineType.TYPE_CHECK_ANSWER, activity.examUserRecordId);
        } else if (id == R.id.tv_redo) {
            activity.showRedoDialog();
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
        binding = ExamineResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        examineInfo = (ExamineListBean.ExamineInfo) intent.getSerializableExtra("examineInfo");
        resultType = (ResultType) intent.getSerializableExtra("resultType");
        classInfo = (ClassBean.ClassInfo) intent.getSerializableExtra("classInfo");
        // examineInfo is dereferenced without a check, so the "examineInfo" extra is required.
        examUserRecordId = ExamineActivity.intOf(examineInfo.getExam_user_record_id());

        binding.titleBar.titleText.setText("考试结果");
        // Both buttons stay hidden until showResult learns whether the server allows them.
        binding.tvCheckAnswer.setVisibility(View.GONE);
        binding.tvRedo.setVisibility(View.GONE);

        MultiClickListener clickListener = new MultiClickListener(14, this);
        binding.titleBar.backButton.setOnClickListener(clickListener);
        binding.tvCheckAnswer.setOnClickListener(clickListener);
        binding.tvRedo.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        int paperId = ExamineActivity.intOf(examineInfo.getPaper_id());
        int modelId = ExamineActivity.intOf(examineInfo.getModel_id());
        // The class id from classInfo wins; examineInfo's class id is used only when no classInfo
        // was passed.
        int classId = classInfo != null ? ExamineActivity.intOf(classInfo.getClass_id()) : ExamineActivity.intOf(examineInfo.getClass_id());
        OnHttpListener<HttpData<ExamResultBean>> listener = new OnHttpListener<HttpData<ExamResultBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ExamResultBean> result) {
                showResult(result.getData());
            }

            @Override
            public void onHttpFail(Exception e) {
                Toaster.show(e.getMessage());
            }
        };
        // The two submit-data result types read ExamDataApi; every other type reads ExamResultApi.
        if (resultType == ResultType.TYPE_SUBMIT_DATA_MISS || resultType == ResultType.TYPE_SUBMIT_DATA_UNMISS) {
            EasyHttp.post(this).api(new ExamDataApi().setPaper_id(paperId).setModel_id(modelId).setClass_id(classId)).request(listener);
        } else {
            EasyHttp.post(this).api(new ExamResultApi().setModel_id(modelId).setPaper_id(paperId).setClass_id(classId)).request(listener);
        }
    }

    public void showResult(ExamResultBean data) {
        if (data == null) {
            return;
        }
        // A returned record id replaces the one from examineInfo, so analysis and redo point at
        // this attempt.
        if (data.getExam_user_record_id() != null) {
            examUserRecordId = data.getExam_user_record_id();
        }
        // Falls back to the title from examineInfo when the response has none.
        binding.tvPaperTitle.setText(data.getPaper_title() != null ? data.getPaper_title() : examineInfo.getPaper_title());
        if (resultType == ResultType.TYPE_SUBMIT_DATA_MISS) {
            // The exam ended without a hand-in: there is no score, analysis or redo.
            binding.tvScore.setText("未参加考试");
            return;
        }
        // A null score is shown as "0分".
        binding.tvScore.setText(ExamineActivity.intOf(data.getExam_score()) + "分");
        // Each optional field is written only when present, so a missing one leaves the layout's
        // text in place.
        if (data.getAccuracy() != null) {
            binding.tvAccuracy.setText("正确率：" + data.getAccuracy());
        }
        if (data.getRank() != null) {
            binding.tvRank.setText("排名：" + data.getRank());
        }
        if (data.getError_num() != null) {
            binding.tvErrorNum.setText("错题数：" + data.getError_num());
        }
        if (data.getUser_time() != null) {
            binding.tvUseTime.setText("用时：" + data.getUser_time());
        }
        if (data.getPass() != null) {
            // 1 means passed; any other non-null value shows as not passed.
            binding.tvPass.setText(data.getPass() == 1 ? "已通过" : "未通过");
        }
        // Boolean.TRUE.equals hides a button when the flag is null or false.
        binding.tvCheckAnswer.setVisibility(Boolean.TRUE.equals(data.getIs_user_analysis()) ? View.VISIBLE : View.GONE);
        binding.tvRedo.setVisibility(Boolean.TRUE.equals(data.getIs_redo()) ? View.VISIBLE : View.GONE);
    }

    /** Asks before the exam is opened again to redo it. */
    public void showRedoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_redo_exam, null);
        TextView content = view.findViewById(R.id.tv_content);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        content.setText("确定要重做本次考试吗？");
        // The dialog is built from a custom view with the app's "dialog" style, and setView with
        // zero spacing lets that view fill it.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.setCancelable(true);
        dialog.show();
        // Confirming runs onSuccess, which reopens the paper in redo mode and finishes this
        // screen; cancelling runs onFaile, which does nothing.
        ExamineResultActivity$initListener$2$3 callback = new ExamineResultActivity$initListener$2$3(this);
        sure.setOnClickListener(new ExamineResultSuccessClickListener(callback, dialog));
        cancel.setOnClickListener(new ExamineFailClickListener(callback, dialog));
    }

    /**
     * Opens the result screen; nothing starts when activity is null.
     */
    public static final class Companion {
        private Companion() {
        }

        public void actionStart(Activity activity, ExamineListBean.ExamineInfo info, ResultType resultType, ClassBean.ClassInfo classInfo) {
            // A null activity means nothing is started.
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, ExamineResultActivity.class);
            intent.putExtra("examineInfo", info);
            // resultType decides in initData which API is asked and in showResult whether any
            // score is shown.
            intent.putExtra("resultType", resultType);
            intent.putExtra("classInfo", classInfo);
            activity.startActivity(intent);
        }
    }
}
