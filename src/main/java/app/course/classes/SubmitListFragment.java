/*
 * Shows a paged list of submission records for a class and paper, picking one of four submit or
 * unsubmit endpoints for reports or questionnaires by type. onCreateView inflates the binding,
 * wraps its root in a CommonLayout that starts in the loading state, and creates the adapter.
 * onViewCreated attaches the refresh header and footer, the paging listener and the list, then
 * issues the first load. loadData builds the request from page, pageSize and the class and paper
 * ids, and its callback updates the adapter, the CommonLayout page and the refresh layout. page is
 * the shared paging cursor: a refresh resets it to 1, load-more increments it and a failed
 * load-more rolls it back.
 */
package app.course.classes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.ExamineRecordAdapter;
import app.databinding.ExerciseHomeworkBinding;
import app.listener.ItemCallbackDispatcher;
import app.listener2.DataListAdapter;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.playback.widget.ErrorPageCallback;

import com.business.api.school.SubmitQuestionnaireSubmitDataApi;
import com.business.api.school.SubmitQuestionnaireUnSubmitDataApi;
import com.business.api.school.SubmitReportSubmitDataApi;
import com.business.api.school.SubmitReportUnSubmitDataApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ExamineListBean;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitListFragment extends AbsMvpFragment implements BaseMvpView {
    /**
     * Selects the endpoint in loadData: 0 uses SubmitReportSubmitDataApi, 1
     * SubmitReportUnSubmitDataApi, 2 SubmitQuestionnaireSubmitDataApi and 3
     * SubmitQuestionnaireUnSubmitDataApi. Any other value falls back to the type 0 API.
     */
    public int type;
    /**
     * Both beans may be null; loadData then sends 0 for the missing class, column and paper ids.
     */
    public ClassBean.ClassInfo classInfo;
    public ExamineListBean.ExamineInfo examineInfo;

    /**
     * One-based page number sent with each request. Refresh and retry reset it to 1, load-more
     * adds one before requesting, and a failed load-more subtracts it again.
     */
    public int page = 1;
    /**
     * Rows requested per page. It is never compared with the response, because the end of the data
     * is judged from the reported total.
     */
    public final int pageSize = 15;

    /**
     * Set in onCreateView. It is both the view returned as the fragment's root and the switcher
     * among the loading, content, no-data and no-network pages.
     */
    public CommonLayout commonLayout;

    public ExamineRecordAdapter adapter;

    /**
     * Main constructor: type picks the endpoint, and the two beans supply the ids for every
     * request.
     */
    public SubmitListFragment(ClassBean.ClassInfo classInfo, int type, ExamineListBean.ExamineInfo examineInfo) {
        this.type = type;
        this.classInfo = classInfo;
        this.examineInfo = examineInfo;
    }

    /**
     * With this constructor, type stays 0 and both beans stay null, so requests use the type 0
     * endpoint with every id set to 0.
     */
    public SubmitListFragment() {
    }

    /**
     * The type value for the report-submitted list, which is also the default value of the int
     * field.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Null until onCreateView runs; the checks below throw an uninitialized-property exception if
     * it is used earlier.
     */
    public ExerciseHomeworkBinding binding;


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ExerciseHomeworkBinding.inflate(getLayoutInflater(), container);
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, new ErrorPageCallback() {
            @Override
            public void toLogin() {

            }

            @Override
            public void toRetry() {

            }

            // Only the no-network action does anything: it restarts at page 1 as a refresh, so the
            // response clears the list and ends the refresh animation.
            @Override
            public void toConnectNet() {
                SubmitListFragment.this.page = 1;
                loadData(true);
            }

            @Override
            public void customAction() {

            }
        });
        // The loading page stays until the first response switches to the content page or to a
        // no-data or no-network page.
        commonLayout.showLoading("", false, false, -1);
        // Created here rather than at field initialization because requireActivity needs the
        // fragment to be attached; onViewCreated still checks it for null.
        adapter = new ExamineRecordAdapter(requireActivity());
        return commonLayout;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ExerciseHomeworkBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentActivity activity = requireActivity();
        LoadingHeaderView header = new LoadingHeaderView(activity);
        binding.refreshLayout.setRefreshHeader(header);

        ExerciseHomeworkBinding binding_2 = this.binding;
        if (binding_2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentActivity activity1 = requireActivity();
        LoadMoreFooterView footer1 = new LoadMoreFooterView(activity1);
        binding_2.refreshLayout.setRefreshFooter(footer1);

        ExerciseHomeworkBinding binding_3 = this.binding;
        if (binding_3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // One listener drives both gestures; see loadListener for how each one changes page.
        binding_3.refreshLayout.setOnRefreshLoadMoreListener(loadListener);
        // callback is a field initialized along with the instance, so it already exists here.
        if (adapter != null) adapter.setOnItemClickListener(callback);
        ExerciseHomeworkBinding binding_4 = this.binding;
        if (binding_4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requireActivity();
        // Orientation 1 is RecyclerView.VERTICAL, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), 1, false);
        binding_4.listView.setLayoutManager(layoutManager);
        ExerciseHomeworkBinding binding_2_2 = this.binding;
        if (binding_2_2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding_2_2.listView.setAdapter(adapter);
        // The first load passes null. It neither clears the adapter nor ends an animation, but an
        // empty result or a failure still shows the no-data page because null is not FALSE.
        loadData(null);
    }

    public final OnRefreshLoadMoreListener loadListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            SubmitListFragment submitListFragment = SubmitListFragment.this;
            // page is incremented before the request, and onHttpFail decrements it if the
            // load-more fails, so a retry asks for the same page. Example: page 2 becomes 3 here,
            // and a failure returns it to 2.
            submitListFragment.page++;
            submitListFragment.loadData(false);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            SubmitListFragment submitListFragment = SubmitListFragment.this;
            // Resetting to 1 before loadData(true) makes the response replace the list with the
            // first page.
            submitListFragment.page = 1;
            submitListFragment.loadData(true);
        }
    };

    /**
     * refresh has three values: TRUE for pull-to-refresh and retry, FALSE for load-more and null
     * for the first load. It decides whether to clear the list, which page to show when the result
     * is empty, and which animation to finish.
     */
    public final void loadData(Boolean refresh) {
        IRequestApi api = null;
        if (type == DEFAULT_TYPE) {
            // Every branch fills the same fields, and a null bean or null id becomes 0. model_id
            // comes from the class's col_id, not from examineInfo.
            api = new SubmitReportSubmitDataApi().setPage(page).setPageSize(pageSize).setClass_id(classInfo == null || classInfo.getClass_id() == null ? 0 : classInfo.getClass_id()).setModel_id(classInfo == null || classInfo.getCol_id() == null ? 0 : classInfo.getCol_id()).setPaper_id(examineInfo == null || examineInfo.getPaper_id() == null ? 0 : examineInfo.getPaper_id());
        } else if (type == 1) {
            api = new SubmitReportUnSubmitDataApi().setPage(page).setPageSize(pageSize).setClass_id(classInfo == null || classInfo.getClass_id() == null ? 0 : classInfo.getClass_id()).setModel_id(classInfo == null || classInfo.getCol_id() == null ? 0 : classInfo.getCol_id()).setPaper_id(examineInfo == null || examineInfo.getPaper_id() == null ? 0 : examineInfo.getPaper_id());
        } else if (type == 2) {
            api = new SubmitQuestionnaireSubmitDataApi().setPage(page).setPageSize(pageSize).setClass_id(classInfo == null || classInfo.getClass_id() == null ? 0 : classInfo.getClass_id()).setModel_id(classInfo == null || classInfo.getCol_id() == null ? 0 : classInfo.getCol_id()).setPaper_id(examineInfo == null || examineInfo.getPaper_id() == null ? 0 : examineInfo.getPaper_id());
        } else if (type == 3) {
            api = new SubmitQuestionnaireUnSubmitDataApi().setPage(page).setPageSize(pageSize).setClass_id(classInfo == null || classInfo.getClass_id() == null ? 0 : classInfo.getClass_id()).setModel_id(classInfo == null || classInfo.getCol_id() == null ? 0 : classInfo.getCol_id()).setPaper_id(examineInfo == null || examineInfo.getPaper_id() == null ? 0 : examineInfo.getPaper_id());
        } else {
            api = new SubmitReportSubmitDataApi().setPage(page).setPageSize(pageSize).setClass_id(classInfo == null || classInfo.getClass_id() == null ? 0 : classInfo.getClass_id()).setModel_id(classInfo == null || classInfo.getCol_id() == null ? 0 : classInfo.getCol_id()).setPaper_id(examineInfo == null || examineInfo.getPaper_id() == null ? 0 : examineInfo.getPaper_id());
        }
        PostRequest postRequest = EasyHttp.post(this).api(api);
        postRequest.request(new OnHttpListener<HttpData<ExamineListBean>>() {
            @Override
            public final void onHttpSuccess(HttpData<ExamineListBean> l) {
                HttpData r = (HttpData) l;
                Intrinsics.checkNotNullParameter(r, "result");
                ExamineListBean examineListBean = (ExamineListBean) r.getData();
                List<ExamineListBean.ExamineInfo> list;
                // empty is true only when a list is present and has no items. A null data object
                // or a null list leaves it false, so the content page is shown.
                boolean empty = examineListBean != null && (list = examineListBean.getList()) != null && list.isEmpty();
                SubmitListFragment fragment = SubmitListFragment.this;
                // An empty page during load-more keeps the content page, so earlier rows stay
                // visible. On a refresh or the first load it shows the no-data page.
                if (empty && !Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    CommonLayout commonLayout1 = fragment.commonLayout;
                    if (commonLayout1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout1.showNoDataWithAction("暂无学员信息", "", false, false, "", false, null);
                } else {
                    CommonLayout commonLayout2 = fragment.commonLayout;
                    if (commonLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout2.showContent();
                }
                DataListAdapter dataListAdapter;
                // Clearing runs after the page switch but before the append, so a refresh replaces
                // the old rows with this page.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    dataListAdapter = fragment.adapter;
                    if (dataListAdapter != null) {
                        dataListAdapter.clearItems();
                    }
                }
                ExamineListBean examineListBean1 = (ExamineListBean) r.getData();
                if (examineListBean1 != null) {
                    List<ExamineListBean.ExamineInfo> items = examineListBean1.getList();
                    if (items != null) {
                        dataListAdapter = fragment.adapter;
                        if (dataListAdapter != null) {
                            dataListAdapter.appendItems(items);
                        }
                    }
                }
                // A missing total counts as 0. dataSize is read after the append: a total of 40
                // with 30 rows loaded keeps load-more enabled, while 40 or more rows, or a total
                // of 0, sets no more data.
                ExamineListBean examineListBean2 = (ExamineListBean) r.getData();
                Integer total = null;
                if (examineListBean2 != null) {
                    total = examineListBean2.getTotal();
                }
                int total1 = total == null ? 0 : total.intValue();
                DataListAdapter dataListAdapter1 = fragment.adapter;
                int dataSize = dataListAdapter1 == null ? 0 : dataListAdapter1.getDataSize();
                if (total1 > dataSize) {
                    ExerciseHomeworkBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.refreshLayout.setNoMoreData(false);
                } else {
                    ExerciseHomeworkBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.refreshLayout.setNoMoreData(true);
                }
                // A null refresh finishes neither animation.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ExerciseHomeworkBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.refreshLayout.finishRefresh();
                } else if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    ExerciseHomeworkBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public final void onHttpFail(Exception exception) {
                SubmitListFragment fragment = SubmitListFragment.this;
                // A NetworkException shows the no-network page, whose action retries via
                // toConnectNet. Any other error shows the no-data page unless it ends a load-more.
                if (exception instanceof NetworkException) {
                    CommonLayout commonLayout = fragment.commonLayout;
                    if (commonLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout.showNoNet("", false, false);
                } else if (!Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    CommonLayout commonLayout1 = fragment.commonLayout;
                    if (commonLayout1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout1.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                }
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ExerciseHomeworkBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.refreshLayout.finishRefresh();
                } else if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    ExerciseHomeworkBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.refreshLayout.finishLoadMore();
                    // Undoes the increment from onLoadMore. A failed refresh needs no rollback
                    // because page is already 1.
                    fragment.page--;
                }
            }
        });
    }

    /**
     * Built with the fragment as its second argument, and set as the adapter's item-click handler
     * in onViewCreated.
     */
    public final ItemCallbackDispatcher callback = new ItemCallbackDispatcher(23, this);

    /**
     * The three base-class hooks are empty; all setup happens in onCreateView and onViewCreated.
     */
    @Override
    public final void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void initActions(@NonNull View view) {
    }

    @NonNull
    @Override
    public final MvpPresenter createPresenter(@NonNull Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

}
