/*
 * Lists the study ranking of a class's members one page at a time, with pull-to-refresh and
 * load-more. All setup happens in onCreate. It wraps the binding in a CommonLayout that switches
 * between the list and empty or no-network pages, wires the refresh layout to page and fetchData,
 * and starts a first load at once. fetchData posts one page for the class, and both outcomes end
 * in finishLoading, which stops whichever animation the call started. The callbacks share page:
 * refresh resets it, load-more raises it, and a failed load-more lowers it again.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.StudyRankAdapter;
import app.databinding.CertificationInfoBinding;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.playback.widget.ErrorPageCallback;
import com.business.api.school.StudyDataApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.StudyDataBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.widget.CommonLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 学习数据: the study ranking of the class members, a page at a time.
 */
public final class StudyDataActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public CertificationInfoBinding binding;
    public CommonLayout commonLayout;
    public ClassBean.ClassInfo classInfo;
    public final StudyRankAdapter adapter = new StudyRankAdapter(this);
    /** Pages start at 1; refresh resets to 1 and load-more asks for the next one. */
    public int page = 1;
    /**
     * This size is sent with every request and never changes.
     */
    public final int pageSize = 15;

    /** The extra is required: onCreate casts it to a non-null ClassInfo. */
    public static void actionStart(Activity activity, ClassBean.ClassInfo info) {
        // The Intent is built even for a null activity but is started only when the activity is
        // not null.
        Intent intent = new Intent(activity, StudyDataActivity.class);
        intent.putExtra("classInfo", info);
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /** Rows of the study ranking open nothing. */
    public static void onDataItemClick(RecyclerView recyclerView, View view, int position) {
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
        binding = CertificationInfoBinding.inflate(getLayoutInflater());
        // The content view is the wrapper rather than the binding root, so CommonLayout can swap
        // its state pages in for the list.
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, new ErrorPageCallback() {
            @Override
            public void toRetry() {
            }

            @Override
            public void toConnectNet() {
                // The no-network page's action restarts from page 1 as a refresh, so the rows it
                // returns replace the list.
                page = 1;
                fetchData(true);
            }

            @Override
            public void toLogin() {
                startActivity(new Intent(StudyDataActivity.this, PhoneLoginActivity.class));
            }

            @Override
            public void customAction() {
            }
        });
        setContentView(commonLayout);
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("学习数据");
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        // Every fetchData dereferences classInfo, so the extra must be present.
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");

        binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(this));
        binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                fetchData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, and onHttpFail lowers it again.
                // For example, if page 2 fails, page goes back to 1 and the next load-more asks
                // for 2 again.
                page++;
                fetchData(false);
            }
        });
        adapter.setOnItemClickListener(new StudyDataListener(0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // null marks the first load. Its rows are appended, and no refresh or load-more animation
        // is stopped afterwards.
        fetchData(null);
    }

    /** refresh: TRUE pull-to-refresh (replaces the list), FALSE load-more, null the first load. */
    private void fetchData(final Boolean refresh) {
        EasyHttp.post(this)
                .api(new StudyDataApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classInfo.getClass_id())
                        .setModel_id(classInfo.getCol_id()))
                .request(new OnHttpListener<HttpData<StudyDataBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<StudyDataBean> result) {
                        StudyDataBean data = result.getData();
                        List<StudyDataBean.StudyDataDetailBean> list = data != null ? data.getList() : null;
                        // Only a refresh clears the list first, while the first load and load-more
                        // append.
                        if (Boolean.TRUE.equals(refresh)) {
                            adapter.clearItems();
                        }
                        adapter.appendItems(list);
                        // The empty page depends on the adapter's total row count, not on this
                        // page, so an empty later page keeps the earlier rows.
                        if (adapter.getDataSize() == 0) {
                            commonLayout.showNoDataWithAction("暂无学习数据", "", false, false, "", false, null);
                        } else {
                            commonLayout.showContent();
                        }
                        Integer total = data != null ? data.getTotal() : null;
                        // Load-more is switched off once the loaded rows reach total, and a
                        // missing total counts as 0, which switches it off at once. For example,
                        // with a total of 40, two pages hold 30 rows and 40 <= 30 is false. The
                        // third page brings 40 rows, so no more data is set.
                        binding.refreshLayout.setNoMoreData((total == null ? 0 : total) <= adapter.getDataSize());
                        finishLoading(refresh);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // Only a load-more raised page before its request, so only a load-more is
                        // rolled back.
                        if (Boolean.FALSE.equals(refresh)) {
                            page--;
                        }
                        // A NetworkException shows the no-network page, whose action reloads from
                        // page 1. Any other failure shows the empty page.
                        if (e instanceof NetworkException) {
                            commonLayout.showNoNet("", false, false);
                        } else {
                            commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                        }
                        finishLoading(refresh);
                    }
                });
    }

    /**
     * A null argument stops nothing, because the first load was not started from the refresh
     * layout.
     */
    private void finishLoading(Boolean refresh) {
        if (Boolean.TRUE.equals(refresh)) {
            binding.refreshLayout.finishRefresh();
        } else if (Boolean.FALSE.equals(refresh)) {
            binding.refreshLayout.finishLoadMore();
        }
    }
}
