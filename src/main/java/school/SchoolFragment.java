/*
 * Shows a paged list fetched with SchoolApi inside a pull-to-refresh layout. That layout is
 * wrapped by a state layout that switches between loading, content, empty and no-network pages.
 * onCreateView binds the views and shows the loading page; onViewCreated wires clicks, the refresh
 * header and footer, the adapter and the layout manager, then loads the first page. onResume
 * refreshes the notice view through NoticeCountListener. The page field is shared by the refresh
 * listener, the reconnect callback and loadData: each caller sets it before loadData sends it, and
 * a failed load-more steps it back.
 */
package school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.viewbinding.ViewBindings;

import app.adapter3.SchoolListAdapter;
import app.click.AppHolder;
import app.databinding.RefreshListBinding;
import app.expert.ExpertPresenter;
import app.listener.ItemCallbackDispatcher;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.playback.widget.ErrorPageCallback;
import app.setting.listener.MultiActionClickListener;
import app.ui.listener.ClickRouter;

import com.business.api.mine.NoticeCountApi;
import com.business.api.school.SchoolApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.SchoolBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class SchoolFragment extends AbsMvpFragment implements BaseMvpView {
    public static final int INITIAL_STATE = 0;
    /**
     * A single adapter is used for the fragment's lifetime. A refresh clears it and every
     * successful page appends to it, so its data size is the number of loaded rows that loadData
     * compares with total.
     */
    public final SchoolListAdapter adapter = new SchoolListAdapter(AppHolder.getInstance().application);
    public RefreshListBinding binding;
    public CommonLayout commonLayout;
    /**
     * This handler is set as the adapter's item click listener in onViewCreated.
     */
    public final ItemCallbackDispatcher clickHandler = new ItemCallbackDispatcher(11, this);
    /**
     * A 1-based page number, read by loadData when it builds each request. It is reset to 1 by a
     * refresh or a reconnect, incremented before a load-more, and decremented again if that
     * load-more fails.
     */
    public int page = 1;
    /**
     * The number of rows asked for per request; the response's total, not this value, decides
     * whether paging continues.
     */
    public final int pageSize = 15;
    /**
     * Registered on the SmartRefreshLayout in onViewCreated. Each callback updates page before
     * calling loadData, because loadData reads page when it builds the request.
     */
    public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        public final void onRefresh(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // A refresh always restarts at page 1. Passing TRUE makes a successful response clear
            // the adapter first and makes either outcome finish the refresh animation.
            SchoolFragment.this.page = 1;
            SchoolFragment.this.loadData(Boolean.TRUE);
        }

        public final void onLoadMore(RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            // page is advanced before the request. For example, page 2 becomes 3, and if that
            // request fails onHttpFail brings it back to 2, so the next load-more asks for page 3
            // again.
            SchoolFragment.this.page = SchoolFragment.this.page + 1;
            SchoolFragment.this.loadData(Boolean.FALSE);
        }
    };

    public final MvpPresenter createPresenter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ExpertPresenter(context, 2);
    }

    /**
     * Inflates the layout and looks up each required child in turn. id is updated before each
     * lookup, so if a lookup returns null, id still names the view that failed. The method returns
     * the state layout that wraps the root, not the root itself, so the fragment's view is the
     * CommonLayout.
     */
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.school_fragment_school, container, false);
        int id = R.id.fl_system_message;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
        if (frameLayout != null) {
            id = R.id.img_class;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                id = R.id.rl_refresh;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate, id);
                if (smartRefreshLayout != null) {
                    id = R.id.rl_title;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, id);
                    if (relativeLayout != null) {
                        id = R.id.rv_school;
                        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) ViewBindings.findChildViewById(inflate, id);
                        if (wrapRecyclerView != null) {
                            id = R.id.tv_notice;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView != null) {
                                id = R.id.tv_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView2 != null) {
                                    // The root ConstraintLayout is passed twice, once as the
                                    // binding root and once in a child slot, matching the
                                    // binding's constructor order.
                                    RefreshListBinding refreshListBinding = new RefreshListBinding(constraintLayout, frameLayout, imageView, constraintLayout, smartRefreshLayout, relativeLayout, wrapRecyclerView, textView, textView2);
                                    this.binding = refreshListBinding;
                                    // The state layout wraps the root. Reconnecting reloads the
                                    // first page as a refresh, which clears items on success.
                                    this.commonLayout = CommonLayout.Wrapper.wrap(constraintLayout, new ErrorPageCallback() {
                                        public final void toConnectNet() {
                                            SchoolFragment.this.page = 1;
                                            SchoolFragment.this.loadData(Boolean.TRUE);
                                        }

                                        public final void customAction() {
                                        }

                                        // Opens the phone login screen from the hosting activity,
                                        // and only when getActivity() returned non-null at that
                                        // point.
                                        public final void toLogin() {
                                            Intent intent = new Intent(SchoolFragment.this.getActivity(), PhoneLoginActivity.class);
                                            Context activity = SchoolFragment.this.getActivity();
                                            if (activity != null) {
                                                activity.startActivity(intent);
                                            }
                                        }

                                        public final void toRetry() {
                                        }
                                    });
                                    // The loading page stays until the first loadData response
                                    // replaces it with content, the empty page or the no-network
                                    // page.
                                    this.commonLayout.showLoading("", false, false, -1);
                                    CommonLayout commonLayout = this.commonLayout;
                                    if (commonLayout != null) {
                                        return commonLayout;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Because id holds the failing view's id, a
        // missing rv_school, for example, produces a message naming that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final void initViews(View rootView, Bundle savedInstanceState) {
    }

    public final void initData(Bundle savedInstanceState) {
    }

    /**
     * The notice count is requested again every time the fragment resumes, so returning to it
     * updates the notice view without a list reload.
     */
    public final void onResume() {
        super.onResume();
        EasyHttp.post(this).api(new NoticeCountApi()).request(new NoticeCountListener(this));
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding is reread and guarded before each use. onCreateView assigns it and runs
        // before onViewCreated, so in the normal lifecycle order these guards pass.
        RefreshListBinding refreshListBinding = this.binding;
        if (refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) refreshListBinding.bottomView).setOnClickListener(new MultiActionClickListener(1, this));
        RefreshListBinding refreshListBinding2 = this.binding;
        if (refreshListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) refreshListBinding2.headerView).setOnClickListener(new ClickRouter(25, this));
        RefreshListBinding refreshListBinding3 = this.binding;
        if (refreshListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SmartRefreshLayout) refreshListBinding3.refreshView).setRefreshHeader(new LoadingHeaderView(getActivity()));
        RefreshListBinding refreshListBinding4 = this.binding;
        if (refreshListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SmartRefreshLayout) refreshListBinding4.refreshView).setRefreshFooter(new LoadMoreFooterView(getActivity()));
        RefreshListBinding refreshListBinding5 = this.binding;
        if (refreshListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SmartRefreshLayout) refreshListBinding5.refreshView).setOnRefreshLoadMoreListener(this.refreshListener);
        // The item click listener is set on the adapter before the adapter is attached to the
        // list.
        this.adapter.setOnItemClickListener(this.clickHandler);
        RefreshListBinding refreshListBinding6 = this.binding;
        if (refreshListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((WrapRecyclerView) refreshListBinding6.thirdView).setAdapter(this.adapter);
        RefreshListBinding refreshListBinding7 = this.binding;
        if (refreshListBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((WrapRecyclerView) refreshListBinding7.thirdView).setLayoutManager(new LinearLayoutManager(getActivity()));
        // null marks the first load. Results are appended without clearing, and neither
        // finishRefresh nor finishLoadMore is called, because no gesture started this request.
        loadData((Boolean) null);
    }

    public final void initActions(View rootView) {
    }

    // isRefresh: TRUE for a pull-to-refresh, FALSE for loading more, null for the first load.
    public final void loadData(Boolean isRefresh) {
        // page and pageSize are read here, when the request is built, so callers must update page
        // first. Each call creates a new listener that captures isRefresh, so overlapping requests
        // each finish their own gesture.
        EasyHttp.post(this).api(new SchoolApi().setPage(this.page).setPageSize(this.pageSize)).request(new OnHttpListener<HttpData<SchoolBean>>() {
            public final void onHttpSuccess(HttpData<SchoolBean> httpData) {
                Intrinsics.checkNotNullParameter(httpData, "result");
                List list = null;
                SchoolBean schoolBean = httpData.getData();
                if (schoolBean != null) {
                    list = schoolBean.getList();
                }
                // Only a non-null, empty list shows the empty page with its fixed message. A
                // missing body or a missing list falls through to showContent.
                if (list != null ? list.isEmpty() : false) {
                    CommonLayout layout = SchoolFragment.this.commonLayout;
                    if (layout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    layout.showNoDataWithAction("课程正在筹备中，敬请期待", "", false, false, "", false, null);
                } else {
                    CommonLayout layout2 = SchoolFragment.this.commonLayout;
                    if (layout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    layout2.showContent();
                }
                // Clearing happens after the state page is chosen and before appending, so a
                // refresh replaces the rows instead of adding to them. FALSE and null keep the
                // existing rows.
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    SchoolFragment.this.adapter.clearItems();
                }
                SchoolBean schoolBean2 = httpData.getData();
                if (schoolBean2 != null) {
                    List<SchoolBean.SchoolDetailBean> items = schoolBean2.getList();
                    if (items != null) {
                        SchoolFragment.this.adapter.appendItems(items);
                    }
                }
                // Paging stops once the adapter holds at least total rows. For example, with total
                // 40 and pageSize 15, the adapter holds 15, then 30, then 40 rows; after the third
                // page 40 > 40 is false, so setNoMoreData(true) disables further load-more. A
                // missing total counts as 0, which also ends paging.
                SchoolBean schoolBean4 = httpData.getData();
                Integer total = schoolBean4 != null ? schoolBean4.getTotal() : null;
                if (total == null) {
                    total = Integer.valueOf(0);
                }
                if (total.intValue() > SchoolFragment.this.adapter.getDataSize()) {
                    RefreshListBinding binding = SchoolFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) binding.refreshView).setNoMoreData(false);
                } else {
                    RefreshListBinding binding2 = SchoolFragment.this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) binding2.refreshView).setNoMoreData(true);
                }
                // Only the gesture that started the request is finished; a null isRefresh leaves
                // both indicators alone.
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    RefreshListBinding binding3 = SchoolFragment.this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) binding3.refreshView).finishRefresh();
                } else if (Intrinsics.areEqual(isRefresh, Boolean.FALSE)) {
                    RefreshListBinding binding4 = SchoolFragment.this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) binding4.refreshView).finishLoadMore();
                }
            }

            // A NetworkException shows the no-network page, whose reconnect action reloads page 1.
            // Any other failure shows the empty page with a fixed message. Either page covers the
            // list, even when only a load-more failed.
            public final void onHttpFail(Exception exc) {
                if (exc instanceof NetworkException) {
                    CommonLayout layout = SchoolFragment.this.commonLayout;
                    if (layout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    layout.showNoNet("", false, false);
                } else {
                    CommonLayout layout2 = SchoolFragment.this.commonLayout;
                    if (layout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                        throw null;
                    }
                    layout2.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                }
                // The exception message is shown as a toast; a null exception or a null message
                // shows the text "null".
                Toaster.show(String.valueOf(exc != null ? exc.getMessage() : null));
                if (Intrinsics.areEqual(isRefresh, Boolean.TRUE)) {
                    RefreshListBinding binding = SchoolFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) binding.refreshView).finishRefresh();
                } else if (Intrinsics.areEqual(isRefresh, Boolean.FALSE)) {
                    RefreshListBinding binding2 = SchoolFragment.this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Undoes the increment made in onLoadMore, so the next load-more requests the
                    // failed page again.
                    SchoolFragment.this.page = SchoolFragment.this.page - 1;
                    ((SmartRefreshLayout) binding2.refreshView).finishLoadMore();
                }
            }
        });
    }
}
