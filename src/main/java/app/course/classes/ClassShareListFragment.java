/*
 * Shows a paged list of shares for one class, loaded from ShareListApi with model_type 4 and
 * fifteen items per request, refreshed by pulling down and extended by pulling up. onCreateView
 * wraps the inflated layout in a CommonLayout that shows a loading page first. onViewCreated then
 * attaches the refresh header, footer and listener, the adapter and its click handler, and makes
 * the first loadData call. pageNumber is the shared state: the refresh listener and the reconnect
 * callback set it before each request, and a failed load-more steps it back. Each response
 * switches CommonLayout between its content, no-data and no-network pages and tells the refresh
 * layout whether more pages remain.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.SharedHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.ShareAdapter;
import app.databinding.ExerciseHomeworkBinding;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.playback.widget.ErrorPageCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.business.api.school.ShareListApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ShareListBean;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are public and are read by the anonymous listeners below. binding and commonLayout
 * stay null until onCreateView, and each read of them goes through an Intrinsics check that throws
 * if the field is still null.
 */
public final class ClassShareListFragment extends AbsMvpFragment implements BaseMvpView {
    /**
     * Supplies class_id and col_id for every request; loadData unboxes both with intValue, so
     * neither id may be null when a load runs.
     */
    public ClassBean.ClassInfo classInfo;
    public CommonLayout commonLayout;
    public ExerciseHomeworkBinding binding = null;
    public ShareAdapter adapter;
    /**
     * One-based page index sent with each request. It is reset to 1 on refresh and on reconnect,
     * raised before a load-more, and lowered again if that load-more fails.
     */
    public int pageNumber = 1;
    /**
     * Sent as the page size only; whether more pages remain is decided by comparing the server
     * total with the adapter's item count, not with this value.
     */
    public final int pageSize = 15;
    /**
     * Connects the refresh layout to loadData. The Boolean it passes tells the response handlers
     * whether to clear the adapter and whether to finish a refresh or a load-more.
     */
    public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // The page number is raised before the request so loadData asks for the next page.
            ClassShareListFragment.this.pageNumber++;
            ClassShareListFragment.this.loadData(Boolean.FALSE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // The TRUE flag makes onHttpSuccess clear the adapter before appending, so a pull-down
            // replaces the rows instead of adding page one a second time.
            ClassShareListFragment.this.pageNumber = 1;
            ClassShareListFragment.this.loadData(Boolean.TRUE);
        }
    };
    /**
     * Row click handler, attached to the adapter in onViewCreated.
     */
    public ShareItemClickListener itemProvider;

    /**
     * A fragment the system recreates comes through this constructor; onCreate takes classInfo
     * back from the arguments and builds the adapter and the item listener.
     */
    public ClassShareListFragment() {
    }

    /**
     * For direct creation by a caller. It builds the adapter and click handler right away and also
     * stores classInfo in the arguments, so that a recreated instance can restore it in onCreate.
     */
    public ClassShareListFragment(Activity activity, ClassBean.ClassInfo classInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.adapter = new ShareAdapter(activity);
        this.classInfo = classInfo;
        this.itemProvider = new ShareItemClickListener(this, activity);
        Bundle arguments = new Bundle();
        // classInfo is stored under the key "classInfo", which onCreate reads back.
        arguments.putSerializable("classInfo", classInfo);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is null only when the no-argument constructor was used, so this branch
        // rebuilds everything the other constructor would have set.
        if (this.adapter == null) {
            this.classInfo = (ClassBean.ClassInfo) requireArguments().getSerializable("classInfo");
            this.adapter = new ShareAdapter(requireActivity());
            this.itemProvider = new ShareItemClickListener(this, requireActivity());
        }
    }

    /**
     * refresh is TRUE for pull-down and reconnect, FALSE for load-more, and null for the first
     * load from onViewCreated. With null the adapter is not cleared, pageNumber is never lowered,
     * and neither finishRefresh nor finishLoadMore is called.
     */
    public final void loadData(Boolean refresh) {
        // The POST carries the current pageNumber, the fixed pageSize, the class ids and
        // model_type 4, and EasyHttp.post(this) ties the request to this fragment.
        EasyHttp.post(this).api(new ShareListApi().setPage(this.pageNumber).setPageSize(this.pageSize).setClass_id(this.classInfo.getClass_id().intValue()).setModel_id(this.classInfo.getCol_id().intValue()).setModel_type(4)).request(new OnHttpListener<HttpData<ShareListBean>>() {
            @Override
            public void onHttpFail(Exception exc) {
                // A NetworkException shows the no-network page, whose reconnect action reloads
                // page one. Any other failure shows the no-data page.
                if (exc instanceof NetworkException) {
                    CommonLayout commonLayout = ClassShareListFragment.this.commonLayout;
                    if (commonLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout.showNoNet("", false, false);
                } else {
                    CommonLayout commonLayout2 = ClassShareListFragment.this.commonLayout;
                    if (commonLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout2.showNoDataWithAction("暂无数据！", "", false, false, "", false, null);
                }
                // After a failed refresh the adapter keeps its old rows and pageNumber stays at 1;
                // only the refresh animation is ended.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding = ClassShareListFragment.this.binding;
                    if (exerciseHomeworkBinding != null) {
                        exerciseHomeworkBinding.refreshLayout.finishRefresh();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    // Undoes the raise made in onLoadMore, so the failed page is requested again
                    // on the next pull-up. For example, with pages 1 and 2 loaded, a pull-up sets
                    // 3, and a failure sets it back to 2.
                    ClassShareListFragment.this.pageNumber--;
                    ExerciseHomeworkBinding exerciseHomeworkBinding2 = ClassShareListFragment.this.binding;
                    if (exerciseHomeworkBinding2 != null) {
                        exerciseHomeworkBinding2.refreshLayout.finishLoadMore();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }

            @Override
            public void onHttpSuccess(HttpData<ShareListBean> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                boolean isEmpty = false;
                ShareListBean data = result.getData();
                List<ShareListBean.ShareDetailBean> list = data != null ? data.getList() : null;
                // isEmpty is true only for a present but empty list; a missing data object or a
                // null list leads to showContent. The check covers only this response, so an empty
                // load-more page also shows the no-data page.
                if (list != null && list.isEmpty()) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    CommonLayout commonLayout = ClassShareListFragment.this.commonLayout;
                    if (commonLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout.showNoDataWithAction("暂无数据！", "", false, false, "", false, null);
                } else {
                    CommonLayout commonLayout2 = ClassShareListFragment.this.commonLayout;
                    if (commonLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout2.showContent();
                }
                // Clearing happens only on refresh and before the append, so the new first page
                // replaces the old rows; load-more appends after the existing rows.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ClassShareListFragment.this.adapter.clearItems();
                }
                if (result.getData() != null) {
                    List<ShareListBean.ShareDetailBean> list2 = result.getData().getList();
                    if (list2 != null) {
                        ClassShareListFragment.this.adapter.appendItems(list2);
                    }
                }
                // A missing total counts as 0, which turns load-more off. Example with total 40:
                // page 1 leaves 15 rows and page 2 leaves 30, both below 40, so load-more stays
                // on; page 3 adds 10, and because 40 is not greater than 40, setNoMoreData(true)
                // is called.
                Integer total = result.getData() != null ? result.getData().getTotal() : null;
                // more pages remain while the server total exceeds what is loaded
                if ((total == null ? 0 : total.intValue()) > ClassShareListFragment.this.adapter.getDataSize()) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding = ClassShareListFragment.this.binding;
                    if (exerciseHomeworkBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    exerciseHomeworkBinding.refreshLayout.setNoMoreData(false);
                } else {
                    ExerciseHomeworkBinding exerciseHomeworkBinding2 = ClassShareListFragment.this.binding;
                    if (exerciseHomeworkBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    exerciseHomeworkBinding2.refreshLayout.setNoMoreData(true);
                }
                // Only the finish call that matches the request kind is made; the return after
                // finishRefresh keeps the load-more branch from running.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding3 = ClassShareListFragment.this.binding;
                    if (exerciseHomeworkBinding3 != null) {
                        exerciseHomeworkBinding3.refreshLayout.finishRefresh();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding4 = ClassShareListFragment.this.binding;
                    if (exerciseHomeworkBinding4 != null) {
                        exerciseHomeworkBinding4.refreshLayout.finishLoadMore();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        });
    }

    @Override
    public MvpPresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }

    /**
     * initActions, initData and initViews are left empty; this fragment sets up its views in
     * onCreateView and onViewCreated.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated through the fragment's own getLayoutInflater with viewGroup as parent. binding
        // has to be stored here because onViewCreated and every response handler read it.
        ExerciseHomeworkBinding exerciseHomeworkBindingInflate = ExerciseHomeworkBinding.inflate(getLayoutInflater(), viewGroup);
        this.binding = exerciseHomeworkBindingInflate;
        LinearLayout rootLayout = exerciseHomeworkBindingInflate.rootLayout;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        // The CommonLayout wrapper becomes the fragment's root view. Of its error-page callbacks,
        // only toConnectNet does anything.
        CommonLayout commonLayoutWrap = CommonLayout.Wrapper.wrap(rootLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            @Override
            public void toConnectNet() {
                // Reloads as a refresh so old items are cleared. pageNumber is reset here, so
                // the first page is requested.
                ClassShareListFragment.this.pageNumber = 1;
                ClassShareListFragment.this.loadData(Boolean.TRUE);
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        });
        this.commonLayout = commonLayoutWrap;
        // The loading page stays until the first response chooses the content, no-data or
        // no-network page.
        commonLayoutWrap.showLoading("", false, false, -1);
        CommonLayout commonLayout = this.commonLayout;
        if (commonLayout != null) {
            return commonLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
        throw null;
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
        exerciseHomeworkBinding.refreshLayout.setRefreshHeader(new LoadingHeaderView(getActivity()));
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
        // The listener is attached before the first load, so later pulls work on the same
        // pageNumber state that loadData uses.
        exerciseHomeworkBinding3.refreshLayout.setOnRefreshLoadMoreListener(this.refreshListener);
        // The adapter was built in the constructor or in onCreate, so it is non-null here.
        this.adapter.setOnItemClickListener(this.itemProvider);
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
        exerciseHomeworkBinding5.listView.setAdapter(this.adapter);
        // The first load passes null, so the list is not cleared and no finish call is made;
        // pageNumber is still 1 at this point.
        loadData(null);
    }
}
