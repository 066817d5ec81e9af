/*
 * Lists the user's certificates in a pull-to-refresh list, ten per page. onCreate sets up the
 * title bar, the refresh header and footer, the row click handler and the adapter, then loads page
 * 1. Refresh and load-more both go through fetchData, which sends the current value of page, so
 * each listener updates page before calling it. A successful response replaces or extends the
 * adapter's rows and sets the no-more-data flag. A failed load-more moves page back, so the same
 * page is asked for again.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import adapter.CertificateAdapter;
import app.databinding.CertificationInfoBinding;
import app.expert.ActionCallbacks;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.ui.listener.ClickRouter;
import com.business.api.school.AchieveCertificateDataApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.CertificateBean;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的证书: the user's certificates, a page at a time; a row opens the certificate image.
 */
public final class CertificateActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_ID = 0;
    public CertificationInfoBinding binding;
    public final CertificateAdapter adapter = new CertificateAdapter(this);
    /** Pages start at 1; refresh resets to 1 and load-more asks for the next one. */
    public int page = 1;
    public final int pageSize = 10;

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
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("我的证书");
        binding.titleBar.backButton.setOnClickListener(new ClickRouter(9, this));
        binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(this));
        binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so a refresh asks for page 1, whatever page was loaded
                // last.
                page = 1;
                fetchData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onHttpFail undoes this if the page does not arrive.
                page++;
                fetchData(false);
            }
        });
        adapter.setOnItemClickListener(new ActionCallbacks(4, this));
        binding.recyclerView.setAdapter(adapter);
        // The first load takes the refresh path, so page 1 replaces whatever the adapter holds.
        fetchData(true);
    }

    /**
     * isRefresh chooses between replace-and-finishRefresh and append-and-finishLoadMore, in both
     * the success and the failure branch.
     */
    private void fetchData(final boolean isRefresh) {
        EasyHttp.post(this)
                .api(new AchieveCertificateDataApi().setPage(page).setPageSize(pageSize))
                .request(new OnHttpListener<HttpData<CertificateBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<CertificateBean> result) {
                        CertificateBean data = result != null ? result.getData() : null;
                        if (isRefresh) {
                            adapter.setItems(data != null ? data.getList() : null);
                            binding.refreshLayout.finishRefresh();
                        } else {
                            adapter.appendItems(data != null ? data.getList() : null);
                            binding.refreshLayout.finishLoadMore();
                        }
                        Integer total = data != null ? data.getTotal() : null;
                        // Load-more is switched off once the adapter holds as many rows as the
                        // server's total. With a total of 23, pages of 10, 10 and 3 leave 23 rows,
                        // and 23 ≤ 23 ends paging. A missing total counts as 0, which ends paging
                        // at once.
                        binding.refreshLayout.setNoMoreData((total == null ? 0 : total) <= adapter.getDataSize());
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        Toaster.show(e != null ? e.getMessage() : null);
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // For example, if page 3 fails, page goes back to 2 and the next
                            // load-more asks for 3 again.
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
