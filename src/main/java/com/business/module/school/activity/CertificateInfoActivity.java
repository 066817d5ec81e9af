/*
 * Shows a paged, pull-to-refresh list of certificates for the model and class ids passed in the
 * starting Intent, opening a certificate's image on item click. initView binds the views by hand,
 * wraps the root in a CommonLayout state page, then either shows the not-logged-in page or wires
 * the refresh layout and adapter and loads page 1. fetchData posts the page request, and its
 * callbacks switch the CommonLayout between content, no-data and no-network pages, clear or extend
 * the adapter and end the refresh or load-more animation. The page counter, binding, commonLayout
 * and adapter are shared between these paths, so initView must have set binding and commonLayout
 * before any request returns.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.SharedHelpers;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter3.CertificateListAdapter;
import action.AppHandlers;
import app.playback.widget.ErrorPageCallback;
import app.databinding.CertificationInfoBinding;
import app.databinding.TitleBarBinding;
import app.click.UserSession;
import com.gyf.immersionbar.ImmersionBar;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.listener2.RecyclerAdapter;

import com.business.api.mine.CertificationApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.CertificateBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * 证书列表
 */

public final class CertificateInfoActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * Holds the static starter; the public static actionStart below just forwards to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The extras written here, model_id and class_id, are read back in initView with -1 as the
     * default when absent.
     */
    public static void actionStart(Activity activity, int modelId, int classId) {
        Companion.actionStart(activity, modelId, classId);
    }
    private CertificationInfoBinding binding;
    private CommonLayout commonLayout;
    /**
     * Created with the activity, so the list adapter and both item-click paths always see the same
     * item list.
     */
    private final CertificateListAdapter adapter = new CertificateListAdapter(this);
    /**
     * One-based page number sent with each request: load more adds 1 before requesting, refresh
     * resets it to 1, and a failed load more takes 1 back off.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Sent as college_id in the request; it and classId stay -1 until initView reads the extras
     * after the login check.
     */
    private int modelId = -1;
    private int classId = -1;

    @Override
    public BasePresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public int getLayoutId() {
        // No layout id is supplied here; initView inflates the layout and calls setContentView
        // itself.
        return 0;
    }

    public static final class Companion{
        private Companion(){
        }
        public final void actionStart(Activity activity, int modelId, int classId) {
            Intent intent = new Intent(activity, CertificateInfoActivity.class);
            intent.putExtra("model_id", modelId);
            intent.putExtra("class_id", classId);
            // The activity is started only for a non-null activity; with null nothing is launched.
            if (activity != null)
                activity.startActivity(intent);
        }

        /**
         * Lets the static field above construct the Companion with a null marker while the
         * no-argument constructor stays private.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void initView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_certification_info, null, false);
        // Records the id being looked up at each step, so the exception at the end names the first
        // missing view: with rl_refresh found but rv_record missing, it reports rv_record.
        int missingId = R.id.rl_refresh;
        SmartRefreshLayout rlRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.rl_refresh);
        if (rlRefresh != null) {
            missingId = R.id.rv_record;
            WrapRecyclerView rvRecord = (WrapRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_record);
            if (rvRecord != null) {
                missingId = R.id.title_bar_view;
                View titleBarView = ViewBindings.findChildViewById(rootView, R.id.title_bar_view);
                if (titleBarView != null) {
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                    // Built only after all three required views were found, so its fields are
                    // non-null from here on.
                    this.binding = new CertificationInfoBinding((LinearLayout) rootView, rlRefresh, rvRecord, titleBarBinding);
                    // The root is wrapped so loading, empty, no-network and not-logged-in pages
                    // can replace the list; of the callbacks only toLogin acts, opening the phone
                    // login screen.
                    this.commonLayout = CommonLayout.Wrapper.wrap((LinearLayout) rootView, new ErrorPageCallback() {
                        @Override
                        public void toConnectNet() {
                        }

                        @Override
                        public void toLogin() {
                            final Intent intent = new Intent(CertificateInfoActivity.this,
                                    PhoneLoginActivity.class);
                            CertificateInfoActivity.this.startActivity(intent);
                        }

                        @Override
                        public void toRetry() {
                        }

                        @Override
                        public void customAction() {
                        }
                    });
                    // Loading is shown first; only showContent in the success callback, or a later
                    // state page, replaces it.
                    this.commonLayout.showLoading("", false, false, -1);
                    CommonLayout commonLayout = CertificateInfoActivity.this.commonLayout;
                    if (commonLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    // The content view is the wrapper, not the inflated root, so the state pages
                    // can cover the list.
                    setContentView(commonLayout);

                    View[] views = new View[1];
                    CertificationInfoBinding certificationInfoBinding = CertificateInfoActivity.this.binding;
                    if (certificationInfoBinding != null) {
                        views[0] = certificationInfoBinding.titleBar.rightContainer;
                        // ImmersionBar offsets the given views by the status bar height, here the
                        // title bar's right container.
                        ImmersionBar.setTitleBar(this, views
                        );

                        CertificationInfoBinding certificationInfoBinding2 = CertificateInfoActivity.this.binding;
                        if (certificationInfoBinding2 != null) {
                            TextView textView = certificationInfoBinding2.titleBar.titleText;
                            textView.setText("证书");
                            // Wired before the login check so the back button also works on the
                            // not-logged-in page.
                            initListener();
                            boolean loggedIn = UserSession.isLoggedIn();
                            // When signed out, the not-logged-in page replaces loading and the
                            // method returns before the extras are read or the refresh layout and
                            // adapter are set up, so no request is made.
                            if (!loggedIn) {
                                CommonLayout commonLayout3 = CertificateInfoActivity.this.commonLayout;
                                if (commonLayout3 != null) {
                                    commonLayout3.showNotLogin("证书", true, true, -1);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                    throw null;
                                }
                            }
                            // Read only after the login check; a missing extra leaves -1, which is
                            // sent as is.
                            modelId = getIntent().getIntExtra("model_id", -1);
                            classId = getIntent().getIntExtra("class_id", -1);
                            CertificationInfoBinding certificationInfoBinding3 = CertificateInfoActivity.this.binding;
                            if (certificationInfoBinding3 != null) {
                                SmartRefreshLayout smartRefreshLayout = certificationInfoBinding3.refreshLayout;
                                LoadingHeaderView loadingHeaderView = new LoadingHeaderView(this);
                                smartRefreshLayout.setRefreshHeader(loadingHeaderView);
                                CertificationInfoBinding certificationInfoBinding4 = CertificateInfoActivity.this.binding;
                                if (certificationInfoBinding4 != null) {
                                    SmartRefreshLayout smartRefreshLayout2 = certificationInfoBinding4.refreshLayout;
                                    LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(this);
                                    smartRefreshLayout2.setRefreshFooter(loadMoreFooterView);
                                    CertificationInfoBinding certificationInfoBinding5 = CertificateInfoActivity.this.binding;
                                    if (certificationInfoBinding5 != null) {
                                        // Pull-down and pull-up go to the one listener, which sets
                                        // page and calls fetchData with true or false.
                                        certificationInfoBinding5.refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
                                        adapter.setOnItemClickListener(onItemClickListener);
                                        CertificationInfoBinding certificationInfoBinding6 = CertificateInfoActivity.this.binding;
                                        if (certificationInfoBinding6 != null) {
                                            WrapRecyclerView wrapRecyclerView = certificationInfoBinding6.recyclerView;
                                            wrapRecyclerView.setAdapter(adapter);
                                            // The first load passes null, meaning neither refresh
                                            // nor load more: the callbacks then finish neither
                                            // animation and page stays 1.
                                            fetchData(null);
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name of the missing id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void initData() {
        // 数据初始化操作（如果有的话）
    }

    private final OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // The page is raised before the request; onHttpFail lowers it again when a load more
            // fails.
            page++;
            fetchData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // Refresh starts again from page 1 and the success callback clears the adapter before
            // appending.
            page = 1;
            fetchData(true);
        }
    };

    /**
     * isRefresh has three states: true for pull-to-refresh, false for load more, null for the
     * first load; only true clears the list and each animation is finished only for its own state.
     */
    private final void fetchData(final Boolean isRefresh) {
        boolean isLogin = UserSession.isLoggedIn();
        // When signed out it returns with no request and no change to the page or animations.
        if (!isLogin)
            return;
        // Sends the current page and pageSize, with classId as class_id and modelId as college_id.
        EasyHttp.post(this)
                .api(new CertificationApi()
                        .setPage(page)
                        .setPageSize(pageSize)
                        .setClass_id(classId)
                        .setCollege_id(modelId))
                .request(new OnHttpListener<HttpData<CertificateBean>>() {
                    @Override
                    public void onHttpSuccess(@NonNull HttpData<CertificateBean> result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        {
                            CommonLayout commonLayout = CertificateInfoActivity.this.commonLayout;
                            if (commonLayout != null) {
                                // Content is shown first; the no-data page below may replace it
                                // right away when the list is empty.
                                commonLayout.showContent();
                                if (Intrinsics.areEqual(isRefresh, true)) {
                                    // Only a refresh drops old items; the first load and load more
                                    // append to what is there.
                                    adapter.clearItems();
                                }
                                final CertificateBean data = result.getData();
                                // A null data object or null list appends nothing, which can leave
                                // the list empty and lead to the no-data page.
                                if (data != null) {
                                    List<CertificateBean.CertificateDetailBean> list = data.getList();
                                    if (list != null) {
                                        adapter.appendItems(list);
                                    }
                                }

                                Collection<?> items = adapter.dataList;
                                // Emptiness is judged on the adapter's whole list after appending,
                                // not on this page: a load more that returns nothing still shows
                                // content if earlier pages had items.
                                boolean isItemsEmpty = items == null || items.isEmpty();
                                if (isItemsEmpty) {
                                    CommonLayout commonLayout1 = CertificateInfoActivity.this.commonLayout;
                                    if (commonLayout1 != null) {
                                        // No action text and no create-live button.
                                        commonLayout1.showNoDataWithAction("暂无证书信息",
                                                "",
                                                true, true, "证书", false, null);
                                        // On the empty path only a refresh animation is ended
                                        // here; a load more is not finished on this path.
                                        if (Intrinsics.areEqual(isRefresh, true)) {
                                            CertificationInfoBinding certificationInfoBinding0 = CertificateInfoActivity.this.binding;
                                            if (certificationInfoBinding0 != null) {
                                                certificationInfoBinding0.refreshLayout.finishRefresh();
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                        throw null;
                                    }
                                } else {
                                    final CertificateBean data1 = result.getData();
                                    Integer total = data1 != null ? data1.getTotal() : null;
                                    // A null total counts as 0. With total 32 and pageSize 15,
                                    // after page 2 the adapter holds 30, 32 > 30 so load more
                                    // stays on; after page 3 it holds 32 and no-more-data is set.
                                    boolean isMoreData = (total == null ? 0 : total.intValue())
                                            > adapter.getDataSize();
                                    if (isMoreData) {
                                        CertificationInfoBinding certificationInfoBinding = CertificateInfoActivity.this.binding;
                                        if (certificationInfoBinding != null) {
                                            certificationInfoBinding.refreshLayout.setNoMoreData(false);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        CertificationInfoBinding certificationInfoBinding2 = CertificateInfoActivity.this.binding;
                                        if (certificationInfoBinding2 != null) {
                                            certificationInfoBinding2.refreshLayout.setNoMoreData(true);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    // Each animation is ended for its own request type; the first
                                    // load, with null, ends neither.
                                    boolean isRefreshing = Intrinsics.areEqual(isRefresh, true);
                                    if (isRefreshing) {
                                        CertificationInfoBinding certificationInfoBinding3 = CertificateInfoActivity.this.binding;
                                        if (certificationInfoBinding3 != null) {
                                            certificationInfoBinding3.refreshLayout.finishRefresh();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        boolean isLoadingMore = Intrinsics.areEqual(isRefresh, false);
                                        if (isLoadingMore) {
                                            CertificationInfoBinding certificationInfoBinding4 = CertificateInfoActivity.this.binding;
                                            if (certificationInfoBinding4 != null) {
                                                certificationInfoBinding4.refreshLayout.finishLoadMore();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                throw null;
                            }
                        }
                    }
                    @Override
                    public void onHttpFail(@Nullable final Exception e) {
                        boolean isNetworkException = e instanceof NetworkException;
                        // A network failure shows the no-network page; any other failure,
                        // including a null exception, shows the empty page.
                        if (isNetworkException) {
                            CommonLayout commonLayout = CertificateInfoActivity.this.commonLayout;
                            if (commonLayout != null) {
                                commonLayout.showNoNet("证书", true, true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                throw null;
                            }
                        } else {
                            {
                                CommonLayout commonLayout = CertificateInfoActivity.this.commonLayout;
                                if (commonLayout != null) {
                                    // The no-data page shows its default message and no action.
                                    commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true,
                                            true, "证书", false, null);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                    throw null;
                                }
                            }
                        }
                        // Failure ends the same animation as success would; a failed refresh
                        // leaves page at 1.
                        boolean isRefreshing = Intrinsics.areEqual(isRefresh, true);
                        if (isRefreshing) {
                            CertificationInfoBinding certificationInfoBinding = CertificateInfoActivity.this.binding;
                            if (certificationInfoBinding != null) {
                                certificationInfoBinding.refreshLayout.finishRefresh();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            boolean isLoadingMore = Intrinsics.areEqual(isRefresh, false);
                            if (isLoadingMore) {
                                CertificationInfoBinding certificationInfoBinding = CertificateInfoActivity.this.binding;
                                if (certificationInfoBinding != null) {
                                    // Undoes the increment made in onLoadMore, so the next pull-up
                                    // asks for the same page again: page 3 failing goes back to 2,
                                    // and the retry raises it to 3.
                                    page--;
                                    certificationInfoBinding.refreshLayout.finishLoadMore();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void setOnClickListener(int... ints) {
        // Both overloads pass this activity as the click listener for the given ids or views.
        setOnClickListener(this, ints);
    }

    @Override
    public void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    @Override
    public int getInt(String key) {
        // Each single-key getter delegates to its two-argument overload with 0, or false for
        // booleans, as the default.
        return getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @Override
    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLeftClick(View view) {
        // Empty implementation
    }

    @Override
    public void onRightClick(View view) {
        // Empty implementation
    }

    @Override
    public void onTitleClick(View view) {
        // Empty implementation
    }

    @Override
    public void onClick(View view) {
        // Empty implementation
    }

    @Override
    public Handler getHandler() {
        // Returns the shared main-thread handler from AppHandlers instead of a handler from the
        // view.
        return AppHandlers.mainHandler;
    }

    /**
     * The list's item-click listener, set on the adapter in initView; it uses the same path as
     * handleItemClick.
     */
    private final RecyclerAdapter.OnItemClickListener onItemClickListener =
            (RecyclerView recyclerView, View view, int position) -> openCertificateImage(position);

    /** Opens the image of the certificate at this position of the list. */
    private final void openCertificateImage(int position) {
        // The item comes from the shared adapter at the clicked position and is cast to the detail
        // bean the list holds.
        CertificateBean.CertificateDetailBean item = (CertificateBean.CertificateDetailBean) adapter.getItem(position);
        // Passes the certificate's url, name and ctime on to the image screen.
        CertificateInfoImageActivity.Companion.actionStart(this, item.getCer_url(), item.getCer_name(), item.getCtime());
    }

    /**
     * Click routed through MultiClickListener (type 3): the back button, which closes the screen.
     */
    public static void handleClick(CertificateInfoActivity activity, View view) {
        // Finishes the activity whatever view is passed in.
        activity.finish();
    }

    /** Item click routed through ActionCallbacks (type 9): opens the certificate image. */
    public static void handleItemClick(CertificateInfoActivity activity, RecyclerView recyclerView, View view, int position) {
        activity.openCertificateImage(position);
    }

    private final void initListener() {
        CertificationInfoBinding binding = this.binding;
        if (binding != null) {
            // The back button closes this screen.
            binding.titleBar.backButton.setOnClickListener(view -> finish());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
