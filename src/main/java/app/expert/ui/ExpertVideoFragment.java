/*
 * Shows a paged, pull-to-refresh list of one expert's videos. onCreateView builds the binding and
 * adapter and wraps the root in a CommonLayout showing a loading page; onViewCreated attaches the
 * refresh listener and adapter and starts the first load. loadData posts ExpertCourseApi with the
 * current page, pageSize and expertId, and its callback picks the status page, clears or appends
 * items, sets no-more-data and finishes the matching animation. Its Boolean argument has three
 * states: null for the first load, TRUE for refresh or the no-network page's connect action, FALSE
 * for load-more. A static playingView is toggled on destroy and receives collection-change events.
 */
package app.expert.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ExpertVideoBinding;
import app.playback.widget.ErrorPageCallback;
import app.webview.ExpertVideoAdapter;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import com.business.api.expert.ExpertCourseApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ExpertVideoBean;
import com.business.school.R;
import com.business.video.VideoDetailPlayView;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import event.CollectionChangedEvent;

public final class ExpertVideoFragment extends AbsMvpFragment implements BaseMvpView {
    /**
     * Created in onCreateView; onViewCreated and the request callbacks use it without a null
     * check, so they rely on onCreateView having succeeded.
     */
    public ExpertVideoBinding binding;

    /**
     * Also created in onCreateView; the request callbacks null-check it before clearing, appending
     * or reading its size.
     */
    public ExpertVideoAdapter adapter;
    public CommonLayout commonLayout;

    /**
     * One-based page number that loadData reads when it builds the request; the refresh listener
     * and the failure callback keep it in step.
     */
    public int page = 1;
    public final int pageSize;
    /**
     * Static, so one value is shared by every instance; this class only reads it and sets it back
     * to null.
     */
    public static VideoDetailPlayView playingView = null;

