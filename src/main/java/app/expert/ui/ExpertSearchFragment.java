/*
 * Shows paged search results for experts whose name matches a keyword delivered by SearchMessage
 * events, using the same PersonBinding, CommonLayout and refresh-layout setup as the category
 * list. onCreateView wraps the inflated root in a CommonLayout that shows a custom loading layout.
 * onViewCreated wires up the refresh layout, adapter and recycler view but makes no request, so
 * results appear only after onMessageEvent stores the keyword, resets page to 1 and calls
 * loadData(TRUE). Refresh and load-more reuse the stored keyWord and share page: refresh resets
 * it, load-more raises it, and a failed load-more lowers it.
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
import app.event.SearchMessage;
import app.playback.widget.ErrorPageCallback;
import app.webview.ExpertListAdapter;
import app.listener3.CallbackDispatcher;

import com.business.api.expert.ExpertListApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ExpertListBean;
import com.business.school.R;
import com.business.widget.CommonLayout;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.ThreadMode;

public final class ExpertSearchFragment extends AbsMvpFragment implements BaseMvpView {
    public static final int INSTANCE = 0;
    public PersonBinding binding;
    public CommonLayout commonLayout;
    public ExpertListAdapter adapter;
    public int page = 1;
    public final int pageSize = 15;
    /**
     * Sent as expert_name on every request. Each SearchMessage replaces it, and the adapter gets a
     * copy of the reference so it can use it when binding rows.
     */
    public String keyWord = "";

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("categoryId", 0);
        }
        PersonBinding $this$onViewCreated_u24lambda_u240 = this.binding;
        if ($this$onViewCreated_u24lambda_u240 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) $this$onViewCreated_u24lambda_u240.titleBar;
        // requireActivity throws IllegalStateException if the fragment is not attached, whereas
        // getActivity would return null.
        FragmentActivity requireActivity = requireActivity();
        refreshLayout.setRefreshHeader(new LoadingHeaderView(requireActivity));
        PersonBinding $this$onViewCreated_u24lambda_u241 = this.binding;
        if ($this$onViewCreated_u24lambda_u241 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SmartRefreshLayout refreshLayout2 = (SmartRefreshLayout) $this$onViewCreated_u24lambda_u241.titleBar;
        FragmentActivity requireActivity2 = requireActivity();
        refreshLayout2.setRefreshFooter(new LoadMoreFooterView(requireActivity2));
        PersonBinding $this$onViewCreated_u24lambda_u242 = this.binding;
        if ($this$onViewCreated_u24lambda_u242 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SmartRefreshLayout) $this$onViewCreated_u24lambda_u242.titleBar).setOnRefreshLoadMoreListener(this.refreshListener);
        FragmentActivity requireActivity3 = requireActivity();
        // A new adapter is created for each view, so results shown before a view was recreated are
        // not carried over.
        ExpertListAdapter expertListAdapter = new ExpertListAdapter(requireActivity3);
        this.adapter = expertListAdapter;
        expertListAdapter.setOnItemClickListener(this.clickListener);
        PersonBinding $this$onViewCreated_u24lambda_u246 = this.binding;
        if ($this$onViewCreated_u24lambda_u246 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) $this$onViewCreated_u24lambda_u246.listLayout;
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        PersonBinding $this$onViewCreated_u24lambda_u247 = this.binding;
        if ($this$onViewCreated_u24lambda_u247 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WrapRecyclerView wrapRecyclerView2 = (WrapRecyclerView) $this$onViewCreated_u24lambda_u247.listLayout;
        ExpertListAdapter expertListAdapter2 = this.adapter;
        if (expertListAdapter2 != null) {
            // No request is made here. The loading page stays until a SearchMessage triggers the
            // first loadData.
            wrapRecyclerView2.setAdapter(expertListAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This is the only assignment of binding. The refresh listener, the event handler and the
        // HTTP callbacks read it afterwards.
        PersonBinding personBinding = this.binding = PersonBinding.inflate(getLayoutInflater(), container);
        FrameLayout contentLayout = (FrameLayout) personBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(contentLayout, "getRoot(...)");
        (this.commonLayout = CommonLayout.Wrapper.wrap(contentLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            @Override
            public void toConnectNet() {
                // Unlike refresh, page is not reset here, so this call requests whatever page is
                // current. Because TRUE is passed, the adapter is still cleared before that page
                // is appended.
                ExpertSearchFragment.this.loadData(Boolean.TRUE);
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        })).showLoading("", false, false, R.layout.layout_place_focus_loading);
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
    public final CallbackDispatcher clickListener = new CallbackDispatcher(3, this);
    public final com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener refreshListener = new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            ExpertSearchFragment expertSearchFragment = ExpertSearchFragment.this;
            int i0 = expertSearchFragment.page;
            // Load-more raises page before the request. onHttpFail lowers it again if the request
            // fails.
            expertSearchFragment.page = i0 + 1;
            ExpertSearchFragment.this.loadData(Boolean.FALSE);
        }

        @Override
        public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // Refresh reloads page 1 for the stored keyWord. Rows are cleared only when the
            // response arrives.
            ExpertSearchFragment.this.page = 1;
            ExpertSearchFragment.this.loadData(Boolean.TRUE);
        }
    };

    /**
     * EventBus calls this on the main thread because of ThreadMode.MAIN, so fields, the adapter
     * and views are only touched on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(SearchMessage searchMessage) {
        Intrinsics.checkNotNullParameter(searchMessage, "searchMessage");
        String keyWord = searchMessage.keyWord;
        // A null keyWord in the message makes this check throw NullPointerException before any
        // state changes.
        Intrinsics.checkNotNullExpressionValue(keyWord, "getKeyWord(...)");
        this.keyWord = keyWord;
        this.page = 1;
        // The keyword and page are set first because loadData reads both when it builds the
        // request.
        loadData(Boolean.TRUE);
        ExpertListAdapter expertListAdapter = this.adapter;
        if (expertListAdapter != null) {
            expertListAdapter.keyword = this.keyWord;
            // The rows already shown are rebound with the new keyword until the new results
            // replace them.
            expertListAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * isRefresh means the same as in the category list: TRUE clears rows and finishes refresh,
     * FALSE finishes load-more, and null ends neither gesture. The request filters by keyWord, not
     * by category.
     */
    public final void loadData(final Boolean isRefresh) {
        ExpertListApi api = new ExpertListApi().setPage(this.page).setPageSize(this.pageSize).setExpert_name(this.keyWord);
        Intrinsics.checkNotNullExpressionValue(api, "setExpert_name(...)");
        EasyHttp.post(requireActivity()).api(api).request(new OnHttpListener<HttpData<ExpertListBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ExpertListBean> result) {
                ExpertListBean data;
                Integer total;
                List<ExpertListBean.ExpertDetail> list;
                boolean isEmpty = false;
                // Only a non-null, empty list counts as empty, and outside load-more the empty page
                // then uses the search-specific message. A null result, data or list shows the
                // content view.
                if (result != null && (data = result.getData()) != null && (list = data.getList()) != null && list.isEmpty()) {
                    isEmpty = true;
                }
                // An empty list shows the search no-data page whenever isRefresh is TRUE or null,
                // whatever the adapter holds. A load-more that returns an empty list keeps the
                // existing rows on screen.
                if (isEmpty && !Intrinsics.areEqual(isRefresh, Boolean.FALSE)) {
                    CommonLayout commonLayout3 = ExpertSearchFragment.this.commonLayout;
                    if (commonLayout3 != null) {
                        commonLayout3.showNoDataWithAction("抱歉，没有找到相关搜索结果\n我们会努力完善好内容", "", false, false, "", false, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                } else {
                    CommonLayout commonLayout4 = ExpertSearchFragment.this.commonLayout;
                    if (commonLayout4 != null) {
                        commonLayout4.showContent();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    ExpertListAdapter expertListAdapter = ExpertSearchFragment.this.adapter;
                    if (expertListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Clearing only on refresh lets load-more pages append after the existing
                    // rows.
                    expertListAdapter.clearItems();
                }
                ExpertListBean data2;
                if (result != null && (data2 = result.getData()) != null && (list = data2.getList()) != null) {
                    ExpertListAdapter expertListAdapter2 = ExpertSearchFragment.this.adapter;
                    if (expertListAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    expertListAdapter2.appendItems(list);
                }
                // If the result, data or total is null, totalCount is 0, so the check below sets
                // no-more-data.
                int totalCount = (result == null || (data = result.getData()) == null || (total = data.getTotal()) == null) ? 0 : total.intValue();
                ExpertListAdapter expertListAdapter3 = ExpertSearchFragment.this.adapter;
                if (expertListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // For example, a total of 20 with 15 rows held allows more loading. After the next
                // page brings the adapter to 20, no-more-data is set.
                if (totalCount > expertListAdapter3.getDataSize()) {
                    PersonBinding personBinding6 = ExpertSearchFragment.this.binding;
                    if (personBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) personBinding6.titleBar).setNoMoreData(false);
                } else {
                    PersonBinding personBinding7 = ExpertSearchFragment.this.binding;
                    if (personBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) personBinding7.titleBar).setNoMoreData(true);
                }
                // Only the gesture matching isRefresh is ended. A null isRefresh ends neither.
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    PersonBinding personBinding8 = ExpertSearchFragment.this.binding;
                    if (personBinding8 != null) {
                        ((SmartRefreshLayout) personBinding8.titleBar).finishRefresh();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(isRefresh, Boolean.FALSE)) {
                    PersonBinding personBinding9 = ExpertSearchFragment.this.binding;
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
                // Failures leave the CommonLayout state unchanged. Whichever loading, empty or
                // content page is showing stays, and only the p or h ending runs. A failed
                // load-more also steps page back.
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    PersonBinding personBinding3 = ExpertSearchFragment.this.binding;
                    if (personBinding3 != null) {
                        ((SmartRefreshLayout) personBinding3.titleBar).finishRefresh();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(isRefresh, Boolean.FALSE)) {
                    // This runs on every failed load-more, even when the adapter holds no rows, so
                    // the next load-more asks for the same page again.
                    ExpertSearchFragment.this.page--;
                    PersonBinding personBinding4 = ExpertSearchFragment.this.binding;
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
