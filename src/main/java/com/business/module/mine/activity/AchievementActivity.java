package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.callbacks.AchievementCheckedListener;
import app.callbacks.AchievementDataListener;
import app.callbacks.AchievementPendingListener;
import app.callbacks.CertificateListener;
import app.callbacks.ClassAchieveListener;
import app.callbacks.MonthlyAchieveListener;
import app.click.ActionClickListener;
import app.databinding.AchievementBinding;
import app.eclass.ClickDispatcher;
import com.business.api.school.AchieveCertificateDataApi;
import com.business.api.school.AchieveClassDataApi;
import com.business.api.school.AchieveDataApi;
import com.business.api.school.AchieveMounthDataApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.AchieveBean;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;

/**
 * 我的成就: study statistics in two tabs, the monthly record, the class counts and the number of
 * certificates, which opens the certificate list.
 */
public final class AchievementActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int REQUEST_CODE = 0;
    public AchievementBinding binding;
    /** Id of the checked tab; the statistics of that tab are shown. */
    public int checkedId;
    /** Statistics of the first tab (type 1) and of the second tab (type 2). */
    public AchieveBean firstAchieve;
    public AchieveBean secondAchieve;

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
        binding = AchievementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("我的成就");
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(12, this));
        binding.certificateLayout.setOnClickListener(new ActionClickListener(17, this));
        checkedId = binding.firstTab.getId();
        binding.tabGroup.setOnCheckedChangeListener(new AchievementCheckedListener(this));

        EasyHttp.post(this).api(new AchieveDataApi().setType(1)).request(new AchievementDataListener(this));
        EasyHttp.post(this).api(new AchieveDataApi().setType(2)).request(new AchievementPendingListener(this));
        EasyHttp.post(this).api(new AchieveMounthDataApi()).request(new MonthlyAchieveListener(this));
        EasyHttp.post(this).api(new AchieveClassDataApi()).request(new ClassAchieveListener(this));
        EasyHttp.post(this).api(new AchieveCertificateDataApi().setPage(1).setPageSize(10)).request(new CertificateListener(this));
    }

    /** Shows the statistics of one tab; a tab whose data has not arrived yet leaves the views as they are. */
    public static void showAchieve(AchievementActivity activity, AchieveBean achieve) {
        if (achieve == null) {
            return;
        }
        AchievementBinding binding = activity.binding;
        binding.studyTimeView.setText(achieve.getStudy_times());
        binding.studyDaysView.setText(String.valueOf(achieve.getStudy_days()));
        binding.completeCourseView.setText(String.valueOf(achieve.getComplete_course()));
    }
}
