/*
 * Shows one class's scores as a paged list with pull-to-refresh and load-more. classInfo, passed
 * to the two-argument constructor or restored from the arguments in onCreate, decides which of two
 * score requests loadScores sends; its callback fills the adapter, switches the wrapping
 * CommonLayout between loading, content, empty and no-network pages, and closes the active
 * gesture. The page counter is shared by the refresh listener, the no-network action and the
 * callbacks. onViewCreated depends on the binding that onCreateView inflates, and onCreate must
 * run before both so that adapter and classInfo exist.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.SharedHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ExerciseHomeworkBinding;

import app.adapter3.ScoreAdapter;
import app.playback.widget.ErrorPageCallback;

import com.business.api.school.ScoreListApi;
import com.business.api.school.ScoreListByUserApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ScoreListBean;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import java.util.List;

public final class ScoreListFragment extends AbsMvpFragment implements BaseMvpView {

    public ScoreAdapter adapter;
    public ExerciseHomeworkBinding binding;
    public CommonLayout commonLayout;
    /**
     * Page number of the next request; refresh sets it to 1 and load-more raises it by one before
     * asking.
     */
    public int page;
    /**
     * Rows asked for per request, sent with every page.
     */
    public final int pageSize;
    public ClassBean.ClassInfo classInfo;
    public final OnRefreshLoadMoreListener refreshListener;
    public ItemClickListener itemListener;

    /**
     * A fragment the system recreates comes through this constructor; onCreate takes classInfo
     * back from the arguments and builds the adapter and the item listener.
     */
    public ScoreListFragment() {
        page = 1;
        pageSize = 15;
        // Pull-down starts over from page 1 and replaces the list; pull-up asks for the following
        // page and adds to it.
        refreshListener = new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ScoreListFragment.this.page = 1;
                ScoreListFragment.this.loadScores(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ScoreListFragment.this.page++;
                ScoreListFragment.this.loadScores(false);
            }
        };
    }

    /**
     * Builds the adapter and item listener straight from the given activity and also saves
     * classInfo in the arguments, so a recreated fragment can rebuild the same state in onCreate.
     */
    public ScoreListFragment(Activity activity, ClassBean.ClassInfo classInfo) {
        this();
        adapter = new ScoreAdapter(activity);
        this.classInfo = classInfo;
        itemListener = new ItemClickListener(this, activity, 0);
        Bundle arguments = new Bundle();
        arguments.putSerializable("classInfo", classInfo);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adapter is null only when the no-argument constructor ran, so this restores classInfo
        // and builds what the other constructor would have built.
        if (adapter == null) {
            classInfo = (ClassBean.ClassInfo) requireArguments().getSerializable("classInfo");
            adapter = new ScoreAdapter(requireActivity());
            itemListener = new ItemClickListener(this, requireActivity(), 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExerciseHomeworkBinding binding2 = ExerciseHomeworkBinding.inflate(getLayoutInflater(), container);
        binding = binding2;
        // Only the no-network action does anything: it restarts at page 1 and reloads as a
        // refresh.
        CommonLayout wrap = CommonLayout.Wrapper.wrap(binding2.rootLayout, new ErrorPageCallback() {
            @Override
            public void toConnectNet() {
                ScoreListFragment.this.page = 1;
                ScoreListFragment.this.loadScores(true);
            }

            @Override
            public void customAction() {
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        });
        commonLayout = wrap;
        // The loading page stays until the first response swaps in content, the empty page or the
        // no-network page.
        wrap.showLoading("", false, false, -1);
        return commonLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(getActivity()));
        binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(getActivity()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        this.adapter.setOnItemClickListener(itemListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(this.adapter);
        // null marks the first load: its response neither clears the adapter nor ends a gesture.
        loadScores(null);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    /**
     * refresh is three-valued: null for the first load, true for a refresh or network retry, false
     * for load-more; the callbacks test it with Boolean.TRUE.equals or Boolean.FALSE.equals so
     * null matches neither.
     */
    public final void loadScores(Boolean refresh) {
        PostRequest postRequest;
        // A null uid asks for the class-wide score list; otherwise the per-user request also
        // carries the uid. Class_id and Col_id must be non-null, as intValue unboxes them.
        if (classInfo.getUid() == null) {
            ScoreListApi scoreListApi = new ScoreListApi().setPage(page).setPageSize(pageSize)
                    .setClass_id(this.classInfo.getClass_id().intValue())
                    .setModel_id(this.classInfo.getCol_id().intValue());
            postRequest = EasyHttp.post(this).api(scoreListApi);
        } else {
            ScoreListByUserApi scoreListByUserApi = new ScoreListByUserApi().setPage(page).setPageSize(pageSize)
                    .setClass_id(this.classInfo.getClass_id().intValue())
                    .setModel_id(this.classInfo.getCol_id().intValue());
            Integer uid = this.classInfo.getUid();
            postRequest = EasyHttp.post(this).api(scoreListByUserApi.setUid(uid.intValue()));
        }
        postRequest.request(new OnHttpListener<HttpData<ScoreListBean>>() {

            @Override
            public void onHttpFail(Exception e) {
                ScoreListFragment fragment = ScoreListFragment.this;
                // NetworkException replaces the list with the no-network page, even during
                // load-more. Any other failure gets the generic page unless it ends a load-more.
                if (e instanceof NetworkException) {
                    fragment.commonLayout.showNoNet("", false, false);
                } else if (!Boolean.FALSE.equals(refresh)) {
                    fragment.commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                }
                // Only refresh and load-more started a gesture that needs closing; the first load
                // has none.
                if (Boolean.TRUE.equals(refresh)) {
                    fragment.binding.refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    // Steps back the page load-more advanced, so the next pull asks for it again:
                    // page 2 becomes 3 on the pull, the request fails, and it returns to 2.
                    fragment.page--;
                    fragment.binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onHttpSuccess(HttpData<ScoreListBean> result) {
                ScoreListFragment fragment = ScoreListFragment.this;
                boolean listEmpty = false;
                ScoreListBean data = result.getData();
                List<ScoreListBean.ScoreDetailBean> list = data != null ? data.getList() : null;
                // Only a non-null empty list shows the empty page; a missing data or list shows
                // the content.
                if (list != null && list.isEmpty()) {
                    listEmpty = true;
                }
                if (listEmpty) {
                    fragment.commonLayout.showNoDataWithAction("暂无相关成绩数据！", "", false, false, "", false, null);
                } else {
                    fragment.commonLayout.showContent();
                }
                // Only a refresh empties the adapter first, so the first load and load-more both
                // append.
                if (Boolean.TRUE.equals(refresh)) {
                    fragment.adapter.clearItems();
                }
                ScoreListBean data2 = result.getData();
                if (data2 != null) {
                    List<ScoreListBean.ScoreDetailBean> items = data2.getList();
                    if (items != null) {
                        fragment.adapter.appendItems(items);
                    }
                }
                ScoreListBean data3 = result.getData();
                // A missing total counts as 0, which turns load-more off.
                Integer total = data3 != null ? data3.getTotal() : null;
                // more pages remain while the server total exceeds the loaded items
                if ((total == null ? 0 : total.intValue()) > fragment.adapter.getDataSize()) {
                    // With total 40 and 15 rows a page, after page 2 the adapter holds 30 and 40 >
                    // 30 keeps load-more on; after page 3 it holds 40 and paging stops.
                    fragment.binding.refreshLayout.setNoMoreData(false);
                } else {
                    fragment.binding.refreshLayout.setNoMoreData(true);
                }
                if (Boolean.TRUE.equals(refresh)) {
                    fragment.binding.refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    fragment.binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public final void initActions(View view) {
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }
}
