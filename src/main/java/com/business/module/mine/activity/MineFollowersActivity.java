/*
 * Shows the signed-in user's followers as a paged list, using the same ConcernAdapter, with its
 * unfollow button hidden. onCreate builds the views and loads page 1 with fetchData(null) straight
 * away, with no login check. Pull-to-refresh and an UnConcernEvent reset page to 1 and call
 * fetchData(true); load-more advances page and calls fetchData(false). On success the no-more-data
 * flag and animations are settled first, and then the loaded row count picks the content or empty
 * page. Every failure shows the empty page.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConcernBinding;

import org.greenrobot.eventbus.Subscribe;

import com.business.api.mine.FollowersListApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BasePresenter;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ConcernListBean;
import com.business.bean.UserInfo;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import adapter.ConcernAdapter;

import app.click.UserSession;

import app.ui.listener.ClickRouter;

import app.expert.ActionCallbacks;

import app.listener2.LoadingHeaderView;

import app.listener2.LoadMoreFooterView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.event.UnConcernEvent;

import com.gyf.immersionbar.ImmersionBar;
/***
 * 粉丝页面
 */
public final class MineFollowersActivity extends AbsMvpActivity implements BaseMvpView {
    /**
     * Collects rows across pages; cleared only by a successful refresh.
     */
    public final ConcernAdapter adapter = new ConcernAdapter(this);
    public CommonLayout commonLayout;
    public ConcernBinding binding;
    /**
     * One-based page number read by fetchData; set by the listeners and the event handler before
     * each call.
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
        binding = ConcernBinding.inflate(getLayoutInflater());

        // Error-page actions go to EmptyLayoutListener, so retry, login and network buttons do
        // nothing here.
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, new EmptyLayoutListener());
        commonLayout.showLoading("", false, false, -1);
        // The wrapper, not the binding root, becomes the content view, so its state pages can
        // overlay the list.
        setContentView(commonLayout);

        // 设置状态栏的间距
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        // 设置标题
        binding.titleBar.titleText.setText("我的粉丝");
        ((SmartRefreshLayout) binding.refreshLayout).setRefreshHeader(new LoadingHeaderView(this));
        ((SmartRefreshLayout) binding.refreshLayout).setRefreshFooter(new LoadMoreFooterView(this));
        // 刷新的监听
        ((SmartRefreshLayout) binding.refreshLayout).setOnRefreshLoadMoreListener(refreshListener);
        // 列表的点击
        adapter.setOnItemClickListener(itemClickListener);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recordList.setAdapter(adapter);
        // Set before any response arrives, so every row the adapter binds has the unfollow button
        // hidden.
        adapter.hideUnfollowButton = true;
        // 返回
        binding.titleBar.backButton.setOnClickListener(new ClickRouter(15, this));
        // A null refresh marks the first load, so no refresh-layout animation is finished when it
        // returns.
        fetchData(null);
    }

    /**
     * A field initializer, so it exists before onCreate sets it on the adapter.
     */
    public final ActionCallbacks itemClickListener = new ActionCallbacks(6, this);

    public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advanced before the request; onHttpFail steps it back if this load-more fails.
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
     * refresh is true for pull-to-refresh, false for load-more and null for the first load.
     */
    public void fetchData(@Nullable Boolean refresh) {
        EasyHttp.post(this).api(new FollowersListApi().setPage(page).setPageSize(pageSize).setUid(UserSession.getUserId())).request(new OnHttpListener<HttpData<ConcernListBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ConcernListBean> result) {
                // Clearing waits for success, so a failed refresh keeps the old rows in the
                // adapter.
                if (Boolean.TRUE.equals(refresh)) {
                    adapter.clearItems();
                }
                ConcernListBean data = result.getData();
                List<UserInfo> list = data != null ? data.getList() : null;
                if (list != null) {
                    adapter.appendItems(list);
                }
                ConcernListBean data2 = result.getData();
                Integer total = data2 != null ? data2.getTotal() : null;
                // A missing total counts as 0. For example, total 12 with 10 rows loaded allows
                // another page; total 10 with 10 rows does not.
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
                // The page shown depends on all loaded rows, so an empty later page keeps the
                // earlier content visible.
                List<UserInfo> items = adapter.dataList;
                int size = items != null ? items.size() : 0;
                if (size > 0) {
                    commonLayout.showContent();
                } else {
                    commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true, true, "我的粉丝", false, null);
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                // Shown for any failure, load-more included, even when rows from earlier pages are
                // loaded.
                commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true, true, "我的粉丝", false, null);
                if (Boolean.TRUE.equals(refresh)) {
                    ((SmartRefreshLayout) binding.refreshLayout).finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    // Steps back the page that onLoadMore advanced, so the next load-more asks for
                    // the same page again.
                    page -= 1;
                    ((SmartRefreshLayout) binding.refreshLayout).finishLoadMore();
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public MvpPresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnConcernEvent unConcernMessage) {
        // Reloads from page 1; old rows are replaced only when the new first page succeeds.
        page = 1;
        fetchData(true);
    }
}
