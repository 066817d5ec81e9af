/*
 * Shows a class's practice tasks as four swipeable TaskListFragment pages under a row of category
 * tabs, and opens on the page the caller picks. actionStart packs the class and the start page
 * into the Intent, and onCreate reads them back. onCreate also builds the pager and the tab list
 * and links them both ways: a swipe marks the tab through onPageSelected, and a tab tap moves the
 * pager through onTabClick. All four fragments get the same class info object read from the
 * Intent.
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
import app.course.classes.TaskListFragment;
import app.databinding.ExerciseBinding;
import app.listener3.CallbackDispatcher;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ClassBean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 练习: the class's homework, exams, reports and questionnaires, one TaskListFragment page each
 * (list types 0 to 3), opened on the page given by tab.
 */
public final class ExerciseActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public ExerciseBinding binding;
    public ClassBean.ClassInfo classInfo;
    public TabFragmentAdapter pagerAdapter;
    public CategoryTabAdapter tabAdapter;

    /** tab: 0 homework, 1 exams, 2 reports, 3 questionnaires. */
    public static void actionStart(Activity activity, ClassBean.ClassInfo classInfo, int tab) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ExerciseActivity.class);
        intent.putExtra("classInfo", classInfo);
        intent.putExtra("tab", tab);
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

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        // If the caller passed a null class, this is null and every fragment receives null.
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        // With no tab extra the screen opens on page 0, the homework list.
        int tab = getIntent().getIntExtra("tab", 0);
        binding.titleBar.titleText.setText("练习");
        binding.titleBar.backButton.setOnClickListener(v -> finish());

        // Page order matches the tab order below and the list types of TaskListFragment.
        pagerAdapter = new TabFragmentAdapter(this);
        pagerAdapter.addFragment(new TaskListFragment(this, classInfo, 0), null);
        pagerAdapter.addFragment(new TaskListFragment(this, classInfo, 1), null);
        pagerAdapter.addFragment(new TaskListFragment(this, classInfo, 2), null);
        pagerAdapter.addFragment(new TaskListFragment(this, classInfo, 3), null);
        binding.pager.setAdapter(pagerAdapter);
        // This callback uses tabAdapter, which is only created further down, so no page may be
        // selected before then.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectedPosition(position);
            }
        });

        tabAdapter = new CategoryTabAdapter(this, 1, true);
        tabAdapter.addTab("作业");
        tabAdapter.addTab("考试");
        tabAdapter.addTab("报告");
        tabAdapter.addTab("问卷");
        // Tab taps are routed through CallbackDispatcher 13, and the activity passes itself so
        // onTabClick can reach the pager.
        tabAdapter.listener = new CallbackDispatcher(13, this);
        binding.tabList.setAdapter(tabAdapter);
        // setCurrentItem fires onPageSelected only when the page actually changes. For tab 0 the
        // pager is already on page 0, so nothing fires.
        binding.pager.setCurrentItem(tab);
        // This is why the tab is marked here directly; without this line, opening with tab 0 would
        // leave no tab marked.
        tabAdapter.setSelectedPosition(tab);
    }

    /** A tab tap (CallbackDispatcher 13) moves the pager; onPageSelected then marks the same tab. */
    public static boolean onTabClick(ExerciseActivity activity, RecyclerView recyclerView, int position) {
        // ViewPager clamps the position to its page range, so the four tabs map to pages 0 to 3.
        activity.binding.pager.setCurrentItem(position);
        return true;
    }
}
