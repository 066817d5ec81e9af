/*
 * Shows one class's clock-in records as a paged list with pull-to-refresh and load-more.
 * onCreateView wraps the layout in a CommonLayout that switches between loading, empty, no-network
 * and content pages, and onViewCreated wires the refresh layout, adapter and item listener and
 * then starts the first load. Every load goes through loadData, which picks the request by type,
 * posts it, and on the reply updates the state page, the adapter and clockInList, then closes the
 * refresh or load-more animation. The page field is shared by all callers: refresh paths set it to
 * 1 first, and load-more raises it by one.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.ClockInListAdapter;
import app.databinding.ConferenceBinding;
import app.listener.ItemCallbackDispatcher;
import app.playback.widget.ErrorPageCallback;
import com.business.api.school.ClockInListApi;
import com.business.api.school.ClockInMineListApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ClockInBean;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import event.RefreshEvent;
import kotlin.jvm.internal.Intrinsics;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.listener2.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ClockInFragment extends AbsMvpFragment implements BaseMvpView {

    public static final int DEFAULT_MODE;
    /**
     * Created by the three-argument constructor or, after recreation, by onCreate; onViewCreated
     * and both response handlers use it, so it must exist before the view is made.
     */
    public ClockInListAdapter adapter;
    /**
     * Set in onCreateView; every later read throws through Intrinsics if it was never set.
     */
    public ConferenceBinding binding;
    /**
     * Wrapper returned as the fragment's view; loadData's callbacks switch which page it shows.
     */
    public CommonLayout commonLayout;
    /**
     * Source of the class_id and col_id sent with every request; loadData dereferences it without
     * a null check, so a constructor or onCreate must set it first.
     */
    public ClassBean.ClassInfo classInfo;
    /**
     * Every item loaded since the last refresh, in page order; refresh replaces it with a new list
     * and clearPlaying walks it.
     */
    public List<ClockInBean.ClockInDetailBean> clockInList;
    /**
     * 1-based number of the page being requested.
     */
    public int page;
    /**
     * Sent as the page size on every request; fixed at 15 by the constructor.
     */
    public final int pageSize;
    /**
     * 1 selects the ClockInMineListApi request; any other value selects ClockInListApi.
     */
    public int type;
    /**
     * Registered as the adapter's item click listener in onViewCreated.
     */
    public final ItemCallbackDispatcher messageHandler;
    /**
     * Pull-down resets page to 1 and loads with refresh true; pull-up raises page and loads with
     * false.
     */
    public final OnRefreshLoadMoreListener refreshListener;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final void initActions(View view) {
    }

    @Override
    public final void initData(Bundle bundle) {
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConferenceBinding conferenceBindingA = ConferenceBinding.inflate(getLayoutInflater(), view);
        this.binding = conferenceBindingA;
        // Wrap the root layout so loading, empty and error pages can be shown over it
        this.commonLayout = CommonLayout.Companion.wrap(conferenceBindingA.rootLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            @Override
            public void toConnectNet() {
                // Reconnecting starts over from the first page with refresh semantics, so the
                // adapter is cleared when the reply arrives.
                ClockInFragment.this.page = 1;
                ClockInFragment.this.loadData(true);
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        });
        // The loading page stays until the first response replaces it with the content, empty or
        // no-network page.
        this.commonLayout.showLoading("", false, false, -1);
        CommonLayout commonLayout = this.commonLayout;
        if (commonLayout != null) {
            // The wrapper, not the bound root, becomes the fragment's view, so the state pages sit
            // over the list.
            return commonLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ConferenceBinding conferenceBinding = this.binding;
        if (conferenceBinding != null) {
            ((SmartRefreshLayout) conferenceBinding.titleBar).setRefreshHeader(new LoadingHeaderView(getActivity()));
            ConferenceBinding conferenceBinding2 = this.binding;
            if (conferenceBinding2 != null) {
                ((SmartRefreshLayout) conferenceBinding2.titleBar).setRefreshFooter(new LoadMoreFooterView(getActivity()));
                ConferenceBinding conferenceBinding3 = this.binding;
                if (conferenceBinding3 != null) {
                    ((SmartRefreshLayout) conferenceBinding3.titleBar).setOnRefreshLoadMoreListener(this.refreshListener);
                    RecyclerAdapter<?> recyclerAdapter = this.adapter;
                    // The adapter must already exist here; it comes from the constructor or from
                    // onCreate.
                    recyclerAdapter.setOnItemClickListener(this.messageHandler);
                    ConferenceBinding conferenceBinding4 = this.binding;
                    if (conferenceBinding4 != null) {
                        ((WrapRecyclerView) conferenceBinding4.switchView).setLayoutManager(new LinearLayoutManager(getActivity()));
                        ConferenceBinding conferenceBinding5 = this.binding;
                        if (conferenceBinding5 != null) {
                            ((WrapRecyclerView) conferenceBinding5.switchView).setAdapter(recyclerAdapter);
                            // A null flag marks the first load: on reply the adapter is only
                            // appended to, and neither finishRefresh nor finishLoadMore is called.
                            loadData(null);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * A fragment the system recreates comes through this constructor; onCreate takes classInfo and
     * type back from the arguments and builds the adapter.
     */
    public ClockInFragment() {
        super();
        this.page = 1;
        this.pageSize = 15;
        this.clockInList = new ArrayList<>();
        this.refreshListener = new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                ClockInFragment.this.page++;
                ClockInFragment.this.loadData(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                ClockInFragment.this.page = 1;
                ClockInFragment.this.loadData(true);
            }
        };
        this.messageHandler = new ItemCallbackDispatcher(21, this);
    }

    public ClockInFragment(Activity activity, ClassBean.ClassInfo classInfo, int i) {
        this();
        // Building the adapter here lets onCreate tell a fresh fragment (adapter set) from a
        // recreated one (adapter null).
        this.adapter = new ClockInListAdapter(activity);
        this.type = i;
        this.classInfo = classInfo;
        // classInfo and type are saved in the arguments so a recreated instance can read them
        // back.
        Bundle arguments = new Bundle();
        arguments.putSerializable("classInfo", classInfo);
        arguments.putInt("type", i);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null adapter means the no-argument constructor was used, so state comes from the
        // arguments; requireArguments throws if none were set.
        if (this.adapter == null) {
            this.classInfo = (ClassBean.ClassInfo) requireArguments().getSerializable("classInfo");
            this.type = requireArguments().getInt("type");
            this.adapter = new ClockInListAdapter(requireActivity());
        }
    }

    /**
     * Requests the current page and applies the reply. A true refreshFlag clears the list first
     * and ends the refresh animation; false appends and ends the load-more animation; null appends
     * and ends neither. Callers set page before calling.
     */
    public final void loadData(final Boolean refreshFlag) {
        IRequestApi clockInListApiSetModel_id;
        // Both request types carry the same fields: page, pageSize, class_id, and col_id sent as
        // model_id.
        if (this.type == 1) {
            ClockInMineListApi clockInMineListApiSetClass_id = new ClockInMineListApi().setPage(this.page).setPageSize(this.pageSize);
            Number class_id = this.classInfo.getClass_id();
            Intrinsics.checkNotNullExpressionValue(class_id, "getClass_id(...)");
            ClockInMineListApi clockInMineListApiSetClass_id2 = clockInMineListApiSetClass_id.setClass_id(class_id.intValue());
            Number col_id = this.classInfo.getCol_id();
            Intrinsics.checkNotNullExpressionValue(col_id, "getCol_id(...)");
            clockInListApiSetModel_id = clockInMineListApiSetClass_id2.setModel_id(col_id.intValue());
        } else {
            ClockInListApi clockInListApiSetClass_id3 = new ClockInListApi().setPage(this.page).setPageSize(this.pageSize);
            Number class_id2 = this.classInfo.getClass_id();
            Intrinsics.checkNotNullExpressionValue(class_id2, "getClass_id(...)");
            ClockInListApi clockInListApiSetClass_id4 = clockInListApiSetClass_id3.setClass_id(class_id2.intValue());
            Number col_id2 = this.classInfo.getCol_id();
            Intrinsics.checkNotNullExpressionValue(col_id2, "getCol_id(...)");
            clockInListApiSetModel_id = clockInListApiSetClass_id4.setModel_id(col_id2.intValue());
        }
        Intrinsics.checkNotNullExpressionValue(clockInListApiSetModel_id, "setModel_id(...)");
        EasyHttp.post(this).api(clockInListApiSetModel_id).request(new OnHttpListener<HttpData<ClockInBean>>() {
            @Override // com.hjq.http.listener.OnHttpListener
            public final void onHttpFail(Exception exception) {
                // A NetworkException shows the no-network page, whose reconnect action reloads
                // page 1; any other failure shows the empty page.
                if (exception instanceof NetworkException) {
                    CommonLayout commonLayout = ClockInFragment.this.commonLayout;
                    if (commonLayout != null) {
                        commonLayout.showNoNet("", false, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                } else {
                    CommonLayout commonLayout2 = ClockInFragment.this.commonLayout;
                    if (commonLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout2.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                }
                // Returns after finishing a refresh, so the page rollback below applies only to
                // load-more.
                if (Intrinsics.areEqual(refreshFlag, true)) {
                    ConferenceBinding conferenceBinding = ClockInFragment.this.binding;
                    if (conferenceBinding != null) {
                        ((SmartRefreshLayout) conferenceBinding.titleBar).finishRefresh();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(refreshFlag, false)) {
                    // Undoes the increment from onLoadMore so the next pull-up asks for the same
                    // page again; a failed load of page 3 leaves page at 2.
                    ClockInFragment.this.page--;
                    ConferenceBinding conferenceBinding2 = ClockInFragment.this.binding;
                    if (conferenceBinding2 != null) {
                        ((SmartRefreshLayout) conferenceBinding2.titleBar).finishLoadMore();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }

            @Override // com.hjq.http.listener.OnHttpListener
            public final void onHttpSuccess(HttpData<ClockInBean> obj) {
                List<ClockInBean.ClockInDetailBean> data;
                ClockInBean clockInBean = (ClockInBean) ((HttpData) obj).getData();
                // An empty list shows the no-records page; a null data object or null list falls
                // through to showContent.
                List<ClockInBean.ClockInDetailBean> list = clockInBean != null ? clockInBean.getList() : null;
                if (list != null && list.isEmpty()) {
                    CommonLayout commonLayout = ClockInFragment.this.commonLayout;
                    if (commonLayout != null) {
                        commonLayout.showNoDataWithAction("暂无打卡记录", "", false, false, "", false, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                } else {
                    CommonLayout commonLayout2 = ClockInFragment.this.commonLayout;
                    if (commonLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    commonLayout2.showContent();
                }
                // Clearing comes after the state page is chosen but before appending, so a refresh
                // replaces the old items instead of adding to them.
                if (Intrinsics.areEqual(refreshFlag, true)) {
                    ClockInFragment.this.adapter.clearItems();
                    ClockInFragment.this.clockInList = new ArrayList<>();
                }
                ClockInBean clockInBean2 = (ClockInBean) ((HttpData) obj).getData();
                if (clockInBean2 != null && (data = clockInBean2.getList()) != null) {
                    // clockInList accumulates every page's items, like the adapter.
                    ClockInFragment.this.clockInList.addAll(data);
                    ClockInFragment.this.adapter.appendItems(data);
                }
                ClockInBean clockInBean3 = (ClockInBean) ((HttpData) obj).getData();
                Integer total = clockInBean3 != null ? clockInBean3.getTotal() : null;
                // More data remains while the server total exceeds the adapter's item count: with
                // total 40 and pages of 15 the count goes 15 and 30 (more), then 40 after a last
                // page of 10 (no more). A missing total counts as 0, which ends load-more.
                if ((total == null ? 0 : total.intValue()) > ClockInFragment.this.adapter.getDataSize()) {
                    ConferenceBinding conferenceBinding = ClockInFragment.this.binding;
                    if (conferenceBinding != null) {
                        ((SmartRefreshLayout) conferenceBinding.titleBar).setNoMoreData(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ConferenceBinding conferenceBinding2 = ClockInFragment.this.binding;
                    if (conferenceBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) conferenceBinding2.titleBar).setNoMoreData(true);
                }
                // Same flag-based close as the failure path, without the page rollback.
                if (Intrinsics.areEqual(refreshFlag, true)) {
                    ConferenceBinding conferenceBinding3 = ClockInFragment.this.binding;
                    if (conferenceBinding3 != null) {
                        ((SmartRefreshLayout) conferenceBinding3.titleBar).finishRefresh();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (Intrinsics.areEqual(refreshFlag, false)) {
                    ConferenceBinding conferenceBinding4 = ClockInFragment.this.binding;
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

    public final void clearPlaying() {
        // Clears the playing flag on every item loaded since the last refresh, then redraws the
        // whole list.
        Iterator<ClockInBean.ClockInDetailBean> it = this.clockInList.iterator();
        while (it.hasNext()) {
            it.next().setPlaying(false);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread because the reload touches views. It reloads with refresh
     * semantics from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(RefreshEvent event) {
        this.page = 1;
        loadData(true);
    }
}
