/*
 * Lets the user pick an industry in two levels. onCreate loads up to 100 parent industries into
 * parentIndustries. Tapping a parent (IndustryClickListener) clears industryId and requests that
 * parent's sub-industries, which IndustryHttpListener puts into industries for adapter. Tapping a
 * sub-industry (IndustrySingleClickListener) stores its id in industryId. The save click reads
 * industryId at tap time, so the two listeners and the save handler share that field.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.api.mine.IndustryApi;
import com.business.api.mine.IndustrySubApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BasePresenter;
import com.business.base.BaseMvpView;
import com.business.bean.IndustryListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.business.base.net.HttpData;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import adapter.IndustryAdapter;
import adapter.SingleIndustryAdapter;
import app.callbacks.IndustryHttpListener;
import app.callbacks.IndustrySelectCallback;
import app.databinding.ActivityIndustryBinding;
import app.eclass.ClickDispatcher;
import app.ui.listener.ClickRouter;

/**
 * Industry choice of the personal info page: the parent industries on the left, the chosen
 * parent's sub-industries on the right. Saving sends the chosen sub-industry (ClickDispatcher 16).
 */
public final class IndustryActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_ID = 0;
    public ActivityIndustryBinding binding;
    // -1 while nothing is chosen: the save click then sends nothing.
    public int industryId = -1;
    /**
     * The response handler refills this same list and notifies parentAdapter, which was built with
     * it, so the list is changed in place rather than replaced by a new one.
     */
    public List<IndustryListBean.IndustryBean> parentIndustries = new ArrayList<>();
    // Sub-industries of the chosen parent, shown by adapter.
    public List<IndustryListBean.IndustryBean> industries = new ArrayList<>();
    public IndustryAdapter parentAdapter;
    public SingleIndustryAdapter adapter;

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
        binding = ActivityIndustryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("行业");
        binding.titleBar.saveText.setVisibility(View.VISIBLE);
        binding.titleBar.saveText.setText("保存");
        binding.titleBar.backButton.setOnClickListener(new ClickRouter(12, this));
        binding.titleBar.saveText.setOnClickListener(new ClickDispatcher(16, this));

        parentAdapter = new IndustryAdapter(parentIndustries, new IndustryClickListener(this));
        binding.rvIndustry.setLayoutManager(new LinearLayoutManager(this));
        binding.rvIndustry.setAdapter(parentAdapter);
        adapter = new SingleIndustryAdapter(industries, new IndustrySingleClickListener(this));
        binding.rvSubIndustry.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSubIndustry.setAdapter(adapter);

        // Parents are requested once, page 1 with a page size of 100, so only the first 100
        // appear.
        EasyHttp.post(this).api(new IndustryApi().setPage(1).setPageSize(100)).request(new OnHttpListener<HttpData<IndustryListBean>>() {
            @Override
            public void onHttpSuccess(HttpData<IndustryListBean> result) {
                // result is read without a null check.
                IndustryListBean data = result.getData();
                List<IndustryListBean.IndustryBean> list = data != null ? data.getList() : null;
                // The list is cleared before adding, so a null list leaves the left column empty.
                parentIndustries.clear();
                if (list != null) {
                    parentIndustries.addAll(list);
                }
                parentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onHttpFail(Exception e) {
                // The exception's string form is appended, so the toast shows "请求失败" followed by
                // the exception's class and message.
                Toaster.show("请求失败" + e);
            }
        });
    }

    /**
     * A parent industry was chosen: its sub-industries are requested (IndustryHttpListener fills
     * industries and adapter) and the previous sub-industry choice is dropped.
     */
    public static final class IndustryClickListener implements IndustrySelectCallback {
        public final IndustryActivity activity;

        public IndustryClickListener(IndustryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onIndustrySelected(IndustryListBean.IndustryBean industryBean) {
            // A null dic_id is sent as parent id 0.
            Integer dicId = industryBean.getDic_id();
            // Reset before the request, so the save click cannot send a sub-industry of the parent
            // chosen before.
            activity.industryId = -1;
            EasyHttp.post(activity).api(new IndustrySubApi().setPid(dicId == null ? 0 : dicId)).request(new IndustryHttpListener(activity));
        }
    }

    /**
     * A sub-industry was chosen: its id is what the save click sends.
     */
    public static final class IndustrySingleClickListener implements IndustrySelectCallback {
        public final IndustryActivity activity;

        public IndustrySingleClickListener(IndustryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onIndustrySelected(IndustryListBean.IndustryBean industryBean) {
            Integer dicId = industryBean.getDic_id();
            // A null id stores -1, which is treated the same as no choice.
            activity.industryId = dicId == null ? -1 : dicId;
        }
    }
}
