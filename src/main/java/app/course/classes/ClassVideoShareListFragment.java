/*
 * Shows a paged list of video shares for one class, requested from ShareListApi with model_type 5
 * and fifteen items per page, with pull-down refresh and pull-up load-more. onCreateView inflates
 * the layout and wraps it in a CommonLayout that shows a loading page. onViewCreated wires the
 * refresh layout, adapter and row click handler, then starts the first load. pageNumber is shared
 * by the refresh listener, the reconnect callback and the failure handler. Every response picks
 * the content, no-data or no-network page and sets whether load-more stays enabled.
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

import app.adapter3.ShareListAdapter;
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
 * The fields are public and are used by the anonymous listeners. binding and commonLayout are null
 * until onCreateView, and each read of them goes through an Intrinsics check that throws while the
 * field is null.
 */
public final class ClassVideoShareListFragment extends AbsMvpFragment implements BaseMvpView {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Its class_id and col_id are unboxed on every request, so both must be non-null before
     * loadData runs.
     */
    public ClassBean.ClassInfo classInfo;
    public CommonLayout commonLayout;
    public ExerciseHomeworkBinding binding = null;
    public ShareListAdapter adapter;
    /**
     * One-based page index: set to 1 by refresh and reconnect, raised by load-more, and lowered
     * after a failed load-more.
     */
    public int pageNumber = 1;
    /**
     * Used only as the page size in the request; whether more pages remain comes from the server
     * total compared with the adapter's item count.
     */
    public final int pageSize = 15;
    /**
     * Turns pull gestures into loadData calls. The Boolean passed controls whether the adapter is
     * cleared and which finish call ends the gesture.
     */
    public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // Raised first so the request asks for the following page.
            ClassVideoShareListFragment.this.pageNumber++;
            ClassVideoShareListFragment.this.loadData(Boolean.FALSE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // A refresh restarts at page one, and the TRUE flag clears the adapter before the new
            // rows are appended, so rows are not duplicated.
            ClassVideoShareListFragment.this.pageNumber = 1;
            ClassVideoShareListFragment.this.loadData(Boolean.TRUE);
        }
    };
    /**
     * Row click handler built with the extra argument 1 and attached to the adapter in
     * onViewCreated.
     */
    public ItemClickListener itemProvider;

    /**
     * A fragment the system recreates comes through this constructor; onCreate takes classInfo
     * back from the arguments and builds the adapter and the click listener.
     */
    public ClassVideoShareListFragment() {
    }

    /**
     * For callers that create the fragment themselves. It builds the adapter and click handler
     * immediately and writes classInfo into the arguments so that onCreate can restore it after
     * the system recreates the fragment.
     */
    public ClassVideoShareListFragment(Activity activity, ClassBean.ClassInfo classInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.adapter = new ShareListAdapter(activity);
        this.classInfo = classInfo;
        this.itemProvider = new ItemClickListener(this, activity, 1);
        Bundle arguments = new Bundle();
        // classInfo is stored under the key "classInfo", which onCreate reads back.
        arguments.putSerializable("classInfo", classInfo);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null adapter means the no-argument constructor was used, so classInfo, adapter and
        // click handler are rebuilt from the arguments and the activity.
        if (this.adapter == null) {
            this.classInfo = (ClassBean.ClassInfo) requireArguments().getSerializable("classInfo");
            this.adapter = new ShareListAdapter(requireActivity());
            this.itemProvider = new ItemClickListener(this, requireActivity(), 1);
        }
    }

    /**
     * refresh is TRUE for pull-down and reconnect, FALSE for load-more, and null for the first
     * load. A null flag clears nothing, lowers no page number and makes no finish call.
     */
    public final void loadData(Boolean refresh) {
        // The POST is bound to this fragment through EasyHttp.post(this) and sends pageNumber,
        // pageSize, both class ids and model_type 5.
        EasyHttp.post(this).api(new ShareListApi().setPage(this.pageNumber).setPageSize(this.pageSize).setClass_id(this.classInfo.getClass_id().intValue()).setModel_id(this.classInfo.getCol_id().intValue()).setModel_type(5)).request(new OnHttpListener<HttpData<ShareListBean>>() {
            @Override
            public void onHttpFail(Exception exc) {
                // A network failure shows the no-network page, which offers reconnect; any other
                // failure shows the no-data page.
                if (exc instanceof NetworkException) {
                    CommonLayout commonLayout = ClassVideoShareListFragment.this.commonLayout;
                    if (commonLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout.showNoNet("", false, false);
                } else {
                    CommonLayout commonLayout2 = ClassVideoShareListFragment.this.commonLayout;
                    if (commonLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout2.showNoDataWithAction("暂无数据！", "", false, false, "", false, null);
                }
                // A failed refresh keeps the rows already shown and leaves pageNumber at 1; it
                // only ends the refresh animation.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding = ClassVideoShareListFragment.this.binding;
                    if (exerciseHomeworkBinding != null) {
                        exerciseHomeworkBinding.refreshLayout.finishRefresh();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    // Reverses the raise from onLoadMore, so the next pull-up requests the same
                    // page again. For example, after pages 1 to 3, a pull-up sets 4, and a failure
                    // returns it to 3.
                    ClassVideoShareListFragment.this.pageNumber--;
                    ExerciseHomeworkBinding exerciseHomeworkBinding2 = ClassVideoShareListFragment.this.binding;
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
                // Only a non-null list with no items counts as empty; a null data object or list
                // falls through to showContent. The check looks at this page alone, so an empty
                // load-more page also switches to the no-data page.
                if (list != null && list.isEmpty()) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    CommonLayout commonLayout = ClassVideoShareListFragment.this.commonLayout;
                    if (commonLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout.showNoDataWithAction("暂无数据！", "", false, false, "", false, null);
                } else {
                    CommonLayout commonLayout2 = ClassVideoShareListFragment.this.commonLayout;
                    if (commonLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout2.showContent();
                }
                // A refresh clears the adapter before appending, so the first page replaces the
                // old rows; a load-more appends to them.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ClassVideoShareListFragment.this.adapter.clearItems();
                }
                if (result.getData() != null) {
                    List<ShareListBean.ShareDetailBean> list2 = result.getData().getList();
                    if (list2 != null) {
                        ClassVideoShareListFragment.this.adapter.appendItems(list2);
                    }
                }
                // A missing total becomes 0, which disables load-more. Example with total 20: page
                // 1 leaves 15 rows, and 20 > 15 keeps load-more on; page 2 adds 5, and 20 > 20 is
                // false, so setNoMoreData(true) is called.
                Integer total = result.getData() != null ? result.getData().getTotal() : null;
                // more pages remain while the server total exceeds what is loaded
                if ((total == null ? 0 : total.intValue()) > ClassVideoShareListFragment.this.adapter.getDataSize()) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding = ClassVideoShareListFragment.this.binding;
                    if (exerciseHomeworkBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    exerciseHomeworkBinding.refreshLayout.setNoMoreData(false);
                } else {
                    ExerciseHomeworkBinding exerciseHomeworkBinding2 = ClassVideoShareListFragment.this.binding;
                    if (exerciseHomeworkBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    exerciseHomeworkBinding2.refreshLayout.setNoMoreData(true);
                }
                // Exactly one finish call matching the request kind ends the gesture; the return
                // after finishRefresh skips the load-more branch.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding3 = ClassVideoShareListFragment.this.binding;
                    if (exerciseHomeworkBinding3 != null) {
                        exerciseHomeworkBinding3.refreshLayout.finishRefresh();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    ExerciseHomeworkBinding exerciseHomeworkBinding4 = ClassVideoShareListFragment.this.binding;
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
     * initActions, initData and initViews do nothing here; setup happens in onCreateView and
     * onViewCreated.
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
        // Uses the fragment's getLayoutInflater with viewGroup as parent. binding must be set here
        // because onViewCreated and the response handlers depend on it.
        ExerciseHomeworkBinding exerciseHomeworkBindingInflate = ExerciseHomeworkBinding.inflate(getLayoutInflater(), viewGroup);
        this.binding = exerciseHomeworkBindingInflate;
        LinearLayout rootLayout = exerciseHomeworkBindingInflate.rootLayout;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        // The wrapper returned here becomes the fragment's view, and toConnectNet is its only
        // error-page callback that acts.
        CommonLayout commonLayoutWrap = CommonLayout.Wrapper.wrap(rootLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            @Override
            public void toConnectNet() {
                // A reconnect reloads as a refresh, clearing old items. pageNumber is reset, so the
                // first page is requested again.
                ClassVideoShareListFragment.this.pageNumber = 1;
                ClassVideoShareListFragment.this.loadData(Boolean.TRUE);
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        });
        this.commonLayout = commonLayoutWrap;
        // The loading page is shown until the first response replaces it.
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
        // The refresh listener is attached before the first loadData, so later pulls share the
        // same pageNumber.
        exerciseHomeworkBinding3.refreshLayout.setOnRefreshLoadMoreListener(this.refreshListener);
        // The adapter already exists, built either in the constructor or in onCreate.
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
        // Initial load with a null flag: no clearing and no finish call, and pageNumber is still
        // 1.
        loadData(null);
    }
}
