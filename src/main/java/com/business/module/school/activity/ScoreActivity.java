/*
 * Shows three pages for a class, scores, ranking and honours, in a ViewPager driven by a tab list;
 * each page is a fragment given the same ClassInfo. All setup happens in onCreate after the base
 * call, which leaves initView and initData empty. The pager and the tab list keep each other in
 * step: a tab tap sets the pager's page through onTabClick, and a page change marks the matching
 * tab.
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
import app.course.classes.RewardListFragment;
import app.course.classes.ScoreListFragment;
import app.course.classes.ScoreRankFragment;
import app.databinding.SubmitDataBinding;
import app.listener3.CallbackDispatcher;
import app.setting.listener.MultiActionClickListener;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ClassBean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 成绩: the course scores of the class and the score ranking, one page each.
 */
public final class ScoreActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public SubmitDataBinding binding;
    public ClassBean.ClassInfo classInfo;
    public TabFragmentAdapter pagerAdapter;
    public CategoryTabAdapter tabAdapter;

    /** The extra is required: onCreate casts it to a non-null ClassInfo. */
    public static void actionStart(Activity activity, ClassBean.ClassInfo info) {
        Intent intent = new Intent(activity, ScoreActivity.class);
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
        // Nothing is loaded by resource id; onCreate sets the binding's root as content.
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
        // Read before the pages are built, since each fragment takes it.
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        binding.titleBar.titleText.setText("成绩");
        binding.titleBar.backButton.setOnClickListener(new MultiActionClickListener(12, this));

        // Page order matches the tab order below.
        pagerAdapter = new TabFragmentAdapter(this);
        // Pages 0, 1 and 2 pair with the tabs 成绩, 排名 and 荣誉 added below, so adding or moving a
        // page means changing both lists together.
        pagerAdapter.addFragment(new ScoreListFragment(this, classInfo), null);
        pagerAdapter.addFragment(new ScoreRankFragment(this, classInfo), null);
        pagerAdapter.addFragment(new RewardListFragment(this, classInfo), null);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // tabAdapter is assigned further down; the field is read when a page is selected,
                // not when the listener is added.
                tabAdapter.setSelectedPosition(position);
            }
        });

        tabAdapter = new CategoryTabAdapter(this, 1, true);
        tabAdapter.addTab("成绩");
        tabAdapter.addTab("排名");
        tabAdapter.addTab("荣誉");
        tabAdapter.listener = new CallbackDispatcher(14, this);
        binding.tabList.setAdapter(tabAdapter);
    }

    /** Back button of the title bar. */
    public static void onClick(ScoreActivity activity, View view) {
        activity.finish();
    }

    /** A tab tap moves the pager; onPageSelected then marks the same tab. */
    public static boolean onTabClick(ScoreActivity activity, RecyclerView recyclerView, int position) {
        // Moving the pager fires onPageSelected, which updates the tab highlight, so the tap
        // itself does not set it.
        activity.binding.pager.setCurrentItem(position);
        return true;
    }
}
