/*
 * Shows a class's conferences in a paged, pull-to-refresh list and lets the user join one.
 * onCreateView wraps the inflated layout in a CommonLayout that switches between loading, empty,
 * no-network and content states. onViewCreated wires up the SmartRefreshLayout and the
 * RecyclerView, then starts the first load. loadConferences posts the page, page size, class id
 * and college id, and its listener filters rows by statusMode before appending them to the
 * adapter. The refresh argument (TRUE refresh, FALSE load-more, null first load) decides whether
 * rows are cleared and which indicator stops.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.ConferenceAdapter;
import app.databinding.ConferenceBinding;
import app.listener.ItemCallbackDispatcher;
import app.playback.widget.ErrorPageCallback;
import com.business.api.school.ConferenceListApi;
import com.business.api.school.ConferenceRtcTokenApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ConferenceBean;
import com.business.bean.ConferenceRtcBean;
import com.business.module.conference.AliRtcChatActivity;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import event.RefreshEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Intrinsics;
import app.listener2.DataListAdapter;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import java.util.ArrayList;
import java.util.List;

public final class ConferenceListFragment extends AbsMvpFragment implements BaseMvpView {
    /**
     * Same value as the statusMode whose branch in loadConferences keeps conferences with status 0
     * or 1.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Only the three-argument constructor creates it. Every use null-checks it except setAdapter,
     * which passes it on unchanged.
     */
    public ConferenceAdapter adapter;
    public ConferenceBinding binding;
    public ClassBean.ClassInfo classInfo;
    public CommonLayout commonLayout;
    /**
     * One-based page number that loadConferences reads when it builds a request. Refresh paths
     * reset it to 1, load-more raises it before the request, and a failed load-more lowers it
     * again.
     */
    public int page = 1;
    /**
     * Rows requested per page. It is also multiplied by page to count the rows requested so far,
     * e.g. page 3 gives 45.
     */
    public final int pageSize = 15;
    /**
     * Attached to the SmartRefreshLayout in onViewCreated. Each gesture sets page before calling
     * loadConferences, because the request reads page at build time.
     */
    public final OnRefreshLoadMoreListener refreshListener = (OnRefreshLoadMoreListener) new OnRefreshLoadMoreListener() {

        @Override
        public final void onLoadMore(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // Raised before the call so the request asks for the next page. The failure handler
            // undoes this when refresh is FALSE.
            ConferenceListFragment.this.page++;
            ConferenceListFragment.this.loadConferences(false);
        }

        @Override
        public final void onRefresh(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // Starts again at page 1 with TRUE, so a successful response empties the adapter
            // before appending.
            ConferenceListFragment.this.page = 1;
            ConferenceListFragment.this.loadConferences(true);
        }
    };
    /**
     * Values 0 and 1 each select a status filter. With any other value, a successful response
     * appends nothing.
     */
    public int statusMode;
    /**
     * Set as the adapter's item click listener in onViewCreated.
     */
    public final ItemCallbackDispatcher actionHandler = new ItemCallbackDispatcher(22, this);

    /**
     * Leaves adapter and classInfo null. onViewCreated then sets no item listener and attaches a
     * null adapter, and loadConferences sends 0 for both ids.
     */
    public ConferenceListFragment() {
    }

    /**
     * These three base hooks stay empty because all setup happens in onCreateView and
     * onViewCreated.
     */
    @Override
    public final void initActions(final View view) {
    }

    @Override
    public final void initData(Bundle bundle) {
    }

    @Override
    public final void initViews(final View view, final Bundle bundle) {
    }

    /**
     * Returns the CommonLayout wrapper rather than the binding root, so its loading, empty and
     * no-network states cover the whole list area.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with getLayoutInflater(); the layoutInflater argument is only null-checked.
        ConferenceBinding inflate = ConferenceBinding.inflate(getLayoutInflater(), viewGroup);
        // Kept for onViewCreated and the response handlers, which reach titleBar and switchView
        // through it.
        this.binding = inflate;
        LinearLayout rootLayout = inflate.rootLayout;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        this.commonLayout = CommonLayout.Wrapper.wrap(rootLayout, new ErrorPageCallback() {

            // Of the page actions, only toConnectNet reloads; the others do nothing here.
            @Override
            public final void customAction() {
            }

            @Override
            public final void toConnectNet() {
                // Retrying from the no-network page starts over at page 1 with TRUE, so a
                // successful response rebuilds the list instead of appending to it.
                ConferenceListFragment.this.page = 1;
                ConferenceListFragment.this.loadConferences(Boolean.TRUE);
            }

            @Override
            public final void toLogin() {
            }

            @Override
            public final void toRetry() {
            }
        });
        // Loading stays on screen until the first response from onViewCreated's load swaps it for
        // content, the empty page or the no-network page.
        this.commonLayout.showLoading("", false, false, -1);
        CommonLayout commonLayout2 = this.commonLayout;
        if (commonLayout2 != null) {
            return commonLayout2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
        throw null;
    }

    /**
     * Needs the binding created in onCreateView; the first load runs last, after the layout
     * manager and adapter are in place.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // titleBar holds the SmartRefreshLayout. Its custom header and footer are set before the
        // refresh listener.
        ConferenceBinding conferenceBinding = this.binding;
        if (conferenceBinding != null) {
            ((SmartRefreshLayout) conferenceBinding.titleBar).setRefreshHeader(new LoadingHeaderView(getActivity()));
            ConferenceBinding conferenceBinding2 = this.binding;
            if (conferenceBinding2 != null) {
                ((SmartRefreshLayout) conferenceBinding2.titleBar).setRefreshFooter(new LoadMoreFooterView(getActivity()));
                ConferenceBinding conferenceBinding3 = this.binding;
                if (conferenceBinding3 != null) {
                    ((SmartRefreshLayout) conferenceBinding3.titleBar).setOnRefreshLoadMoreListener(this.refreshListener);
                    ConferenceAdapter conferenceAdapter = this.adapter;
                    if (conferenceAdapter != null) {
                        // Item taps go to actionHandler; with a null adapter no listener is set.
                        conferenceAdapter.setOnItemClickListener(this.actionHandler);
                    }
                    ConferenceBinding conferenceBinding4 = this.binding;
                    if (conferenceBinding4 != null) {
                        // switchView is the list; it is laid out top to bottom and not reversed.
                        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) conferenceBinding4.switchView;
                        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        ConferenceBinding conferenceBinding5 = this.binding;
                        if (conferenceBinding5 != null) {
                            ((WrapRecyclerView) conferenceBinding5.switchView).setAdapter(this.adapter);
                            // A null refresh means the first load clears nothing. On failure it
                            // calls neither finishRefresh() nor finishLoadMore().
                            loadConferences(null);
                            return;
                        }
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    /**
     * statusMode picks the status filter in loadConferences and is also given to
     * ConferenceAdapter.
     */
    public ConferenceListFragment(Activity activity, ClassBean.ClassInfo classInfo, int statusMode) {
        this();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.classInfo = classInfo;
        this.statusMode = statusMode;
        // The adapter gets the same statusMode that loadConferences uses for its filter.
        this.adapter = new ConferenceAdapter(activity, statusMode);
    }

    /** A conference created on CreateConferenceActivity reloads the list (BaseFragment registers the page on the EventBus). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(RefreshEvent event) {
        // Same reset as a pull-to-refresh: page 1 and TRUE, so success replaces the old rows.
        this.page = 1;
        this.loadConferences(true);
    }

    /**
     * password is the typed text. If it is null or empty, no password is sent. Otherwise
     * text that Integer.parseInt rejects shows the wrong-password toast and sends no request, and
     * leading zeros are lost: "0123" is sent as 123.
     */
    public final void joinConference(final String password, final ConferenceBean.ConferenceDetailBean conferenceDetailBean) {
        ConferenceRtcTokenApi conferenceIdApi = new ConferenceRtcTokenApi();
        // The conference id must not be null; the check throws before any request is built.
        Number conference_id = conferenceDetailBean.getConference_id();
        Intrinsics.checkNotNullExpressionValue(conference_id, "getConference_id(...)");
        conferenceIdApi.setConference_id(conference_id.intValue());
        if (!TextUtils.isEmpty(password)) {
            try {
                conferenceIdApi.setPasswd(Integer.parseInt(password));
            } catch (NumberFormatException e) {
                Toaster.show("密码错误");
                return;
            }
        }
        EasyHttp.post(this).api(conferenceIdApi).request(new OnHttpListener<HttpData<ConferenceRtcBean>>() {
            @Override
            public final void onHttpFail(final Exception exc) {
                Intrinsics.checkNotNullParameter(exc, "e");
                // Every failure, network errors included, shows the same wrong-password toast.
                Toaster.show("密码错误");
            }

            @Override
            public final void onHttpSuccess(final HttpData<ConferenceRtcBean> result) {
                HttpData httpData = (HttpData) result;
                Intrinsics.checkNotNullParameter(httpData, "result");
                // Opens the RTC chat screen with the token data from the response. The name, id
                // and creator come from the tapped conference, not from the response.
                AliRtcChatActivity.openWithResult(getActivity(), (ConferenceRtcBean) httpData.getData(), conferenceDetailBean.getConference_name(), conferenceDetailBean.getConference_id(), conferenceDetailBean.getCreate_name());
            }
        });
    }

    /**
     * Builds the request from page, pageSize and classInfo as they are at call time. TRUE clears
     * rows on success and stops the refresh indicator. FALSE appends, stops load-more and steps
     * page back on failure. null appends without stopping either indicator.
     */
    public final void loadConferences(final Boolean refresh) {
        Integer classIdValue;
        HttpRequest<?> post = EasyHttp.post(this);
        ConferenceListApi page2 = new ConferenceListApi().setPage(this.page);
        ConferenceListApi pageSize2 = page2.setPageSize(this.pageSize);
        ClassBean.ClassInfo classInfo2 = this.classInfo;
        Integer collegeId = null;
        if (classInfo2 != null) {
            classIdValue = classInfo2.getClass_id();
        } else {
            classIdValue = null;
        }
        // A missing classInfo or class id is sent as 0, and the college id below gets the same
        // default.
        if (classIdValue == null) {
            classIdValue = 0;
        }
        ConferenceListApi classId = pageSize2.setClass_id(classIdValue.intValue());
        ClassBean.ClassInfo classInfo3 = this.classInfo;
        if (classInfo3 != null) {
            collegeId = classInfo3.getCol_id();
        }
        ((PostRequest) post.api(classId.setCollegeId(collegeId != null ? collegeId.intValue() : 0))).request(new OnHttpListener<HttpData<ConferenceBean>>() {

            @Override
            public final void onHttpFail(final Exception exc) {
                // The network error page replaces the whole layout even when earlier pages are
                // already loaded; a server error on load-more only shows the toast.
                Toaster.show(exc != null ? exc.getMessage() : null);
                if (exc instanceof NetworkException) {
                    CommonLayout commonLayout = ConferenceListFragment.this.commonLayout;
                    if (commonLayout != null) {
                        commonLayout.showNoNet("", false, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                } else if (!Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    CommonLayout commonLayout2 = ConferenceListFragment.this.commonLayout;
                    if (commonLayout2 != null) {
                        commonLayout2.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                }
                Boolean bool = Boolean.TRUE;
                Boolean bool2 = refresh;
                if (Intrinsics.areEqual(bool2, bool)) {
                    ConferenceBinding conferenceBinding = ConferenceListFragment.this.binding;
                    if (conferenceBinding != null) {
                        ((SmartRefreshLayout) conferenceBinding.titleBar).finishRefresh();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(bool2, Boolean.FALSE)) {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page, e.g. a failed page 3 leaves page at 2.
                    ConferenceListFragment.this.page--;
                    ConferenceBinding conferenceBinding2 = ConferenceListFragment.this.binding;
                    if (conferenceBinding2 != null) {
                        ((SmartRefreshLayout) conferenceBinding2.titleBar).finishLoadMore();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }

            @Override
            public final void onHttpSuccess(final HttpData<ConferenceBean> result) {
                List<ConferenceBean.ConferenceDetailBean> list;
                HttpData httpData = (HttpData) result;
                Intrinsics.checkNotNullParameter(httpData, "result");
                // Rows are cleared only once the new page has arrived, so the old rows stay
                // visible while a refresh is in flight and remain if it fails.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    DataListAdapter dataListAdapter = ConferenceListFragment.this.adapter;
                    if (dataListAdapter != null) {
                        dataListAdapter.clearItems();
                    }
                }
                List items = null;
                int mode = ConferenceListFragment.this.statusMode;
                // Filtering runs on each page in the app; a row whose status is null is dropped in
                // both modes.
                if (mode != 0) {
                    if (mode == 1) {
                        // Mode 1 keeps only conferences with status 2
                        ArrayList arrayList = new ArrayList();
                        ConferenceBean conferenceBean = (ConferenceBean) httpData.getData();
                        // A null body or list adds nothing, but appendItems is still called with
                        // the empty list.
                        if (!(conferenceBean == null || (list = conferenceBean.getList()) == null)) {
                            for (ConferenceBean.ConferenceDetailBean conferenceDetailBean : list) {
                                Integer conference_status = conferenceDetailBean.getConference_status();
                                if (conference_status != null && conference_status.intValue() == 2) {
                                    arrayList.add(conferenceDetailBean);
                                }
                            }
                        }
                        DataListAdapter dataListAdapter2 = ConferenceListFragment.this.adapter;
                        if (dataListAdapter2 != null) {
                            dataListAdapter2.appendItems(arrayList);
                        }
                    }
                } else {
                    // Mode 0 keeps conferences with status 0 or 1
                    ArrayList arrayList2 = new ArrayList();
                    ConferenceBean conferenceBean2 = (ConferenceBean) httpData.getData();
                    if (!(conferenceBean2 == null || (list = conferenceBean2.getList()) == null)) {
                        for (ConferenceBean.ConferenceDetailBean conferenceDetailBean2 : list) {
                            Integer conference_status2 = conferenceDetailBean2.getConference_status();
                            if ((conference_status2 != null && conference_status2.intValue() == 0) || ((conference_status2 = conferenceDetailBean2.getConference_status()) != null && conference_status2.intValue() == 1)) {
                                arrayList2.add(conferenceDetailBean2);
                            }
                        }
                    }
                    DataListAdapter dataListAdapter3 = ConferenceListFragment.this.adapter;
                    if (dataListAdapter3 != null) {
                        dataListAdapter3.appendItems(arrayList2);
                    }
                }
                // Emptiness is judged on every row held. For example, in mode 0 a first page of 15
                // rows that all have status 2 shows the no-conference placeholder.
                DataListAdapter dataListAdapter4 = ConferenceListFragment.this.adapter;
                if (dataListAdapter4 != null) {
                    items = dataListAdapter4.dataList;
                }
                if (items == null || items.isEmpty()) {
                    CommonLayout commonLayout = ConferenceListFragment.this.commonLayout;
                    if (commonLayout != null) {
                        commonLayout.showNoDataWithAction("暂无会议信息", "", false, false, "", false, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                } else {
                    CommonLayout commonLayout2 = ConferenceListFragment.this.commonLayout;
                    if (commonLayout2 != null) {
                        commonLayout2.showContent();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                }
                ConferenceBean conferenceBean3 = (ConferenceBean) httpData.getData();
                Integer total = null;
                if (conferenceBean3 != null) {
                    total = conferenceBean3.getTotal();
                }
                // A missing body or total counts as 0, which always sets no more data.
                if (total == null) {
                    total = 0;
                }
                // total is the server's unfiltered count, so it is compared with the rows requested
                // so far (page * pageSize), not with the rows the filter kept.
                int dataSize = ConferenceListFragment.this.page * ConferenceListFragment.this.pageSize;
                // Example with total 40: page 2 gives 30, which is below 40, so load-more stays
                // on. Page 3 gives 45, which sets no more data.
                if (total.intValue() > dataSize) {
                    ConferenceBinding conferenceBinding = ConferenceListFragment.this.binding;
                    if (conferenceBinding != null) {
                        ((SmartRefreshLayout) conferenceBinding.titleBar).setNoMoreData(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ConferenceBinding conferenceBinding2 = ConferenceListFragment.this.binding;
                    if (conferenceBinding2 != null) {
                        ((SmartRefreshLayout) conferenceBinding2.titleBar).setNoMoreData(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // As in the examine listeners, success also calls finishRefresh() or
                // finishLoadMore() according to refresh; null skips both.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    ConferenceBinding conferenceBinding3 = ConferenceListFragment.this.binding;
                    if (conferenceBinding3 != null) {
                        ((SmartRefreshLayout) conferenceBinding3.titleBar).finishRefresh();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
                    ConferenceBinding conferenceBinding4 = ConferenceListFragment.this.binding;
                    if (conferenceBinding4 != null) {
                        ((SmartRefreshLayout) conferenceBinding4.titleBar).finishLoadMore();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        });
    }
}
