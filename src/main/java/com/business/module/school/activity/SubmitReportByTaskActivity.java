/*
 * Shows who has and has not submitted one report or questionnaire, on two pages under two tabs.
 * The caller passes the class info, the task's exam info and a type. onCreate turns the type into
 * the first SubmitListFragment type, so the two pages fit the task, and titles the screen with the
 * paper title. Pager and tabs are linked both ways: a page change marks its tab, and onTabSelected
 * moves the pager when a tab is tapped.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.CategoryTabAdapter;
import adapter.TabFragmentAdapter;
import app.course.classes.SubmitListFragment;
import app.databinding.SubmitDataBinding;
import app.listener.ItemCallbackDispatcher;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ClassBean;
import com.business.bean.ExamineListBean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Submissions of one report (type 2) or questionnaire (type 3): who submitted and who did not.
 */
public final class SubmitReportByTaskActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public SubmitDataBinding binding;
    public ClassBean.ClassInfo classInfo;
    public ExamineListBean.ExamineInfo examineInfo;
    /** 2 = report, 3 = questionnaire. */
    public int type;
    public TabFragmentAdapter pagerAdapter;
    public CategoryTabAdapter tabAdapter;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void actionStart(Activity activity, ClassBean.ClassInfo classInfo, ExamineListBean.ExamineInfo info, int type) {
            // A null activity returns before any Intent is built.
            if (activity == null) return;
            Intent intent = new Intent(activity, SubmitReportByTaskActivity.class);
            intent.putExtra("classInfo", classInfo);
            intent.putExtra("examineInfo", info);
            intent.putExtra("type", type);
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
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        examineInfo = (ExamineListBean.ExamineInfo) getIntent().getSerializableExtra("examineInfo");
        // A missing type defaults to 2, the report.
        type = getIntent().getIntExtra("type", 2);
        // The title is empty when the exam info or its paper title is missing.
        binding.titleBar.titleText.setText(examineInfo != null && examineInfo.getPaper_title() != null ? examineInfo.getPaper_title() : "");
        binding.titleBar.backButton.setOnClickListener(v -> finish());

        // SubmitListFragment types: 0/1 report submitted/not submitted, 2/3 questionnaire
        // submitted/not submitted. Page order matches the tab order below.
        int first = type == 3 ? 2 : 0;
        pagerAdapter = new TabFragmentAdapter(this);
        pagerAdapter.addFragment(new SubmitListFragment(classInfo, first, examineInfo), null);
        pagerAdapter.addFragment(new SubmitListFragment(classInfo, first + 1, examineInfo), null);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This keeps the highlighted tab in step when the user swipes between pages.
                tabAdapter.setSelectedPosition(position);
            }
        });

        tabAdapter = new CategoryTabAdapter(this, 1, true);
        // 已提交 comes first to match the submitted page at position 0, and 未提交 matches position 1.
        tabAdapter.addTab("已提交");
        tabAdapter.addTab("未提交");
        tabAdapter.listener = new ItemCallbackDispatcher(0, this);
        binding.tabList.setAdapter(tabAdapter);
    }

    /** A tab tap moves the pager; onPageSelected then marks the same tab. */
    public static boolean onTabSelected(SubmitReportByTaskActivity activity, RecyclerView recyclerView, int position) {
        // The tab position is used as the page index; for example, 未提交 at 1 shows the
        // not-submitted list.
        activity.binding.pager.setCurrentItem(position);
        return true;
    }
}
