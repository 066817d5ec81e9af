/*
 * Shows a paged reward list for one class in a SmartRefreshLayout, wrapped by a CommonLayout that
 * swaps in loading, no-net and no-data pages. onCreateView inflates and wraps the root and shows
 * loading; onViewCreated wires the header, footer, refresh listener and adapter, then loads page 1
 * with refresh null. page is shared state: onRefresh resets it to 1, onLoadMore raises it before
 * requesting, and a failed load-more lowers it back. Each response goes through
 * RewardListCallback, which sets the state page, replaces or extends listAdapter and sets
 * no-more-data from the total. classInfo and listAdapter come from the two-argument constructor
 * or, after recreation, from onCreate.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.HonorAdapter;
import app.databinding.ExerciseHomeworkBinding;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.playback.widget.ErrorPageCallback;
import app.ui.listener.PlayerCallbacks;

import com.business.api.school.RewardListApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.RewardListBean;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RewardListFragment extends AbsMvpFragment implements BaseMvpView {
    /**
     * Set in onCreateView; every later view access goes through it.
     */
    public ExerciseHomeworkBinding binding;
    /**
     * Built by the two-argument constructor or by onCreate; it must exist by onViewCreated.
     */
    public HonorAdapter listAdapter;
    public static final int initialFlag = 0;
    /**
     * 1-based page sent with each request. Callers set it before loadData, which reads it as it
     * stands.
     */
    public int page = 1;
    /**
     * Number of items asked for per request.
     */
    public final int pageSize = 15;
    public ClassBean.ClassInfo classInfo;
    /**
     * Built in the no-argument constructor, so every instance has it before onViewCreated attaches
     * it.
     */
    public final OnRefreshLoadMoreListener refreshListener;
    /**
     * Set as the adapter's item click listener in onViewCreated.
     */
    public final PlayerCallbacks itemDecoration;
    /**
     * Wrapper around rootLayout; it is the fragment's view and shows the state pages.
     */
    public CommonLayout commonLayout;

    // Applies one page of the reward list; refresh is TRUE for pull-to-refresh, FALSE for load-more, null for the first load.
    public final class RewardListCallback implements OnHttpListener<HttpData<RewardListBean>> {
        public final Boolean refresh;

        public RewardListCallback(Boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public final void onHttpFail(Exception e) {
            // A network error shows the no-net page in every mode. Any other error shows the
            // no-data page, except on a load-more, where the loaded items stay on screen.
            if (e instanceof NetworkException) {
                RewardListFragment.this.commonLayout.showNoNet("", false, false);
            } else if (!Intrinsics.areEqual(this.refresh, Boolean.FALSE)) {
                RewardListFragment.this.commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
            }
            if (Intrinsics.areEqual(this.refresh, Boolean.TRUE)) {
                RewardListFragment.this.binding.refreshLayout.finishRefresh();
            } else if (Intrinsics.areEqual(this.refresh, Boolean.FALSE)) {
                // Undoes onLoadMore's increment, so the next scroll asks for the same page. For
                // example, 2 becomes 3, the request fails, and page returns to 2.
                RewardListFragment.this.page--;
                RewardListFragment.this.binding.refreshLayout.finishLoadMore();
            }
        }

        @Override
        public final void onHttpSuccess(HttpData<RewardListBean> obj) {
            HttpData httpData = (HttpData) obj;
            Intrinsics.checkNotNullParameter(httpData, "result");
            RewardListBean rewardListBean = (RewardListBean) httpData.getData();
            List<RewardListBean.RewardDetailBean> list;
            // The no-data page appears only when the response carries a list and that list is
            // empty, and not for a load-more. A null bean or a null list still switches to the
            // content view.
            if (!(rewardListBean != null && (list = rewardListBean.getList()) != null && list.isEmpty()) || Intrinsics.areEqual(this.refresh, Boolean.FALSE)) {
                RewardListFragment.this.commonLayout.showContent();
            } else {
                RewardListFragment.this.commonLayout.showNoDataWithAction("暂无荣誉信息", "", false, false, "", false, null);
            }
            // The list is cleared only on a refresh, so a load-more appends and a first load fills
            // an empty adapter.
            if (Intrinsics.areEqual(this.refresh, Boolean.TRUE)) {
                RewardListFragment.this.listAdapter.clearItems();
            }
            RewardListFragment rewardListFragment = RewardListFragment.this;
            RewardListBean rewardListBean2 = (RewardListBean) httpData.getData();
            if (rewardListBean2 != null) {
                List<RewardListBean.RewardDetailBean> items = rewardListBean2.getList();
                if (items != null) {
                    rewardListFragment.listAdapter.appendItems(items);
                }
            }
            RewardListBean rewardListBean3 = (RewardListBean) httpData.getData();
            Integer total = rewardListBean3 != null ? rewardListBean3.getTotal() : null;
            // A missing total counts as 0. With total 40, the first page of 15 gives 40 > 15, so
            // more can load; after the third page 40 items are held, and no more data is flagged.
            if ((total == null ? 0 : total.intValue()) > RewardListFragment.this.listAdapter.getDataSize()) {
                RewardListFragment.this.binding.refreshLayout.setNoMoreData(false);
            } else {
                RewardListFragment.this.binding.refreshLayout.setNoMoreData(true);
            }
            // Null refresh, the first load, finishes no gesture.
            if (Intrinsics.areEqual(this.refresh, Boolean.TRUE)) {
                RewardListFragment.this.binding.refreshLayout.finishRefresh();
            } else if (Intrinsics.areEqual(this.refresh, Boolean.FALSE)) {
                RewardListFragment.this.binding.refreshLayout.finishLoadMore();
            }
        }
    }

    public final void loadData(Boolean refresh) {
        // classInfo's class_id and col_id are unboxed, so a null classInfo or id throws before the
        // request. col_id is sent as model_id.
        EasyHttp.post(this).api(new RewardListApi().setPage(this.page).setPageSize(this.pageSize).setClass_id(this.classInfo.getClass_id().intValue()).setModel_id(this.classInfo.getCol_id().intValue())).request(new RewardListCallback(refresh));
    }

    @Override
    public MvpPresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public void initActions(View view) {
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initViews(View view, Bundle bundle) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is inflated with the container as parent, and its rootLayout is wrapped
        // next.
        ExerciseHomeworkBinding exerciseHomeworkBindingInflate = ExerciseHomeworkBinding.inflate(getLayoutInflater(), viewGroup);
        this.binding = exerciseHomeworkBindingInflate;
        LinearLayout linearLayout = exerciseHomeworkBindingInflate.rootLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        // Of the callback's actions, only toConnectNet does anything; the others are empty.
        this.commonLayout = CommonLayout.Wrapper.wrap(linearLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            @Override
            public void toConnectNet() {
                // Retrying after a network error reloads with refresh TRUE, so the list is cleared
                // on success. page restarts at 1.
                RewardListFragment.this.page = 1;
                RewardListFragment.this.loadData(Boolean.TRUE);
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        });
        // The loading page stays until the first response replaces it with content or a state
        // page.
        this.commonLayout.showLoading("", false, false, -1);
        // The wrapper, not the binding root, becomes the fragment's view, so CommonLayout can swap
        // pages over the list.
        return this.commonLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ExerciseHomeworkBinding exerciseHomeworkBinding = this.binding;
        if (exerciseHomeworkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LoadingHeaderView loadingHeaderView = new LoadingHeaderView(getActivity());
        exerciseHomeworkBinding.refreshLayout.setRefreshHeader(loadingHeaderView);
        ExerciseHomeworkBinding exerciseHomeworkBinding2 = this.binding;
        if (exerciseHomeworkBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        exerciseHomeworkBinding2.refreshLayout.setRefreshFooter(new LoadMoreFooterView(getActivity()));
        ExerciseHomeworkBinding exerciseHomeworkBinding3 = this.binding;
        if (exerciseHomeworkBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        exerciseHomeworkBinding3.refreshLayout.setOnRefreshLoadMoreListener(this.refreshListener);
        // listAdapter is non-null here only because the constructor or onCreate has built it.
        this.listAdapter.setOnItemClickListener(this.itemDecoration);
        ExerciseHomeworkBinding exerciseHomeworkBinding4 = this.binding;
        if (exerciseHomeworkBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        exerciseHomeworkBinding4.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ExerciseHomeworkBinding exerciseHomeworkBinding5 = this.binding;
        if (exerciseHomeworkBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        exerciseHomeworkBinding5.listView.setAdapter(this.listAdapter);
        // null marks the first load: no gesture is finished, and an empty list still gets the
        // no-data page, since null is not FALSE.
        loadData(null);
    }

    /**
     * A fragment the system recreates comes through this constructor; onCreate takes classInfo
     * back from the arguments and builds the adapter.
     */
    public RewardListFragment() {
        // onLoadMore raises page before loading; onRefresh resets it to 1 and asks for a
        // clear-and-replace.
        this.refreshListener = new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                RewardListFragment rewardListFragment = RewardListFragment.this;
                rewardListFragment.page++;
                rewardListFragment.loadData(Boolean.FALSE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                RewardListFragment.this.page = 1;
                RewardListFragment.this.loadData(Boolean.TRUE);
            }
        };
        this.itemDecoration = new PlayerCallbacks();
    }

    /**
     * this() runs first so that the listeners exist. classInfo is also stored under "classInfo" in
     * the arguments for onCreate to restore after recreation.
     */
    public RewardListFragment(Activity activity, ClassBean.ClassInfo classInfo) {
        this();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.listAdapter = new HonorAdapter(activity);
        this.classInfo = classInfo;
        Bundle arguments = new Bundle();
        arguments.putSerializable("classInfo", classInfo);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listAdapter is null only when the no-argument constructor built this instance.
        // requireArguments throws if no arguments were set.
        if (this.listAdapter == null) {
            this.classInfo = (ClassBean.ClassInfo) requireArguments().getSerializable("classInfo");
            this.listAdapter = new HonorAdapter(requireActivity());
        }
    }
}