    @Override
    public final MvpPresenter createPresenter(@NonNull Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Sent with every request; stays 0 when the no-argument constructor is used.
     */
    public int expertId;
    public final OnRefreshLoadMoreListener refreshListener;

    /**
     * Marks every item in the adapter's list as not playing and redraws all rows; does nothing if
     * the adapter or its list is null.
     */
    public final void clearPlayingState() {
        ExpertVideoAdapter border = this.adapter;
        if (border != null) {
            List<ExpertVideoBean.VideoDetailBean> closeableURLStreamHandler = border.dataList;
            if (closeableURLStreamHandler != null) {
                for (int catURL = 0; catURL < closeableURLStreamHandler.size(); ++catURL) {
                    closeableURLStreamHandler.get(catURL).setPlaying(false);
                }
                border.notifyDataSetChanged();
            }
        }

    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_expert_video, container, false);
        // id tracks the view being looked up, so the exception below names the first child that is
        // missing.
        int id = R.id.rv_refresh;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.rv_refresh);
        if (smartRefreshLayout != null) {
            id = R.id.rv_status_list;
            WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_status_list);
            if (wrapRecyclerView != null) {
                // The binding is built only once both required children have been found.
                this.binding = new ExpertVideoBinding((FrameLayout) view, smartRefreshLayout, wrapRecyclerView);
                this.adapter = new ExpertVideoAdapter(this.requireContext());
                // Resets paging so a recreated view starts again from page 1.
                this.page = 1;
                // Only toConnectNet acts: it reloads as a refresh (TRUE), which clears the list on
                // success; the other three actions do nothing.
                CommonLayout layout = CommonLayout.Wrapper.wrap(this.binding.getRoot(), new ErrorPageCallback() {
                    @Override
                    public void toConnectNet() {
                        ExpertVideoFragment.this.loadData(true);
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
                this.commonLayout = layout;
                // The loading page stays until the first response; the wrapper, not the binding
                // root, is returned as the fragment's view.
                layout.showLoading("", false, false, -1);
                return this.commonLayout;
            }
        }

        // Reached when either child is missing; for example, a layout without rv_status_list
        // yields a message naming that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(this.requireActivity()));
        this.binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(this.requireActivity()));
        this.binding.refreshLayout.setOnRefreshLoadMoreListener(this.refreshListener);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireActivity()));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Passing null marks the first load: an empty result shows the no-data page, a failure
        // shows the no-network page, and no refresh or load-more animation is finished.
        this.loadData(null);
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void initActions(@NonNull View view) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Toggles playback on the shared player if one exists, then clears the static field so it
        // no longer holds that view after this fragment is destroyed.
        VideoDetailPlayView videoDetailPlayView = playingView;
        if (videoDetailPlayView != null) {
            videoDetailPlayView.togglePlay();
        }

        playingView = null;
    }

    /**
     * When delivered, the event is handled on the main thread and forwarded to the shared player,
     * if there is one.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(@NonNull CollectionChangedEvent message) {
        VideoDetailPlayView videoDetailPlayView = playingView;
        if (videoDetailPlayView != null) {
            videoDetailPlayView.onMessageEvent(message);
        }

    }

    public ExpertVideoFragment() {
        // Every request asks for 15 items per page.
        this.pageSize = 15;
        // Refresh goes back to page 1. Load-more advances page before sending its request, and a
        // failed request moves it back.
        this.refreshListener = (OnRefreshLoadMoreListener) (new OnRefreshLoadMoreListener() {
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ExpertVideoFragment.this.page = 1;
                ExpertVideoFragment.this.loadData(true);
            }

            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ExpertVideoFragment.this.page += 1;
                ExpertVideoFragment.this.loadData(false);
            }
        });
    }

    public ExpertVideoFragment(int expertId) {
        // Runs the no-argument constructor first, so pageSize and refreshListener are set before
        // expertId.
        this();
        this.expertId = expertId;
    }

    public final void loadData(Boolean isRefresh) {
        // page, pageSize and expertId are read now, so callers must change page before calling, as
        // load-more does.
        EasyHttp.post(this.requireActivity()).api(new ExpertCourseApi().setPage(this.page).setPageSize(this.pageSize).setExpertId(this.expertId)).request(new OnHttpListener<HttpData<ExpertVideoBean>>() {
            public void onHttpSuccess(@NonNull HttpData<ExpertVideoBean> result) {
                ExpertVideoBean data = result.getData();
                List<ExpertVideoBean.VideoDetailBean> videoList;
                if (data != null) {
                    videoList = data.getList();
                } else {
                    videoList = null;
                }

                boolean isEmpty;
                emptyCheck:
                {
                    // A null list counts as not empty, so content is shown. Only a list that is
                    // present and empty, outside load-more, brings up the no-data page.
                    if (videoList != null) {
                        Collection<ExpertVideoBean.VideoDetailBean> listActionCallback4 = videoList;
                        if (listActionCallback4.isEmpty()) {
                            isEmpty = true;
                            break emptyCheck;
                        }
                    }

                    isEmpty = false;
                }

                // With isEmpty true, isRefresh null or TRUE shows the no-data page and FALSE shows
                // content; with isEmpty false, content is shown in every case.
                if (isEmpty && !Objects.equals(isRefresh, Boolean.FALSE)) {
                    CommonLayout commonLayout = ExpertVideoFragment.this.commonLayout;
                    commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                } else {
                    CommonLayout commonLayout = ExpertVideoFragment.this.commonLayout;
                    commonLayout.showContent();
                }

                Boolean refreshFlag = isRefresh;
                Boolean itemToVideoURL = true;
                // Only a refresh clears old items; the first load (null) appends to the adapter
                // created in onCreateView.
                if (Objects.equals(refreshFlag, itemToVideoURL)) {
                    ExpertVideoAdapter border = ExpertVideoFragment.this.adapter;
                    if (border != null) {
                        border.clearItems();
                    }
                }

                // Read again from the result; the page's items are appended after any clearing
                // above, so a refresh ends with only the new page.
                ExpertVideoBean pageData = result.getData();
                if (pageData != null) {
                    List<ExpertVideoBean.VideoDetailBean> pageList = pageData.getList();
                    if (pageList != null) {
                        List<ExpertVideoBean.VideoDetailBean> list = pageList;
                        ExpertVideoAdapter listAdapter = ExpertVideoFragment.this.adapter;
                        if (listAdapter != null) {
                            listAdapter.appendItems(list);
                        }
                    }
                }

                ExpertVideoBean itemToVideoURL1 = result.getData();
                // Defaults to 0 when data or total is missing, which makes the check below set no
                // more data.
                int totalCount = 0;
                if (itemToVideoURL1 != null) {
                    Integer totalValue = itemToVideoURL1.getTotal();
                    if (totalValue != null) {
                        totalCount = totalValue;
                    }
                }

                int total = totalCount;
                ExpertVideoAdapter currentAdapter = ExpertVideoFragment.this.adapter;
                int model;
                if (currentAdapter != null) {
                    model = currentAdapter.getDataSize();
                } else {
                    model = 0;
                }

                // Example with pageSize 15 and total 40: after pages 1 and 2 the adapter holds 30,
                // so loading stays open; page 3 brings it to 40, so no more data is set.
                if (total > model) {
                    ExpertVideoFragment.this.binding.refreshLayout.setNoMoreData(false);
                } else {
                    ExpertVideoFragment.this.binding.refreshLayout.setNoMoreData(true);
                }

                // Finishes the animation that started this load; the first load (null) has none to
                // finish.
                if (Objects.equals(isRefresh, itemToVideoURL)) {
                    ExpertVideoFragment.this.binding.refreshLayout.finishRefresh();
                } else if (Objects.equals(isRefresh, Boolean.FALSE)) {
                    ExpertVideoFragment.this.binding.refreshLayout.finishLoadMore();

                }
            }

            // On failure p() or h() is called, and a failed load-more moves page back; the items
            // and status page stay as they were. A failed first load shows the no-network page,
            // whose retry reloads.
            public void onHttpFail(@NonNull Exception e) {

                // A failed refresh keeps the existing items visible, since nothing is cleared
                // before success.
                if (Objects.equals(isRefresh, Boolean.TRUE)) {
                    ExpertVideoFragment.this.binding.refreshLayout.finishRefresh();
                } else if (Objects.equals(isRefresh, Boolean.FALSE)) {
                    // Example: load-more from page 2 requested page 3; on failure page returns to
                    // 2, so the next load-more asks for 3 again.
                    ExpertVideoFragment.this.page -= 1;
                    ExpertVideoFragment.this.binding.refreshLayout.finishLoadMore();
                } else {
                    // Only the first load reaches this branch; the no-network page's connect
                    // action then reloads with TRUE.
                    ExpertVideoFragment.this.commonLayout.showNoNet("", false, false);
                }

            }
        });
    }
}
