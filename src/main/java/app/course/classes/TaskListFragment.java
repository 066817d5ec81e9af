/*
 * Shows one paged list of class tasks, where the integer type picks which list API is queried and
 * which empty-state text is used. The page number and page size are shared by the refresh
 * listener, the error-page retry, the update-event subscriber and loadData. Each of those paths
 * sets the page first and then calls loadData, which builds the request from the current page. The
 * nullable isRefresh flag decides the mode: true clears and replaces the list, false appends to
 * it, and null is the first load with no gesture to finish. The binding and wrapper are created in
 * onCreateView, and loadData and the callbacks rely on both.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.ExerciseHomeworkAdapter;
import app.databinding.ExerciseHomeworkBinding;
import app.listener3.CallbackDispatcher;
import app.playback.widget.ErrorPageCallback;

import com.business.api.school.ExamineListApi;
import com.business.api.school.HomeworkListApi;
import com.business.api.school.QuestionnaireListApi;
import com.business.api.school.ReportListApi;
import com.business.api.school.SubmitExamDataPersonalApi;
import com.business.api.school.SubmitHomeWorkSubmitDataApi;
import com.business.api.school.SubmitHomeWorkUnSubmitDataApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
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

import event.UpdateListMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

public final class TaskListFragment extends AbsMvpFragment implements BaseMvpView {
    public static final int DEFAULT_TYPE = 0;
    public int type = DEFAULT_TYPE;
    /**
     * The source of the class, model and user ids sent with every request. A null object or a null
     * field is sent as 0.
     */
    public ClassBean.ClassInfo classInfo;

    public ExerciseHomeworkBinding binding;
    public ExerciseHomeworkAdapter adapter;
    public CommonLayout commonLayout;

    public final int pageSize = 15;
    /**
     * Pages are 1-based. A refresh resets this to 1, and load-more advances it by one before
     * requesting.
     */
    public int page = 1;

    public final OnRefreshLoadMoreListener refreshCallback = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            loadData(true);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Incremented before the request. The failure callback rolls it back, so the next
            // load-more asks for the same page again.
            page += 1;
            loadData(false);
        }
    };

    /**
     * The numeric argument here is passed through unchanged; its meaning lives in
     * CallbackDispatcher.
     */
    public final CallbackDispatcher itemListener = new CallbackDispatcher(18, this);

    public TaskListFragment() {
    }

    /**
     * Only this constructor creates the adapter. With the no-argument constructor it stays null,
     * which is why each adapter use below is null-checked.
     */
    public TaskListFragment(Activity activity, ClassBean.ClassInfo classInfo, int type) {
        adapter = new ExerciseHomeworkAdapter(activity, type);
        this.type = type;
        this.classInfo = classInfo;
    }

    @Override
    public MvpPresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initActions(View view) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ExerciseHomeworkBinding.inflate(getLayoutInflater(), container);
        // The wrapper, not the bound root, becomes the fragment's view. This lets loading, empty
        // and no-network pages replace the list content.
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, new ErrorPageCallback() {
            @Override
            public void toConnectNet() {
                // Reloads as a refresh from the first page, so the list is cleared before the
                // response is added.
                page = 1;
                loadData(true);
            }

            @Override
            public void toLogin() {

            }

            @Override
            public void customAction() {

            }

            @Override
            public void toRetry() {

            }
        });
        // Stays in the loading state until the first response calls showContent or shows an empty
        // or error page.
        commonLayout.showLoading("", false, false, -1);
        return commonLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoadingHeaderView header = new LoadingHeaderView(getActivity());
        binding.refreshLayout.setRefreshHeader(header);

        LoadMoreFooterView footerView = new LoadMoreFooterView(getActivity());
        binding.refreshLayout.setRefreshFooter(footerView);

        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshCallback);
        if (adapter != null) {
            adapter.setOnItemClickListener(itemListener);
        }

        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listView.setAdapter(adapter);

        // The first load passes null, so it neither clears the adapter nor finishes a refresh
        // animation. The page is still at its initial value of 1.
        loadData(null);
    }

    /**
     * Runs on the main thread and reloads from the first page exactly like a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull UpdateListMessage updateListMessage) {
        page = 1;
        loadData(true);
    }

    public void loadData(@Nullable Boolean isRefresh) {
        // A one-element array lets the anonymous callback read the text chosen in the switch. A
        // local variable reassigned after its declaration is not effectively final, so the
        // callback could not capture it.
        final String[] emptyMessageWrapper = {"暂无数据"};
        IRequestApi iRequestApi;
        int classIdNumber = (classInfo != null && classInfo.getClass_id() != null) ? classInfo.getClass_id() : 0;
        int colIdNumber = (classInfo != null && classInfo.getCol_id() != null) ? classInfo.getCol_id() : 0;
        int uidNumber = (classInfo != null && classInfo.getUid() != null) ? classInfo.getUid() : 0;
        // The list type selects the API that is queried and the empty-state text.
        switch (type) {
            case (0):
                iRequestApi = new HomeworkListApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber);
                emptyMessageWrapper[0] = "暂无作业";
                break;
            case (1):
                iRequestApi = new ExamineListApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber);
                emptyMessageWrapper[0] = "暂无考试";
                break;
            case (2):
                iRequestApi = new ReportListApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber);
                emptyMessageWrapper[0] = "暂无报告";
                break;
            case (3):
                iRequestApi = new QuestionnaireListApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber);
                emptyMessageWrapper[0] = "暂无问卷";
                break;
            case (4):
                // The per-user submission lists also send the uid and keep the default empty text.
                iRequestApi = new SubmitHomeWorkSubmitDataApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber)
                        .setUid(uidNumber);
                break;
            case (5):
                iRequestApi = new SubmitHomeWorkUnSubmitDataApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber)
                        .setUid(uidNumber);
                break;
            // Types 7 and 15 query the same API and differ only in the exam type sent: 2 for type
            // 7 and 1 for type 15.
            case (7):
                iRequestApi = new SubmitExamDataPersonalApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber)
                        .setUid(uidNumber)
                        .setExam_type(2);
                break;
            case (15):
                iRequestApi = new SubmitExamDataPersonalApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber)
                        .setUid(uidNumber)
                        .setExam_type(1);
                break;
            // Any other type, such as 6, falls back to the exam list with the default empty text.
            default:
                iRequestApi = new ExamineListApi().setPage(page).setPageSize(pageSize)
                        .setClass_id(classIdNumber)
                        .setModel_id(colIdNumber);
                break;
        }

        // The fragment is passed as the request's lifecycle owner.
        PostRequest postRequest = EasyHttp.post(TaskListFragment.this).api(iRequestApi);
        postRequest.request(new OnHttpListener<HttpData<ExamineListBean>>() {

            @Override
            public void onHttpSuccess(HttpData<ExamineListBean> result) {

                // Only a present, empty list counts as no data, and not on load-more; a null body
                // or null list falls through to showContent.
                boolean isNodata = (result.getData() != null
                        && result.getData().getList() != null
                        && result.getData().getList().isEmpty());

                // A refresh or first load with an empty list shows the empty page. An empty
                // load-more page keeps the content visible, because earlier pages are still shown.
                if (isNodata && !Boolean.FALSE.equals(isRefresh)) {

                    commonLayout.showNoDataWithAction(emptyMessageWrapper[0], "", false, false, "", false, null);
                } else {
                    commonLayout.showContent();
                }

                if (Boolean.TRUE.equals(isRefresh)) {
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                }
                if (result.getData() != null && result.getData().getList() != null) {
                    if (adapter != null) {
                        adapter.appendItems(result.getData().getList());
                    }
                }

                int total = (result.getData() != null && result.getData().getTotal() != null) ? result.getData().getTotal() : 0;
                // Example with 32 items on the server: after pages 1 and 2 the adapter holds 30,
                // and 32 > 30 keeps load-more on. Page 3 brings the count to 32 and sets no more
                // data.
                if (total > (adapter != null ? adapter.getDataSize() : 0)) {
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.setNoMoreData(true);
                }

                if (Boolean.TRUE.equals(isRefresh)) {
                    binding.refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(isRefresh)) {
                    binding.refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onHttpFail(Exception e) {
                // A network error shows the no-network page in every mode, including load-more.
                // Other errors during load-more leave the current list on screen.
                if (e instanceof NetworkException) {
                    commonLayout.showNoNet("", false, false);
                } else if (!Boolean.FALSE.equals(isRefresh)) {
                    commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                }
                if (Boolean.TRUE.equals(isRefresh)) {
                    binding.refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(isRefresh)) {
                    // Undoes the increment made in onLoadMore, so the failed page is requested
                    // again on retry.
                    page -= 1;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

}
