/*
 * Shows a two-column paged grid of feed items inside a pull-to-refresh layout, choosing the
 * request by type. Type 1 is the followed feed and needs a logged-in user, types 2 to 4 filter by
 * label, by uid or by both, and 0 or any other value uses the plain recommend request.
 * onCreateView builds the binding and the CommonLayout wrapper, and initViews reads the arguments
 * and starts the first load. Refresh, load-more, the event-bus handlers and the network error page
 * all set page and then call loadData. The page, loading and showingEmpty fields are shared
 * between loadData, its HTTP callback and the refresh listener.
 */
package app.focus;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.AppHolder;
import app.click.UserSession;
import app.databinding.PersonBinding;
import app.dispatch.CallbackDispatcher;
import app.playback.widget.ErrorPageCallback;

import adapter.FocusListAdapter;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.business.api.find.ContributeApi;
import com.business.api.find.FocusApi;
import com.business.api.find.RecommendApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.FocusDataInfo;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import decoration.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import event.FollowChangedEvent;
import app.event.GoConcernMessage;
import app.event.LoginEvent;
import app.event.LoginInfoUpdatedEvent;

public final class FocusFragment extends AbsMvpFragment implements BaseMvpView {
    /**
     * Type value of the plain recommend feed; the no-arg constructor leaves type at this value,
     * and loadData treats unknown types the same way.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Wrapper created in onCreateView that switches between loading, empty, not-logged-in and
     * content pages; it is also the view the fragment returns.
     */
    public CommonLayout commonLayout;
    /**
     * Items requested per page, sent with every request.
     */
    public final int pageSize = 12;
    /**
     * 1-based page for the next request: refresh paths reset it to 1 before loadData, load-more
     * increments it, and a failed load-more steps it back so the same page is asked for again.
     */
    public int page = 1;
    /**
     * Label filter read from the labelId argument and sent only for type 2; -1 when the argument
     * is absent.
     */
    public int labelId = -1;
    public int type;
    /**
     * Read from the Uid argument and sent for types 3 and 4; -1 when the argument is absent.
     */
    public int uid = -1;
    /**
     * Built at construction with the context from AppHolder, so it exists before any view does; a
     * refresh clears it and every successful response appends to it.
     */
    public final FocusListAdapter adapter = new FocusListAdapter(AppHolder.getInstance().context);
    public PersonBinding binding;
    /**
     * True while a request is in flight: loadData sends nothing while it is set, both HTTP
     * callbacks clear it, and onLoadMore uses it to end the footer at once.
     */
    public boolean loading;
    /**
     * Set while the single-column empty placeholder is shown, so the next non-empty result
     * restores the two-column grid only once.
     */
    public boolean showingEmpty;
    /**
     * Passed to the adapter as its item click listener in initViews.
     */
    public final CallbackDispatcher gridHelper;
    public final OnRefreshLoadMoreListener refreshListener;

    /**
     * Calls this() first because the final click handler and refresh listener are assigned only in
     * the no-arg constructor.
     */
    public FocusFragment(int type) {
        this();
        this.type = type;
    }

