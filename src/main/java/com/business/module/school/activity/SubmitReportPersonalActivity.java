/*
 * Shows, page by page, the reports one class member has submitted, and opens a report's detail
 * screen when a row is tapped. Companion.actionStart puts the class and the member into the
 * intent. onCreate reads them back, builds the list and the refresh layout, and calls fetchData,
 * which posts the page request and fills the adapter. The page field is the shared cursor: refresh
 * and the no-network retry reset it to 1, load-more raises it first, and a failed load-more lowers
 * it again. finishLoading stops only the header or footer animation that this kind of load
 * started.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.ReportAdapter;
import app.databinding.CertificationInfoBinding;
import app.listener2.LoadMoreFooterView;
import app.listener3.CallbackDispatcher;
import app.setting.listener.MultiActionClickListener;
import app.listener2.LoadingHeaderView;
import app.playback.widget.ErrorPageCallback;
import com.business.api.school.SubmitReportUserDataApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ExamineListBean;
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
 * The reports one class member submitted, a page at a time; a row opens the report.
 */
public final class SubmitReportPersonalActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * Inflated in onCreate; its root layout goes inside commonLayout, which is the view
     * setContentView shows.
     */
    public CertificationInfoBinding binding;
    /**
     * Switches the screen between the list, the empty-state page and the no-network page.
     */
    public CommonLayout commonLayout;
    /**
     * Read from the intent in onCreate; fetchData takes the class and model ids from classInfo, so
     * it must be set before the first request.
     */
    public ClassBean.ClassInfo classInfo;
    public final ReportAdapter adapter = new ReportAdapter(this);
    /**
     * Its name heads the title bar and its uid selects whose reports are fetched.
     */
    public StudyDataBean.StudyDataDetailBean member;
    /** Pages start at 1; refresh resets to 1 and load-more asks for the next one. */
    public int page = 1;
    /**
     * Items asked for per page; with a total of 32 the pages bring 15, 15 and 2 items, and only
     * after the third is setNoMoreData given true.
     */
    public final int pageSize = 15;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts the screen for one member of one class; both beans travel as Serializable extras
         * under the keys onCreate reads.
         */
        public final void actionStart(Activity activity, ClassBean.ClassInfo classInfo, StudyDataBean.StudyDataDetailBean member) {
            Intent intent = new Intent(activity, SubmitReportPersonalActivity.class);
            intent.putExtra("classInfo", classInfo);
            intent.putExtra("member", member);
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    /** Back button of the title bar. */
    public static void onClick(SubmitReportPersonalActivity activity, View view) {
        activity.finish();
    }

    /** A row opens the report it stands for. */
    public static void onItemClick(SubmitReportPersonalActivity activity, RecyclerView recyclerView, View itemView, int position) {
        // The adapter item at the tapped position is passed straight to HomeWorkDetailActivity.
        HomeWorkDetailActivity.Companion.actionStart(activity, activity.adapter.getItem(position), true, false);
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
        binding = CertificationInfoBinding.inflate(getLayoutInflater());
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, new ErrorPageCallback() {
            @Override
            public void toRetry() {
            }

            @Override
            public void toConnectNet() {
                // The retry of the no-network page reloads from page 1 as a refresh, so the list
                // is replaced rather than extended.
                page = 1;
                fetchData(true);
            }

            @Override
            public void toLogin() {
                startActivity(new Intent(SubmitReportPersonalActivity.this, PhoneLoginActivity.class));
            }

            @Override
            public void customAction() {
            }
        });
        setContentView(commonLayout);
        // ImmersionBar.setTitleBar lets the title bar's right container make room for the status
        // bar.
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        // The extras must be read before fetchData at the end of onCreate, which dereferences both
        // classInfo and member.
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        member = (StudyDataBean.StudyDataDetailBean) getIntent().getSerializableExtra("member");
        // A null name leaves just the suffix as the title.
        binding.titleBar.titleText.setText((member.getName() == null ? "" : member.getName()) + "的汇报");
        binding.titleBar.backButton.setOnClickListener(new MultiActionClickListener(19, this));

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
                // Load-more asks for the next page; if it fails, onHttpFail steps page back so the
                // next pull asks for the same page again.
                page++;
                fetchData(false);
            }
        });
        adapter.setOnItemClickListener(new CallbackDispatcher(17, this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // First load: null tells fetchData and finishLoading that no header or footer animation is
        // running.
        fetchData(null);
    }

    /** refresh: TRUE pull-to-refresh (replaces the list), FALSE load-more, null the first load. */
    private void fetchData(final Boolean refresh) {
        EasyHttp.post(this)
                .api(new SubmitReportUserDataApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classInfo.getClass_id())
                        .setModel_id(classInfo.getCol_id())
                        .setUid(member.getUid()))
                .request(new OnHttpListener<HttpData<ExamineListBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<ExamineListBean> result) {
                        ExamineListBean data = result.getData();
                        List<ExamineListBean.ExamineInfo> list = data != null ? data.getList() : null;
                        // Only a refresh clears the list; the first load and load-more append to
                        // what is there.
                        if (Boolean.TRUE.equals(refresh)) {
                            adapter.clearItems();
                        }
                        adapter.appendItems(list);
                        // The empty page is chosen from the adapter's total, not from this page,
                        // so an empty later page still leaves earlier items showing.
                        if (adapter.getDataSize() == 0) {
                            commonLayout.showNoDataWithAction("暂无汇报", "", false, false, "", false, null);
                        } else {
                            commonLayout.showContent();
                        }
                        Integer total = data != null ? data.getTotal() : null;
                        // Paging ends once the adapter holds at least the server's total; a
                        // missing total counts as 0 and also ends paging.
                        binding.refreshLayout.setNoMoreData((total == null ? 0 : total) <= adapter.getDataSize());
                        finishLoading(refresh);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // A network exception shows the no-network page, whose retry reloads; any
                        // other failure shows the empty-state page.
                        if (e instanceof NetworkException) {
                            commonLayout.showNoNet("", false, false);
                        } else {
                            commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                        }
                        // Undoes the increment of onLoadMore, e.g. a failed request for page 3
                        // leaves page at 2.
                        if (Boolean.FALSE.equals(refresh)) {
                            page--;
                        }
                        finishLoading(refresh);
                    }
                });
    }

    private void finishLoading(Boolean refresh) {
        // The first load passes null and started neither animation, so neither is finished.
        if (Boolean.TRUE.equals(refresh)) {
            binding.refreshLayout.finishRefresh();
        } else if (Boolean.FALSE.equals(refresh)) {
            binding.refreshLayout.finishLoadMore();
        }
    }
}
