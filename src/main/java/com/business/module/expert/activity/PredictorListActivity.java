/*
 * Shows a paged list of experts requested with academic board 2 and 15 per page, under a title
 * bar, inside a CommonLayout that switches between loading, content and no-network pages. initView
 * builds the views and shows a loading placeholder, and initData sends the first request.
 * Pull-to-refresh resets page to 1 and clears the list when the reply succeeds. Load-more
 * increments page and appends the new items. Each reply compares the reported total with the
 * adapter's item count to decide whether more pages remain, and a failed load-more steps page back
 * so that the next attempt asks for the same page.
 */
package com.business.module.expert.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.SharedHelpers;

import app.databinding.OrderBinding;
import app.dispatch.CallbackDispatcher;
import app.webview.CommitteeExpertListAdapter;
import app.playback.widget.ErrorPageCallback;
import app.ui.listener.ClickRouter;
import com.gyf.immersionbar.ImmersionBar;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import kotlin.jvm.internal.Intrinsics;

import com.business.api.expert.ExpertListApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ExpertListBean;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public final class PredictorListActivity extends AbsMvpActivity implements BaseMvpView {
    /**
     * Wraps the binding's root and is the view passed to setContentView. It switches between the
     * loading, content and no-network pages.
     */
    public CommonLayout commonLayout;
    public OrderBinding binding;

    public final CommitteeExpertListAdapter listAdapter = new CommitteeExpertListAdapter(this);
    /**
     * 1-based number of the page the next request asks for. Example: with pages 1 and 2 loaded,
     * load-more sets it to 3, and if that request fails it goes back to 2.
     */
    public int page = 1;
    /**
     * Sent as the page size. The no-more-data test compares against the item count, not against
     * this value.
     */
    public final int pageSize = 15;

    public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public final void onRefresh(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            PredictorListActivity predictorListActivity = PredictorListActivity.this;
            // page is reset before the call because fetchData reads the field when it builds the
            // request.
            predictorListActivity.page = 1;
            predictorListActivity.fetchData(true);
        }

        @Override
        public final void onLoadMore(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            PredictorListActivity predictorListActivity = PredictorListActivity.this;
            // Incremented before fetching, so the request asks for the next page. onHttpFail
            // undoes this step if the request fails.
            predictorListActivity.page++;
            predictorListActivity.fetchData(false);
        }
    };

    public final CallbackDispatcher itemClickListener = new CallbackDispatcher(2, this);

    @Override
    public final void initView() {
        OrderBinding orderBinding = OrderBinding.inflate(getLayoutInflater());
        this.binding = orderBinding;
        LinearLayout rootLayout = orderBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        // Only toConnectNet acts: it refetches as a refresh, so a success clears the old items
        // first. The other three callbacks do nothing.
        CommonLayout wrapped = CommonLayout.Wrapper.wrap(rootLayout, new ErrorPageCallback() {
            @Override
            public final void toConnectNet() {
                PredictorListActivity.this.fetchData(true);
            }

            @Override
            public final void customAction() {
            }

            @Override
            public final void toLogin() {
            }

            @Override
            public final void toRetry() {
            }
        });
        this.commonLayout = wrapped;
        // all four optional settings are left at their defaults
        wrapped.showLoading("", false, false, -1);
        CommonLayout commonLayout1 = this.commonLayout;
        if (commonLayout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
            commonLayout1 = null;
        }
        // The wrapper is set as content, not the binding root, because the root now sits inside
        // the wrapper.
        setContentView(commonLayout1);

        View[] views = new View[1];
        OrderBinding orderBinding2 = this.binding;
        OrderBinding orderBinding3 = null;
        if (orderBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderBinding2 = null;
        }
        views[0] = orderBinding2.titleBar.rootLayout;
        // ImmersionBar.setTitleBar adjusts the title bar for the status bar area.
        ImmersionBar.setTitleBar(this, views);
        OrderBinding orderBinding4 = this.binding;
        if (orderBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderBinding4 = null;
        }
        orderBinding4.titleBar.titleText.setText("学术指导委员会");
        OrderBinding orderBinding5 = this.binding;
        if (orderBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderBinding5 = null;
        }
        // The back button's listener is built with this activity.
        orderBinding5.titleBar.backButton.setOnClickListener(new ClickRouter(3, this));
        OrderBinding orderBinding6 = this.binding;
        if (orderBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderBinding6 = null;
        }
        LoadingHeaderView headerView = new LoadingHeaderView(this);
        // Header and footer views are set before the refresh listener, so pull and load-more
        // gestures use these views.
        orderBinding6.refreshLayout.setRefreshHeader(headerView);
        OrderBinding orderBinding7 = this.binding;
        if (orderBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderBinding7 = null;
        }
        LoadMoreFooterView footerView = new LoadMoreFooterView(this);
        orderBinding7.refreshLayout.setRefreshFooter(footerView);
        OrderBinding orderBinding8 = this.binding;
        if (orderBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderBinding8 = null;
        }
        orderBinding8.refreshLayout.setOnRefreshLoadMoreListener(this.refreshListener);
        CommitteeExpertListAdapter expertListAdapter = this.listAdapter;
        // The item click listener is set on the adapter before the adapter is attached to the
        // list.
        expertListAdapter.setOnItemClickListener(this.itemClickListener);
        OrderBinding orderBinding9 = this.binding;
        if (orderBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            // orderBinding3 takes the binding only through this else branch, and recordList is
            // read from it.
            orderBinding3 = orderBinding9;
        }
        orderBinding3.recordList.setAdapter(expertListAdapter);
        CommonLayout commonLayout2 = this.commonLayout;
        if (commonLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
            commonLayout2 = null;
        }
        // This loading page carries the title and a placeholder layout. It stays up until the
        // first reply calls showContent or showNoNet.
        commonLayout2.showLoading("学术指导委员会", true, true, R.layout.layout_place_expert_list_loading);
    }

    @Override
    public final void initData() {
        // null marks the first load as neither a refresh nor a load-more. The adapter is not
        // cleared, and a success runs neither refresh-layout finishing call.
        fetchData((Boolean) null);
    }

    /**
     * refresh is three-valued: true means refresh, false means load-more, and null means the first
     * load. The page sent is whatever the page field holds now.
     */
    public final void fetchData(Boolean refresh) {
        // The ExpertListApi request is built when fetchData runs, so it carries the current page.
        // It asks for academic board 2 with pageSize 15.
        EasyHttp.post(this)
                .api(new ExpertListApi().setPage(this.page).setPageSize(this.pageSize).setAcademicBoard(Integer.valueOf(2)))
                .request(new OnHttpListener<HttpData<ExpertListBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ExpertListBean> result) {
                HttpData httpData = (HttpData) result;
                Intrinsics.checkNotNullParameter(httpData, "result");
                OrderBinding orderBinding = null;
                CommonLayout commonLayout = PredictorListActivity.this.commonLayout;
                if (commonLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                    commonLayout = null;
                }
                // Content is shown on every success, even when the reply has no items.
                commonLayout.showContent();
                // The list is cleared only for a refresh. The first load, with refresh null,
                // appends to the still-empty adapter.
                if (Intrinsics.areEqual(refresh, true)) {
                    PredictorListActivity.this.listAdapter.clearItems();
                }
                ExpertListBean expertListBean = (ExpertListBean) httpData.getData();
                // A null data object or a null list adds nothing, but the steps below still run.
                if (expertListBean != null) {
                    List<ExpertListBean.ExpertDetail> list = expertListBean.getList();
                    if (list != null) {
                        PredictorListActivity.this.listAdapter.appendItems(list);
                    }
                }
                ExpertListBean expertListBean2 = (ExpertListBean) httpData.getData();
                Integer total = expertListBean2 != null ? expertListBean2.getTotal() : null;
                // More data remains only while the total is above the number of items held.
                // Example: with a total of 40 and two pages of 15 loaded, 40 > 30, so no-more-data
                // is cleared. After the third page, 40 > 40 fails and it is set. A null total
                // counts as 0 and always sets it.
                if ((total == null ? 0 : total.intValue()) > PredictorListActivity.this.listAdapter.getDataSize()) {
                    OrderBinding access$getBinding$p = PredictorListActivity.this.binding;
                    if (access$getBinding$p == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        access$getBinding$p = null;
                    }
                    access$getBinding$p.refreshLayout.setNoMoreData(false);
                } else {
                    OrderBinding access$getBinding$p2 = PredictorListActivity.this.binding;
                    if (access$getBinding$p2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        access$getBinding$p2 = null;
                    }
                    access$getBinding$p2.refreshLayout.setNoMoreData(true);
                }
                // Only a refresh or a load-more finishes its matching indicator. The first load,
                // with refresh null, runs neither.
                if (Intrinsics.areEqual(refresh, true)) {
                    OrderBinding access$getBinding$p3 = PredictorListActivity.this.binding;
                    if (access$getBinding$p3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        orderBinding = access$getBinding$p3;
                    }
                    orderBinding.refreshLayout.finishRefresh();
                } else if (Intrinsics.areEqual(refresh, (Object) false)) {
                    OrderBinding access$getBinding$p4 = PredictorListActivity.this.binding;
                    if (access$getBinding$p4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        orderBinding = access$getBinding$p4;
                    }
                    orderBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                // A failed refresh shows the no-network page, whose retry refetches as a refresh.
                // A failed load-more only finishes the footer and steps the page back, and a failed
                // first load takes the refresh branch.
                if (refresh == null || Intrinsics.areEqual(refresh, true)) {
                    // The pull indicator is finished before the no-network page covers the
                    // content.
                    OrderBinding access$getBinding$p = PredictorListActivity.this.binding;
                    CommonLayout commonLayout = null;
                    if (access$getBinding$p == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        access$getBinding$p = null;
                    }
                    access$getBinding$p.refreshLayout.finishRefresh();
                    CommonLayout access$getCommonLayout$p = PredictorListActivity.this.commonLayout;
                    if (access$getCommonLayout$p == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                    } else {
                        commonLayout = access$getCommonLayout$p;
                    }
                    // The no-network page's retry button reaches toConnectNet, which calls
                    // fetchData(true).
                    commonLayout.showNoNet("学术指导委员会", true, true);
                } else if (Intrinsics.areEqual(refresh, (Object) false)) {
                    OrderBinding access$getBinding$p2 = PredictorListActivity.this.binding;
                    if (access$getBinding$p2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        access$getBinding$p2 = null;
                    }
                    // The footer is finished and page goes back by one. The list keeps its items,
                    // and the no-network page is not shown.
                    access$getBinding$p2.refreshLayout.finishLoadMore();
                    PredictorListActivity.this.page--;
                }
            }
        });
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }

    /**
     * 0 means the layout is not supplied through this hook. initView builds the views from
     * OrderBinding instead.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Only calls super. The views are built in initView, not here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void hideKeyboard(View view) {
        BaseMvpView.super.hideKeyboard(view);
    }

    @Override
    public void showKeyboard(View view) {
        BaseMvpView.super.showKeyboard(view);
    }

    @Override
    public void toggleSoftInput(View view) {
        BaseMvpView.super.toggleSoftInput(view);
    }
}
