/*
 * Shows the signed-in user's classes as a paged list inside a CommonLayout wrapper that switches
 * between loading, content, empty, no-network and not-logged-in pages. initView builds the views
 * and, only when a session exists, wires the refresh layout and adapter and asks for the first
 * page. The refresh and load-more listener moves the shared page counter before calling fetchData.
 * fetchData posts page and pageSize, then fills the adapter and sets the no-more-data flag on
 * success, or picks an error page on failure. A login event repeats initView's wiring and first
 * load.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.databinding.OrderBinding;

import org.greenrobot.eventbus.Subscribe;

import com.business.api.mine.ClassApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import app.listener.ItemCallbackDispatcher;

import app.playback.widget.ErrorPageCallback;

import adapter.CourseAdapter;

import com.gyf.immersionbar.ImmersionBar;

import app.click.UserSession;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.event.LoginInfoUpdatedEvent;

import org.greenrobot.eventbus.ThreadMode;

public final class MineClassActivity extends AbsMvpActivity implements BaseMvpView {

    /**
     * Set in initView; fetchData's callbacks and onMessageEvent dereference it, so they rely on
     * initView having run first.
     */
    public OrderBinding binding;
    public CommonLayout commonLayout;
    public final CourseAdapter adapter = new CourseAdapter(this);

    /**
     * One-based page sent with each request. It is raised before a load-more request and lowered
     * again if that request fails. Example: at page 2, load-more sends 3; on failure page returns
     * to 2, so the next attempt asks for 3 again.
     */
    public int page = 1;
    /**
     * Sent with every request. Whether more data remains is decided from the server's total, not
     * from this size.
     */
    public final int pageSize = 15;

    /** 刷新与加载更多监听 */
    public final OnRefreshLoadMoreListener loadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The adapter is cleared only when the refresh succeeds, so the old rows stay if the
            // request fails.
            page = 1;
            fetchData(true);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            page++;
            fetchData(false);
        }
    };

    @Override
    public MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding = OrderBinding.inflate(getLayoutInflater());

        // 统一状态页包裹
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            @Override
            public void toConnectNet() {
            }

            @Override
            public void toLogin() {
                // 跳转登录
                startActivity(new Intent(MineClassActivity.this, PhoneLoginActivity.class));
            }

            @Override
            public void toRetry() {
            }
        });
        // 状态页使用默认参数
        commonLayout.showLoading("", false, false, -1);

        // The wrapper, not the binding root, becomes the content view, so its status pages can
        // replace the list area.
        setContentView(commonLayout);

        // 状态栏适配
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout);

        // 标题栏
        binding.titleBar.titleText.setText("我的班级");
        binding.titleBar.backButton.setOnClickListener(v -> finish());

        // 登录校验：未登录直接展示未登录页，不发起请求
        if (!UserSession.isLoggedIn()) {
            // Returning here leaves the refresh layout and adapter unwired; onMessageEvent does
            // that wiring after login.
            commonLayout.showNotLogin("我的班级", true, true, -1);
            return;
        }

        // 加载数据
        // 刷新与加载更多监听
        binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(this));
        binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemCallbacks);
        binding.recordList.setAdapter(adapter);
        // null marks the first load: the list is not cleared, and neither finishRefresh nor
        // finishLoadMore is called.
        fetchData(null);
    }

    /**
     * 列表项点击回调：通过 this::onItemClick 转发到 onItemClick 处理。
     */
    public final ItemCallbackDispatcher itemCallbacks = new ItemCallbackDispatcher(8, this);

    @Override
    public void initData() {

    }

    /**
     * 请求班级数据并回填列表。
     * @param isRefresh true 刷新；false 加载更多；null 首次加载
     */
    public void fetchData(final Boolean isRefresh) {

        // 未登录直接拦截请求
        if (!UserSession.isLoggedIn()) {
            return;
        }

        EasyHttp.post(this)
                .api(new ClassApi()
                        .setPage(page)
                        .setPageSize(pageSize))
                .request(new OnHttpListener<HttpData<ClassBean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<ClassBean> result) {
                        // 展示内容
                        commonLayout.showContent();

                        // Only a refresh replaces the rows; the first load and load-more append to
                        // what is there.
                        if (Boolean.TRUE.equals(isRefresh)) {
                            adapter.clearItems();
                        }

                        ClassBean classBean = result.getData();
                        if (classBean != null) {
                            List<ClassBean.ClassInfo> list = classBean.getList();
                            if (list != null) {
                                adapter.appendItems(list);
                            }
                        }

                        // 列表为空：展示空状态页
                        Collection<?> items = adapter.dataList;
                        // Tests all rows the adapter holds, not just this page, so an empty later
                        // page keeps earlier rows on screen.
                        if (items == null || items.isEmpty()) {
                            commonLayout.showNoDataWithAction("暂无班级信息", "", true, true,
                                    "我的班级", false, null);
                            if (Boolean.TRUE.equals(isRefresh)) {
                                binding.refreshLayout.finishRefresh();
                            }
                        } else {
                            // 是否可继续加载更多
                            int total = Optional.ofNullable(result.getData()).map(ClassBean::getTotal).orElse(0);
                            if (total > adapter.getDataSize()) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.setNoMoreData(true);
                            }

                            // The Boolean.TRUE and Boolean.FALSE checks keep the null first load
                            // from ending either indicator.
                            if (Boolean.TRUE.equals(isRefresh)) {
                                binding.refreshLayout.finishRefresh();
                            } else if (Boolean.FALSE.equals(isRefresh)) {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // 失败展示无网络页面
                        if (e instanceof NetworkException) {
                            commonLayout.showNoNet("我的班级", true, true);
                        } else {
                            // 失败展示无数据页面
                            commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true, true,
                                    "我的班级", false, null);
                        }
                        if (Boolean.TRUE.equals(isRefresh)) {
                            binding.refreshLayout.finishRefresh();
                        } else if (Boolean.FALSE.equals(isRefresh)) {
                            // Undoes onLoadMore's increment so the failed page is requested again.
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 列表项点击处理。
     */
    private void onItemClick(int pos, ClassBean.ClassInfo data) {
        // Shows the clicked position in a toast; the item data is not used.
        ToastUtils.show("点击：" + pos);
    }
    
    /**
     * 处理登录成功事件，重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginInfoUpdatedEvent event) {
        // Repeats initView's wiring, which was skipped when the screen opened without a session,
        // and then loads the first page.
        binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(this));
        binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemCallbacks);
        binding.recordList.setAdapter(adapter);
        fetchData(null);
    }

}
