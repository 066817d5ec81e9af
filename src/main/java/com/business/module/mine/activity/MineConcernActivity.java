/*
 * Shows the signed-in user's followed accounts as a paged list, inside a CommonLayout that
 * switches between loading, not-logged-in, empty, no-network and content pages. onCreate builds
 * the views, then either shows the not-logged-in page or loads page 1 with fetchData(null).
 * Pull-to-refresh and an UnConcernEvent delivered on the main thread reset page to 1 and call
 * fetchData(true), while load-more advances page and calls fetchData(false). The shared page field
 * is changed before each request and read by fetchData, and the refresh argument picks which
 * refresh-layout animation gets finished.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConcernBinding;

import org.greenrobot.eventbus.Subscribe;

import com.business.api.mine.ConcernListApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BasePresenter;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ConcernListBean;
import com.business.bean.UserInfo;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.List;

import app.playback.widget.ErrorPageCallback;

import org.greenrobot.eventbus.ThreadMode;

import adapter.ConcernAdapter;

import app.event.UnConcernEvent;

import app.click.UserSession;

import app.click.ActionClickListener;

import app.dispatch.CallbackDispatcher;

import app.listener2.LoadingHeaderView;

import app.listener2.LoadMoreFooterView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/***
 * 关注页面
 */
public final class MineConcernActivity extends AbsMvpActivity implements BaseMvpView {
    /**
     * Holds the rows of every page loaded so far; fetchData appends to it and clears it only on a
     * successful refresh.
     */
    public final ConcernAdapter adapter = new ConcernAdapter(this);
    public CommonLayout commonLayout;
    public ConcernBinding binding;
    /**
     * One-based page number sent with each request; the refresh listener, load-more listener and
     * event handler set it before calling fetchData.
     */
    public int page = 1;
    public final int pageSize = 10;
    public static final int DEFAULT_ZERO = 0;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated first because CommonLayout wraps binding.rootLayout.
        binding = ConcernBinding.inflate(getLayoutInflater());

        // Of the error-page actions, only login does anything here: it opens the phone login
        // screen.
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, new ErrorPageCallback() {
            @Override
            public void toRetry() {

            }

            @Override
            public void toLogin() {
                startActivity(new Intent(MineConcernActivity.this, PhoneLoginActivity.class));
            }

            @Override
            public void toConnectNet() {

            }

            @Override
            public void customAction() {

            }
        });

        commonLayout.showLoading("", false, false, -1);
        // The wrapper, not the binding root, becomes the content view, so its state pages can
        // replace the list.
        setContentView(commonLayout);

        // 设置状态栏的间距
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        // 设置标题
        binding.titleBar.titleText.setText("我的关注");
        ((SmartRefreshLayout) binding.refreshLayout).setRefreshHeader(new LoadingHeaderView(this));
        ((SmartRefreshLayout) binding.refreshLayout).setRefreshFooter(new LoadMoreFooterView(this));
        // 刷新的监听
        ((SmartRefreshLayout) binding.refreshLayout).setOnRefreshLoadMoreListener(refreshListener);
        // itemClickListener is a field initializer, so it already exists when onCreate runs.
        adapter.setOnItemClickListener(itemClickListener);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recordList.setAdapter(adapter);
        // 返回
        binding.titleBar.backButton.setOnClickListener(new ActionClickListener(22, this));

        // A logged-out user sees the not-logged-in page and no request is sent.
        if (!UserSession.isLoggedIn()) {
            commonLayout.showNotLogin("我的关注", true, true, -1);
        } else {
            // A null refresh marks the first load, so neither finishRefresh nor finishLoadMore is
            // called when it returns.
            fetchData(null);
        }
    }

    public final CallbackDispatcher itemClickListener = new CallbackDispatcher(8, this);

    @Override
    @SuppressWarnings("unchecked")
    public final MvpPresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is advanced before the request; onHttpFail steps it back if this load-more
            // fails.
            page += 1;
            fetchData(false);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            fetchData(true);
        }
    };

    /**
     * refresh is true for pull-to-refresh, false for load-more and null for the first load. The
     * login check repeats here because the listeners and event handler call this directly.
     */
    public void fetchData(@Nullable Boolean refresh) {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        // Sends the current page, the fixed page size of 10 and the signed-in user's id.
        EasyHttp.post(this).api(new ConcernListApi().setPage(page).setPageSize(pageSize).setUid(UserSession.getUserId())).request(new OnHttpListener<HttpData<ConcernListBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ConcernListBean> result) {
                // Old rows are cleared only once the refresh succeeds, so a failed refresh keeps
                // them.
                if (Boolean.TRUE.equals(refresh)) {
                    adapter.clearItems();
                }
                ConcernListBean data = result.getData();
                // A null data object or list adds no rows but still runs the checks below.
                List<UserInfo> list = data != null ? data.getList() : null;
                if (list != null) {
                    adapter.appendItems(list);
                }
                Collection items = adapter.dataList;

                // Tested on the whole adapter list, not on this page, so an empty later page still
                // shows the content loaded before.
                boolean isEmpty = (items == null || items.isEmpty());
                if (isEmpty) {
                    commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true, true, "我的关注", false, null);
                    if (Boolean.TRUE.equals(refresh)) {
                        ((SmartRefreshLayout) binding.refreshLayout).finishRefresh();
                    }
                } else {
                    commonLayout.showContent();
                    ConcernListBean data1 = result.getData();
                    Integer total = data1 != null ? data1.getTotal() : null;
                    // A missing total counts as 0. For example, total 25 with 20 rows loaded
                    // allows more loading, while total 20 with 20 rows turns it off.
                    if ((total == null ? 0 : total) > adapter.getDataSize()) {
                        ((SmartRefreshLayout) binding.refreshLayout).setNoMoreData(false);
                    } else {
                        ((SmartRefreshLayout) binding.refreshLayout).setNoMoreData(true);
                    }
                    if (Boolean.TRUE.equals(refresh)) {
                        ((SmartRefreshLayout) binding.refreshLayout).finishRefresh();
                    } else if (Boolean.FALSE.equals(refresh)) {
                        ((SmartRefreshLayout) binding.refreshLayout).finishLoadMore();
                    }
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                // A failed load-more keeps the loaded list and steps the page back. Otherwise only
                // NetworkException gets the no-network page. Any other failure shows the same
                // empty page as a list with no data.
                if (Boolean.FALSE.equals(refresh)) {
                    page -= 1;
                } else if (e instanceof NetworkException) {
                    commonLayout.showNoNet("我的关注", true, true);
                } else {
                    commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true, true, "我的关注", false, null);
                }
                // Finishes the same animation the request started; a first load passes null and
                // finishes neither.
                if (Boolean.TRUE.equals(refresh)) {
                    ((SmartRefreshLayout) binding.refreshLayout).finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    ((SmartRefreshLayout) binding.refreshLayout).finishLoadMore();
                }
            }
        });
    }

    /**
     * 取关之后更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(UnConcernEvent unConcernMessage) {
        // Reloads from page 1 after an unfollow. The old list stays on screen until the new first
        // page arrives.
        page = 1;
        fetchData(true);
    }
}
