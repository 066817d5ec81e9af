/*
 * Shows one class member's scores in a single ScoreListFragment page, reusing the tabbed pager
 * layout with its tab row hidden. actionStart passes the class and the member's row through the
 * Intent. onCreate reads both back, writes the member's uid and name into the class info, and
 * hands that object to the fragment.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapter.TabFragmentAdapter;
import app.course.classes.ScoreListFragment;
import app.databinding.SubmitDataBinding;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.ClassBean;
import com.business.bean.StudyDataBean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The course scores of one class member, opened from the score data list.
 */
public final class PersonalScoreActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public SubmitDataBinding binding;
    public ClassBean.ClassInfo classInfo;

    public static void actionStart(Activity activity, ClassBean.ClassInfo classInfo, StudyDataBean.StudyDataDetailBean item) {
        // The Intent is built before the null check, and nothing starts when activity is null.
        Intent intent = new Intent(activity, PersonalScoreActivity.class);
        intent.putExtra("classInfo", classInfo);
        intent.putExtra("item", item);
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
        binding = SubmitDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        // Both extras are used below without a null check, so callers must pass a class and a
        // member row.
        StudyDataBean.StudyDataDetailBean item = (StudyDataBean.StudyDataDetailBean) getIntent().getSerializableExtra("item");
        // With a uid set, ScoreListFragment asks for that member's scores only.
        classInfo.setUid(item.getUid());
        classInfo.setName(item.getName());
        // A member without a name gives the title "的成绩" alone.
        binding.titleBar.titleText.setText((item.getName() == null ? "" : item.getName()) + "的成绩");
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        // There is only one page, so the tab row is hidden.
        binding.tabList.setVisibility(View.GONE);

        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(this);
        // The fragment gets the class info after the uid has been set, which limits it to this
        // member.
        pagerAdapter.addFragment(new ScoreListFragment(this, classInfo), null);
        binding.pager.setAdapter(pagerAdapter);
    }
}
