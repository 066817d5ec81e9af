/*
 * Shows a class's member submissions split into five pages, for homework, exams, reports,
 * questionnaires and tests, in a ViewPager under a row of matching tabs. onCreate reads classInfo
 * and builds one ExamineHostFragment per page from the class and a type number. It then links
 * pager and tabs both ways: a page change marks its tab, and a tab tap, handled by
 * onItemLongClick, moves the pager. The pages and tabs must keep the same order and count.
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
import app.course.classes.ExamineHostFragment;
import app.databinding.SubmitDataBinding;
import app.listener3.CallbackDispatcher;
import app.setting.listener.MultiActionClickListener;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ClassBean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 提交数据: one page per kind of task (homework, exam, report, questionnaire, test), each listing
 * how the class members submitted.
 */
public final class SubmitDataActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public SubmitDataBinding binding;
    public ClassBean.ClassInfo classInfo;
    public TabFragmentAdapter pagerAdapter;
    public CategoryTabAdapter tabAdapter;

    /** The extra is required: onCreate casts it to a non-null ClassInfo. */
    public static void actionStart(Activity activity, ClassBean.ClassInfo info) {
        // The Intent is built even for a null activity but is started only when the activity is
        // not null.
        Intent intent = new Intent(activity, SubmitDataActivity.class);
        intent.putExtra("classInfo", info);
        if (activity != null) {
            activity.startActivity(intent);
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

    /**
     * Left empty because onCreate does all of the setup.
     */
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
        binding.titleBar.titleText.setText("提交数据");
        binding.titleBar.backButton.setOnClickListener(new MultiActionClickListener(16, this));

        // Page order matches the tab order below; the type selects the request of each page.
        pagerAdapter = new TabFragmentAdapter(this);
        pagerAdapter.addFragment(new ExamineHostFragment(this, classInfo, null, 0), null);
        pagerAdapter.addFragment(new ExamineHostFragment(this, classInfo, null, 1), null);
        pagerAdapter.addFragment(new ExamineHostFragment(this, classInfo, null, 2), null);
        pagerAdapter.addFragment(new ExamineHostFragment(this, classInfo, null, 3), null);
        // The fifth page sits at position 4 but is built with type 14.
        pagerAdapter.addFragment(new ExamineHostFragment(this, classInfo, null, 14), null);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This keeps the highlighted tab in step when the user swipes between pages.
                tabAdapter.setSelectedPosition(position);
            }
        });

        tabAdapter = new CategoryTabAdapter(this, 1, true);
        // Tabs are added in page order, so a tab's position equals its page's position.
        tabAdapter.addTab("作业");
        tabAdapter.addTab("考试");
        tabAdapter.addTab("汇报");
        tabAdapter.addTab("问卷");
        tabAdapter.addTab("测试");
        tabAdapter.listener = new CallbackDispatcher(0, this);
        binding.tabList.setAdapter(tabAdapter);
    }

    /** Back button of the title bar. */
    public static void onClick(SubmitDataActivity activity, View view) {
        activity.finish();
    }

    /** A tab tap moves the pager; onPageSelected then marks the same tab. */
    public static boolean onItemLongClick(SubmitDataActivity activity, RecyclerView recyclerView, int position) {
        // The tab position is used directly as the page index; for example, 考试 at position 1 shows
        // the exam page.
        activity.binding.pager.setCurrentItem(position);
        return true;
    }
}
