/*
 * Lists the user's orders in a pull-to-refresh list, ten per page. fetchData takes a three-state
 * Boolean: null for the first load from onCreate, true for pull-to-refresh and false for
 * load-more. The refresh and load-more listeners set page before calling it, and the request reads
 * page at call time. On success the rows are replaced or extended and the no-more-data flag is
 * updated. On failure, only a load-more moves page back.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.api.mine.OrderApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.OrderBean;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import adapter.OrderListAdapter;
import app.databinding.OrderBinding;
import app.eclass.ClickDispatcher;
import app.listener.ItemCallbackDispatcher;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

/**
 * The user's orders, paged; a row opens OrderDetailActivity (ItemCallbackDispatcher 9).
 */
public final class MineOrderActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public final OrderListAdapter adapter = new OrderListAdapter(this);
    public OrderBinding binding;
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
        binding = OrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("我的订单");
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(18, this));
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new LoadingHeaderView(this));
        refreshLayout.setRefreshFooter(new LoadMoreFooterView(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Advanced before the request; onHttpFail undoes this.
                page++;
                fetchData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Reset first, so a refresh always asks for page 1.
                page = 1;
                fetchData(true);
            }
        });
        adapter.setOnItemClickListener(new ItemCallbackDispatcher(9, this));
        binding.recordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recordList.setAdapter(adapter);
        // null takes the first-load path. It clears the adapter like a refresh but calls neither
        // finishRefresh nor finishLoadMore, since no pull is in progress.
        fetchData(null);
    }

    /**
     * refresh: true for pull-to-refresh, false for load-more, null for the first load.
     */
    public void fetchData(@Nullable final Boolean refresh) {
        EasyHttp.post(this).api(new OrderApi().setPage(page).setPageSize(pageSize)).request(new OnHttpListener<HttpData<OrderBean>>() {
            @Override
            public void onHttpSuccess(HttpData<OrderBean> result) {
                SmartRefreshLayout refreshLayout = binding.refreshLayout;
                // The adapter is cleared for both refresh (true) and the first load (null); only
                // load-more (false) keeps the existing rows.
                if (!Boolean.FALSE.equals(refresh)) {
                    adapter.clearItems();
                }
                // result is read without a null check.
                OrderBean data = result.getData();
                List<OrderBean.OrderDetailBean> list = data != null ? data.getList() : null;
                if (list != null) {
                    adapter.appendItems(list);
                }
                Integer total = data != null ? data.getTotal() : null;
                // For example, a total of 15 with pages of 10 gives 10 rows, then 15 after a
                // load-more, and 15 ≤ 15 turns load-more off. A missing total counts as 0 and
                // turns it off at once.
                refreshLayout.setNoMoreData((total == null ? 0 : total) <= adapter.getDataSize());
                // Only the gesture in progress is finished; the first load has none.
                if (Boolean.TRUE.equals(refresh)) {
                    refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                Toaster.show(e != null ? e.getMessage() : null);
                SmartRefreshLayout refreshLayout = binding.refreshLayout;
                if (Boolean.TRUE.equals(refresh)) {
                    refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    // Only load-more rolls back: if page 3 fails, page returns to 2 and the next
                    // load-more retries 3. A failed first load or refresh leaves page at 1.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