    /**
     * A refresh value of true means a first-page load that clears the adapter and ends the refresh
     * indicator; false means load-more, which ends the footer and rolls page back on failure; null
     * runs neither branch.
     */
    public final void loadData(Boolean refresh) {
        if (this.type == 1) {
            try {
                // The followed feed needs a session: without one it shows the not-logged-in page
                // and sends nothing, and a session check that throws also sends nothing.
                if (!UserSession.isLoggedIn()) {
                    this.commonLayout.showNotLogin("", false, false, -1);
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }
        int size = this.pageSize;
        try {
            IRequestApi api;
            // Example: type 2 with labelId 5 on page 3 asks RecommendApi for 12 items of page 3,
            // label 5 and types 1, 2 and 3.
            if (this.type == 1) {
                api = (new FocusApi()).setPage(this.page).setPageSize(size);
            } else if (this.type == 0) {
                RecommendApi recommendApi = new RecommendApi();
                api = recommendApi.setPage(this.page).setPageSize(size);
            } else if (this.type == 2) {
                List typeList = (List) (new ArrayList());
                typeList.add(1);
                typeList.add(2);
                typeList.add(3);
                api = (new RecommendApi()).setPage(this.page).setPageSize(size).setLabel(this.labelId).setCou_type(CollectionsKt.toIntArray(typeList));
            } else if (this.type == 3) {
                List typeList = (List) (new ArrayList());
                typeList.add(1);
                typeList.add(2);
                typeList.add(3);
                // Type 3 is the only type that uses ContributeApi, scoped to uid.
                api = (new ContributeApi()).setPage(this.page).setPageSize(size).setCou_type(CollectionsKt.toIntArray(typeList)).setUid(this.uid);
            } else if (this.type == 4) {
                List typeList = (List) (new ArrayList());
                typeList.add(4);
                // Type 4 keeps RecommendApi but asks for type 4 only and passes uid.
                api = (new RecommendApi()).setPage(this.page).setPageSize(size).setCou_type(CollectionsKt.toIntArray(typeList)).setUid(this.uid);
            } else {
                RecommendApi recommendApi = new RecommendApi();
                api = recommendApi.setPage(this.page).setPageSize(size);
            }

            // Requests never overlap; a call that arrives while one is pending is dropped.
            if (!this.loading) {
                this.loading = true;
                PostRequest request = EasyHttp.post(this.getActivity());
                request.api(api);
                request.request(new OnHttpListener<HttpData<FocusDataInfo>>() {
                    @Override
                    public void onHttpFail(Exception error) {
                        loading = false;
                        // Only network errors get a toast; other failures just end the indicator.
                        if (error instanceof NetworkException) {
                            Toaster.show("网络开了小差，请检查后重试");
                        }

                        if (Boolean.TRUE.equals(refresh)) {
                            ((SmartRefreshLayout) binding.titleBar).finishRefresh();
                        } else if (Boolean.FALSE.equals(refresh)) {
                            // Undoes the increment from onLoadMore, so the next load-more retries
                            // this page.
                            page--;
                            ((SmartRefreshLayout) binding.titleBar).finishLoadMore();
                        }

                    }

                    @Override
                    public void onHttpSuccess(HttpData<FocusDataInfo> result) {
                        HttpData data = (HttpData) result;
                        // Stays null when the response, its payload or its list is missing, so
                        // only a real empty list counts as empty.
                        Boolean isEmpty = null;
                        loading = false;
                        if (data != null) {
                            FocusDataInfo info = (FocusDataInfo) data.getData();
                            if (info != null) {
                                List list = info.getList();
                                if (list != null) {
                                    isEmpty = list.isEmpty();
                                }
                            }
                        }

                        // An empty first page is turned into a one-item page holding a placeholder
                        // bean instead of an empty list.
                        if (Boolean.TRUE.equals(refresh) && Boolean.TRUE.equals(isEmpty)) {
                            FocusDataBean emptyBean = new FocusDataBean();
                            if (type == 1) {
                                // The followed feed's empty page gets an action label, which
                                // customAction handles, and its placeholder is marked with isData
                                // 1.
                                commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "去关注", false, false, "", false, null);
                                emptyBean.setIsData(1);
                            } else {
                                commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                                if (type == 3 || type == 4) {
                                    // For types 3 and 4 this second call replaces the generic
                                    // message and the placeholder is marked with isData 2; other
                                    // types keep the bean's default.
                                    commonLayout.showNoDataWithAction("这里空空如也～", "", false, false, "", false, null);
                                    emptyBean.setIsData(2);
                                }
                            }

                            FocusDataInfo dataInfo = (FocusDataInfo) data.getData();
                            if (dataInfo != null) {
                                // Swaps in a fresh list, so the placeholder is the only item
                                // appended below.
                                dataInfo.setList(new ArrayList());
                            }

                            List items = null;
                            dataInfo = (FocusDataInfo) data.getData();
                            if (dataInfo != null) {
                                items = dataInfo.getList();
                                if (items != null) {
                                    items.add(emptyBean);
                                }
                            }

                            dataInfo = (FocusDataInfo) data.getData();
                            if (dataInfo != null) {
                                // A total of 1 matches the single placeholder, so the check below
                                // finds 1 not greater than 1 and turns load-more off.
                                dataInfo.setTotal(1);
                            }

                            // A one-column grid gives the placeholder a full row.
                            showingEmpty = true;
                            ((WrapRecyclerView) binding.listLayout).setLayoutManager(new GridLayoutManager(getActivity(), 1));
                        } else {
                            if (showingEmpty) {
                                showingEmpty = false;
                                ((WrapRecyclerView) binding.listLayout).setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            }

                            // The content page replaces the loading or empty page only on refresh;
                            // load-more keeps whatever page is showing.
                            if (Boolean.TRUE.equals(refresh)) {
                                commonLayout.showContent();
                            }
                        }

                        // Clearing before the append makes a refresh replace the grid instead of
                        // extending it.
                        if (Boolean.TRUE.equals(refresh)) {
                            adapter.clearItems();
                        }

                        if (data != null) {
                            FocusDataInfo pageInfo = (FocusDataInfo) data.getData();
                            if (pageInfo != null) {
                                List pageItems = pageInfo.getList();
                                if (pageItems != null) {
                                    adapter.appendItems(pageItems);
                                }
                            }
                        }

                        if (data != null) {
                            FocusDataInfo totalInfo = (FocusDataInfo) data.getData();
                            Integer total = totalInfo != null ? totalInfo.getTotal() : null;
                            int totalCount = total == null ? 0 : total;
                            // Load-more stays on while the server total exceeds the items held: a
                            // total of 30 with 24 loaded after two pages allows a third page,
                            // while 24 of 24, or a missing total read as 0, stops it.
                            if (totalCount > adapter.getDataSize()) {
                                ((SmartRefreshLayout) binding.titleBar).setNoMoreData(false);
                            } else {
                                ((SmartRefreshLayout) binding.titleBar).setNoMoreData(true);
                            }
                        }

                        // Ends only the indicator that started this call; a null refresh leaves
                        // both running.
                        if (Boolean.TRUE.equals(refresh)) {
                            ((SmartRefreshLayout) binding.titleBar).finishRefresh();
                        } else if (Boolean.FALSE.equals(refresh)) {
                            ((SmartRefreshLayout) binding.titleBar).finishLoadMore();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // failures while building or sending the request are ignored
        }
    }

    /**
     * Any follow change reloads from page 1, whatever the type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(FollowChangedEvent event) {
        this.page = 1;
        this.loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginEvent event) {
        // Only the followed feed reacts. It shows the not-logged-in page after logout; a login
        // reloads it through LoginInfoUpdatedEvent.
        if (this.type != 1) {
            return;
        }

        if (!UserSession.isLoggedIn()) {
            this.commonLayout.showNotLogin("", false, false, -1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginInfoUpdatedEvent event) {
        // Only the followed feed reloads after a login.
        if (this.type != 1) {
            return;
        }

        this.page = 1;
        this.loadData(true);
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        // labelId and uid must be read before the loadData call at the end, because the request
        // builders use them.
        BaseBundle arguments = this.getArguments();
        int uid;
        int labelId;
        if (arguments != null) {
            labelId = arguments.getInt("labelId", -1);
        } else {
            labelId = -1;
        }

        this.labelId = labelId;
        arguments = this.getArguments();
        if (arguments != null) {
            uid = arguments.getInt("Uid", -1);
        } else {
            uid = -1;
        }

        this.uid = uid;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.binding.titleBar;
        FragmentActivity activity = this.getActivity();
        refreshLayout.setRefreshHeader(new LoadingHeaderView((Context) activity));

        LoadMoreFooterView footerView = new LoadMoreFooterView((Context) this.getActivity());
        ((SmartRefreshLayout) binding.titleBar).setRefreshFooter(footerView);

        ((SmartRefreshLayout) binding.titleBar).setOnRefreshLoadMoreListener(this.refreshListener);

        // Only type 4 turns on the adapter's action button.
        if (this.type == 4) {
            adapter.showActionButton = true;
        }

        adapter.setOnItemClickListener(this.gridHelper);

        RecyclerView recyclerView = (RecyclerView) this.binding.listLayout;
        // Two columns by default; loadData switches to one column for the empty placeholder and
        // back again.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration();
        ((WrapRecyclerView) this.binding.listLayout).addItemDecoration(itemDecoration);

        ((WrapRecyclerView) this.binding.listLayout).setAdapter(adapter);
        // First page load; on success, or when not logged in, it replaces the loading page set in
        // onCreateView.
        this.loadData(true);
    }

    @Override
    public void initActions(View view) {
    }

    @Override
    public MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = this.getLayoutInflater().inflate(R.layout.focus_fragment_layout, container, false);
        // missingId tracks the lookup in progress, so the exception below names the view that was
        // not found.
        int missingId = R.id.rl_status_refresh;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(root, R.id.rl_status_refresh);
        if (refreshLayout != null) {
            missingId = R.id.rv_status_list;
            WrapRecyclerView listView = (WrapRecyclerView) ViewBindings.findChildViewById(root, R.id.rv_status_list);
            if (listView != null) {
                // titleBar holds the refresh layout and listLayout holds the list; the rest of the
                // class casts them back to these types.
                this.binding = new PersonBinding((FrameLayout) root, refreshLayout, listView, 0);
                FrameLayout contentLayout = this.binding.getContentLayout();
                (this.commonLayout = CommonLayout.Wrapper.Companion.wrap(contentLayout, new ErrorPageCallback() {
                    @Override
                    public void toLogin() {
                        // Opens phone login only while the fragment is attached, since
                        // getActivity() is null otherwise.
                        Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
                        Context context = getActivity();
                        if (context != null) {
                            context.startActivity(intent);
                        }

                    }

                    @Override
                    public void toConnectNet() {
                        // The network error page's action reloads from page 1.
                        Boolean refresh = true;
                        int defaultType = DEFAULT_TYPE;
                        page = 1;
                        loadData(refresh);
                    }

                    @Override
                    public void customAction() {
                        // Only the followed feed's empty page action switches the home tab to 发现.
                        if (type == 1) {
                            EventBus.getDefault().post(new GoConcernMessage());
                        }

                    }

                    @Override
                    public void toRetry() {
                    }
                })).showLoading("", false, false, R.layout.layout_place_focus_loading);

                return this.commonLayout;
            }
        }

        // Reached only when a required child is absent; the message names it by resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every constructor passes through here, because this is where the final click handler and
     * refresh listener are built.
     */
    public FocusFragment() {
        this.gridHelper = new CallbackDispatcher(4, this);
        this.refreshListener = new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more during a pending request ends the footer at once without changing
                // page.
                if (FocusFragment.this.loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                FocusFragment.this.page++;
                FocusFragment.this.loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1.
                FocusFragment.this.page = 1;
                FocusFragment.this.loadData(true);
            }
        };
    }
}
