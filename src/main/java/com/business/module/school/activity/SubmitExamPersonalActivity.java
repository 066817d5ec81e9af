/*
 * Lists one class member's exams or tests on a single page. Companion.actionStart passes the class
 * info, the member's uid and name, and an isExam flag. onCreate copies the uid into classInfo and
 * titles the screen with the name and the kind of task. It then hides the tab row of the shared
 * layout and puts one TaskListFragment into the pager.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapter.TabFragmentAdapter;
import app.course.classes.TaskListFragment;
import app.databinding.SubmitDataBinding;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ClassBean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The exams (isExam) or tests of one class member, with the state of each.
 */
public final class SubmitExamPersonalActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final Companion Companion = new Companion();
    public SubmitDataBinding binding;
    public ClassBean.ClassInfo classInfo;

    public static final class Companion {
        private Companion() {
        }

        public final void actionStart(Activity activity, ClassBean.ClassInfo classInfo, int uid, String name, boolean isExam) {
            // The Intent is built even for a null activity but is started only when the activity
            // is not null.
            Intent intent = new Intent(activity, SubmitExamPersonalActivity.class);
            intent.putExtra("classInfo", classInfo);
            intent.putExtra("uid", uid);
            intent.putExtra("name", name);
            intent.putExtra("isExam", isExam);
            if (activity != null) {
                activity.startActivity(intent);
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
        binding = SubmitDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        // classInfo is used without a null check right below, so this extra is required.
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        // The list is asked for the member's uid, which TaskListFragment reads from classInfo.
        classInfo.setUid(getIntent().getIntExtra("uid", 0));
        String name = getIntent().getStringExtra("name");
        // isExam defaults to true, so a missing flag lists exams. A null name leaves only the
        // suffix; for example, a null name with isExam false gives 的测试.
        boolean isExam = getIntent().getBooleanExtra("isExam", true);
        binding.titleBar.titleText.setText((name == null ? "" : name) + (isExam ? "的考试" : "的测试"));
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        // With only one page, the tab row the layout shares with other screens is hidden.
        binding.tabList.setVisibility(View.GONE);

        // TaskListFragment type 7 lists exams (exam_type 2), type 15 tests (exam_type 1).
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(this);
        pagerAdapter.addFragment(new TaskListFragment(this, classInfo, isExam ? 7 : 15), null);
        binding.pager.setAdapter(pagerAdapter);
    }
}
