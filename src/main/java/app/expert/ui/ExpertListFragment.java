/*
 * Shows a paged list of experts for one category id taken from the fragment arguments, with
 * pull-to-refresh and load-more. onCreateView inflates PersonBinding and wraps its root in a
 * CommonLayout, which starts on the loading page and becomes the fragment's view. onViewCreated
 * then sets up the SmartRefreshLayout in titleBar and the WrapRecyclerView in listLayout, and
 * makes the first request with loadData(null). The page field is shared state: refresh and the
 * no-network retry reset it to 1, load-more raises it before requesting, and a failed load-more
 * with rows showing lowers it again. loadData's callbacks choose the CommonLayout page, replace or
 * append adapter rows, set the no-more-data flag from the server total, and end whichever gesture
 * started the request.
 */
package app.expert.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PersonBinding;
import app.expert.ActionCallbacks;
import app.playback.widget.ErrorPageCallback;
import app.webview.ExpertListAdapter;

import com.business.api.expert.ExpertListApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ExpertListBean;
import com.business.widget.CommonLayout;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertListFragment extends AbsMvpFragment implements BaseMvpView {
    public static final int INSTANCE = 0;
    public PersonBinding binding;
    /**
     * Sent as expert_category on every request. It is 0 when the fragment has no arguments or the
     * arguments lack the "categoryId" key.
     */
    public int categoryId;
    public ExpertListAdapter adapter;
    public CommonLayout commonLayout;
    /**
     * One-based page number that loadData reads when it builds each request. Callers set it before
     * calling loadData, because the request captures its value at that moment.
     */
    public int page = 1;
    /**
     * Each request asks for this many rows. The no-more-data decision does not use this value; it
     * compares the server total with the number of rows the adapter holds.
     */
    public final int pageSize = 15;

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The default of 0 covers both a missing bundle and a missing key.
        this.categoryId = arguments != null ? arguments.getInt("categoryId", 0) : 0;
        PersonBinding $this$onViewCreated_u24lambda_u240 = this.binding;
        // binding is assigned only in onCreateView, which the fragment lifecycle runs before
        // onViewCreated. If Intrinsics.k returns here, throw null raises a NullPointerException.
        if ($this$onViewCreated_u24lambda_u240 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The view in the binding's titleBar field is used as the SmartRefreshLayout around the
        // list. Its header and footer views show progress for refresh and load-more.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) $this$onViewCreated_u24lambda_u240.titleBar;
        FragmentActivity activity = getActivity();
        refreshLayout.setRefreshHeader(new LoadingHeaderView(activity));
        PersonBinding $this$onViewCreated_u24lambda_u241 = this.binding;
        if ($this$onViewCreated_u24lambda_u241 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SmartRefreshLayout refreshLayout2 = (SmartRefreshLayout) $this$onViewCreated_u24lambda_u241.titleBar;
        FragmentActivity activity2 = getActivity();
        refreshLayout2.setRefreshFooter(new LoadMoreFooterView(activity2));
        PersonBinding $this$onViewCreated_u24lambda_u242 = this.binding;
        if ($this$onViewCreated_u24lambda_u242 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SmartRefreshLayout) $this$onViewCreated_u24lambda_u242.titleBar).setOnRefreshLoadMoreListener(this.refreshListener);
        FragmentActivity activity3 = getActivity();
        // A new adapter is created on each onViewCreated, so a recreated view starts with no rows.
        // Resetting page to 1 keeps the page count matched to that empty adapter.
        this.adapter = new ExpertListAdapter(activity3);
        this.page = 1;
        ExpertListAdapter it = this.adapter;
        it.setOnItemClickListener(this.clickListener);
        PersonBinding $this$onViewCreated_u24lambda_u245 = this.binding;
        if ($this$onViewCreated_u24lambda_u245 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((WrapRecyclerView) $this$onViewCreated_u24lambda_u245.listLayout).setLayoutManager(new LinearLayoutManager(getActivity()));
        PersonBinding $this$onViewCreated_u24lambda_u246 = this.binding;
        if ($this$onViewCreated_u24lambda_u246 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) $this$onViewCreated_u24lambda_u246.listLayout;
        ExpertListAdapter expertListAdapter = this.adapter;
        if (expertListAdapter != null) {
            wrapRecyclerView.setAdapter(expertListAdapter);
            // A null isRefresh marks the first load. No gesture is running, so neither
            // finishRefresh nor finishLoadMore is called. The empty-page check then depends on the
            // new adapter holding 0 rows.
            loadData(null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This is the only assignment of binding. onViewCreated and the HTTP callbacks read it
        // afterwards.
        PersonBinding personBinding = this.binding = PersonBinding.inflate(getLayoutInflater(), container);
        FrameLayout contentLayout = (FrameLayout) personBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(contentLayout, "getRoot(...)");
        (this.commonLayout = CommonLayout.Wrapper.wrap(contentLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            @Override
            public void toConnectNet() {
                // Retry from the no-network page starts over at page 1. Passing TRUE makes the
                // success path clear the adapter before it appends the first page.
                ExpertListFragment.this.page = 1;
                ExpertListFragment.this.loadData(Boolean.TRUE);
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        })).showLoading("", false, false, -1);
        CommonLayout commonLayout2 = this.commonLayout;
        if (commonLayout2 != null) {
            return commonLayout2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
        throw null;
    }

    @Override
    public final void initViews(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public final void initActions(View rootView) {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
    }
    public final ActionCallbacks clickListener = new ActionCallbacks(2, this);
    public final com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener refreshListener = new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            ExpertListFragment expertListFragment = ExpertListFragment.this;
            int i0 = expertListFragment.page;
            // Load-more raises page before the request. For example, page 2 becomes 3 and page 3
            // is requested; if that request fails while rows are shown, onHttpFail lowers page
            // back to 2.
            expertListFragment.page = i0 + 1;
            ExpertListFragment.this.loadData(Boolean.FALSE);
        }

        @Override
        public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // Refresh always reloads from the first page. The adapter is cleared only when the
            // response arrives, not here.
            ExpertListFragment.this.page = 1;
            ExpertListFragment.this.loadData(Boolean.TRUE);
        }
    };

    /**
     * isRefresh has three states: TRUE for refresh or retry, FALSE for load-more, and null for the
     * first load. It decides whether rows are cleared and which gesture is finished. The request
     * is built from page, pageSize and categoryId as they stand at call time.
     */
    public final void loadData(final Boolean isRefresh) {
        ExpertListApi api = new ExpertListApi().setPage(this.page).setPageSize(this.pageSize).setExpert_category(this.categoryId);
        Intrinsics.checkNotNullExpressionValue(api, "setExpert_category(...)");
        EasyHttp.post(getActivity()).api(api).request(new OnHttpListener<HttpData<ExpertListBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ExpertListBean> result) {
                ExpertListBean data;
                Integer total;
                List<ExpertListBean.ExpertDetail> list;
                boolean isEmpty = false;
                // Only a non-null, empty list counts as empty. A null result, data or list leaves
                // isEmpty false, so the content page is shown.
                if (result != null && (data = result.getData()) != null && (list = data.getList()) != null && list.isEmpty()) {
                    isEmpty = true;
                }
                // An empty list shows the no-data page on refresh, or when the adapter holds no
                // rows. The adapter size is read before clearItems runs. For example, a first load
                // with the new adapter (0 rows) and an empty list shows no-data, while a load-more
                // that returns nothing after 30 rows keeps the content.
                if (isEmpty && (Intrinsics.areEqual(isRefresh, Boolean.TRUE) || ExpertListFragment.this.adapter.getDataSize() == 0)) {
                    CommonLayout commonLayout3 = ExpertListFragment.this.commonLayout;
                    if (commonLayout3 != null) {
                        commonLayout3.showNoDataWithAction("暂无数据", "", false, false, "", false, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                } else {
                    CommonLayout commonLayout4 = ExpertListFragment.this.commonLayout;
                    if (commonLayout4 != null) {
                        commonLayout4.showContent();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    ExpertListAdapter expertListAdapter = ExpertListFragment.this.adapter;
                    if (expertListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Rows are cleared only on refresh, so load-more and the first load append to
                    // whatever is already in the adapter.
                    expertListAdapter.clearItems();
                }
                ExpertListBean data2;
                if (result != null && (data2 = result.getData()) != null && (list = data2.getList()) != null) {
                    ExpertListAdapter expertListAdapter2 = ExpertListFragment.this.adapter;
                    if (expertListAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    expertListAdapter2.appendItems(list);
                }
                // If the result, data or total is null, totalCount is 0, which makes the check
                // below set no-more-data.
                int totalCount = (result == null || (data = result.getData()) == null || (total = data.getTotal()) == null) ? 0 : total.intValue();
                ExpertListAdapter expertListAdapter3 = ExpertListFragment.this.adapter;
                if (expertListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The total is compared with the rows held after appending. For example, with a
                // total of 40, pages of 15, 15 and 10 give 15 and 30 rows (more data allowed) and
                // then 40 rows (no more data).
                if (totalCount > expertListAdapter3.getDataSize()) {
                    PersonBinding personBinding6 = ExpertListFragment.this.binding;
                    if (personBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) personBinding6.titleBar).setNoMoreData(false);
                } else {
                    PersonBinding personBinding7 = ExpertListFragment.this.binding;
                    if (personBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) personBinding7.titleBar).setNoMoreData(true);
                }
                // Only the gesture that started the request is ended. A null isRefresh ends
                // neither.
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    PersonBinding personBinding8 = ExpertListFragment.this.binding;
                    if (personBinding8 != null) {
                        ((SmartRefreshLayout) personBinding8.titleBar).finishRefresh();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(isRefresh, Boolean.FALSE)) {
                    PersonBinding personBinding9 = ExpertListFragment.this.binding;
                    if (personBinding9 != null) {
                        ((SmartRefreshLayout) personBinding9.titleBar).finishLoadMore();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                // Only a NetworkException shows the no-network page, whose retry calls
                // loadData(TRUE). Any other failure shows the same empty page as an empty list.
                // A failed load-more keeps the rows already shown.
                if (Intrinsics.areEqual(isRefresh, Boolean.FALSE) && ExpertListFragment.this.adapter.getDataSize() > 0) {
                    // Lowering page undoes the increment made in onLoadMore, so the next load-more
                    // asks for the same page again.
                    ExpertListFragment.this.page--;
                    ((SmartRefreshLayout) ExpertListFragment.this.binding.titleBar).finishLoadMore();
                    return;
                }
                if (e instanceof NetworkException) {
                    CommonLayout commonLayout4 = ExpertListFragment.this.commonLayout;
                    if (commonLayout4 != null) {
                        commonLayout4.showNoNet("", false, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                } else {
                    CommonLayout commonLayout5 = ExpertListFragment.this.commonLayout;
                    if (commonLayout5 != null) {
                        commonLayout5.showNoDataWithAction("暂无数据", "", false, false, "", false, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                }
                // Reaching this point with FALSE means the adapter was empty, so page keeps its
                // raised value while the empty or no-network page is shown.
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    PersonBinding personBinding3 = ExpertListFragment.this.binding;
                    if (personBinding3 != null) {
                        ((SmartRefreshLayout) personBinding3.titleBar).finishRefresh();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(isRefresh, Boolean.FALSE)) {
                    PersonBinding personBinding4 = ExpertListFragment.this.binding;
                    if (personBinding4 != null) {
                        ((SmartRefreshLayout) personBinding4.titleBar).finishLoadMore();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            }
        });
    }
}
