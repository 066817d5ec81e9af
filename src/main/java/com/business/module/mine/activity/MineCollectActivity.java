/*
 * Shows the signed-in user's collection list with pull-to-refresh, paged loading and an edit mode
 * for selecting items. initView builds the views, and wires the refresh layout and adapter only
 * when a user is logged in. initData then starts the first fetchData, whose callback fills the
 * adapter and switches the wrapping CommonLayout between content, empty and no-network pages.
 * page, editMode and allSelected are shared state, changed by the listeners and the toggle
 * methods. onCreate starts the float-window service and creates the connection that onResume and
 * onActivityResult hand to the permission helper, so the float view follows the player state.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.click.UserSession;
import app.ui.listener.ClickRouter;
import app.listener3.CallbackDispatcher;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.listener2.RecyclerAdapter;
import app.databinding.PlayRecordBinding;
import app.eclass.ClickDispatcher;
import app.player.AudioPlayer;
import com.gyf.immersionbar.ImmersionBar;
import app.playback.widget.AudioFloatView;
import app.playback.widget.ErrorPageCallback;

import adapter.PlayRecordAdapter;

import com.business.api.mine.CollectListApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;
import com.business.base.net.HttpData;
import com.business.bean.AudioPlayWindowEventBean;
import com.business.bean.ClassStageBean;
import com.business.bean.PlayRecordBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.school.R;
import com.business.service.AudioPlayFloatWindowService;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MineCollectActivity extends AbsMvpActivity implements BaseMvpView {
    /**
     * Set in initView; the fetch callbacks and toggle methods read it, so they must run after
     * initView.
     */
    public PlayRecordBinding binding;
    /**
     * Holds every loaded item; its dataList is the list that the selection loops and the empty
     * check walk.
     */
    public final PlayRecordAdapter adapter = new PlayRecordAdapter(this);
    public static final int DEFAULT_ZERO = 0;
    /**
     * Copied into adapter.editMode by toggleEditMode so the rows redraw in the same mode.
     */
    public boolean editMode;
    public boolean allSelected;
    /**
     * One-based page number sent to CollectListApi: refresh resets it to 1, load more raises it
     * before the request, and a failed load more lowers it again.
     */
    public int page = 1;
    public final int pageSize = 15;
    public CommonLayout commonLayout;
    public final ArrayList<Integer> tempList = new ArrayList<>();
    public FloatWindowServiceConnection floatWindowServiceConnection;
    /**
     * Maps the refresh layout's gestures to fetchData(TRUE) for refresh and fetchData(FALSE) for
     * load more; that flag later picks finishRefresh or finishLoadMore.
     */
    public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public final void onLoadMore(RefreshLayout refreshLayout) {
            // Raised before the request so the API asks for the next page: from page 2 it requests
            // page 3 at 15 items per page.
            page++;
            fetchData(Boolean.FALSE);
        }

        @Override
        public final void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            fetchData(Boolean.TRUE);
            // Cleared as soon as the request is sent, while the select-all icon is reset only when
            // the refreshed data arrives.
            allSelected = false;
        }
    };
    public List<? extends ClassStageBean> classStages = new ArrayList<>();
    public final CallbackDispatcher itemClickListener = new CallbackDispatcher(9, this);
    public final RecyclerAdapter.OnItemLongClickListener itemLongClickListener = new RecyclerAdapter.OnItemLongClickListener() {
        @Override
        public final boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
            // 长按进入编辑模式并选中当前条目
            if (!editMode) {
                toggleEditMode();
                PlayRecordAdapter recordAdapter = adapter;
                ((PlayRecordBean.RecordDetailBean) recordAdapter.getItem(position)).setSelected(Boolean.TRUE);
                // Redraws the list so the row just marked selected shows in edit mode.
                recordAdapter.notifyDataSetChanged();
            }
            // Returns true in every case, so the long press is consumed even when edit mode is
            // already on and nothing changes.
            return true;
        }
    };

    /**
     * TRUE replaces the list, FALSE appends the next page, and null (the first load) appends
     * without finishing either the refresh or the load-more animation. When no user is logged in
     * it sends nothing and the layout keeps its current page.
     */
    public final void fetchData(final Boolean refresh) {
        if (UserSession.isLoggedIn()) {
            EasyHttp.post(this).api((new CollectListApi()).setPage(this.page).setPageSize(this.pageSize)).request(new OnHttpListener<HttpData<PlayRecordBean>>() {
                @Override
                public final void onHttpSuccess(HttpData<PlayRecordBean> result) {
                    // Clearing waits for success, so a failed refresh keeps the old items on
                    // screen.
                    if (Boolean.TRUE.equals(refresh)) {
                        adapter.clearItems();
                        binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_play_record_nochoose), null, null, null);
                    }

                    PlayRecordBean recordBean = (PlayRecordBean) ((HttpData) result).getData();
                    // A null body or null list appends nothing, and the emptiness check below then
                    // judges the adapter as it stands.
                    if (recordBean != null) {
                        List tempRecordList = recordBean.getList();
                        if (tempRecordList != null) {
                            adapter.appendItems(tempRecordList);
                        }
                    }

                    boolean noData;
                    // noData is true when the adapter list is null or empty; the break skips the
                    // final assignment when items exist.
                    emptyCheck:
                    {
                        List itemList = adapter.dataList;
                        if (itemList != null) {
                            boolean listEmpty;
                            if (itemList.isEmpty()) {
                                listEmpty = true;
                            } else {
                                listEmpty = false;
                            }

                            if (!listEmpty) {
                                noData = false;
                                break emptyCheck;
                            }
                        }

                        noData = true;
                    }

                    // noData describes the whole adapter, not this response, so a load more that
                    // returns zero rows still shows content when earlier pages exist.
                    if (noData) {
                        commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true, true, "我的收藏", false, null);
                        if (Boolean.TRUE.equals(refresh)) {
                            binding.refreshLayout.finishRefresh();
                        } else if (Boolean.FALSE.equals(refresh)) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    } else {
                        commonLayout.showContent();
                        PlayRecordBean pageBean = (PlayRecordBean) ((HttpData) result).getData();
                        Integer total;
                        if (pageBean != null) {
                            total = pageBean.getTotal();
                        } else {
                            total = null;
                        }

                        // More pages remain only while the server total exceeds the loaded count:
                        // total 40 with 30 loaded enables load more, while total 30 with 30
                        // loaded, or a null total counted as 0, disables it.
                        if ((total == null ? 0 : total.intValue()) > adapter.getDataSize()) {
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            binding.refreshLayout.setNoMoreData(true);
                        }

                        if (Boolean.TRUE.equals(refresh)) {
                            binding.refreshLayout.finishRefresh();
                        } else if (Boolean.FALSE.equals(refresh)) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                }

                @Override
                public final void onHttpFail(Exception e) {
                    // A NetworkException shows the no-network page; any other failure shows the
                    // same empty page as an empty result. The toast shows in both cases.
                    if (e instanceof NetworkException) {
                        commonLayout.showNoNet("我的收藏", true, true);
                    } else {
                        commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", true, true, "我的收藏", false, null);
                    }

                    Toaster.show("请求失败");
                    if (Boolean.TRUE.equals(refresh)) {
                        binding.refreshLayout.finishRefresh();
                    } else if (Boolean.FALSE.equals(refresh)) {
                        // Undoes the increment from onLoadMore so the next attempt requests the
                        // same page again.
                        page--;
                        binding.refreshLayout.finishLoadMore();
                    }

                }
            });
        }

    }

    /**
     * Flips edit mode, mirrors it into the adapter, shows or hides the bottom edit bar and swaps
     * the title button between its cancel and edit texts.
     */
    public final void toggleEditMode() {
        editMode = !editMode;
        PlayRecordAdapter cAdapter = this.adapter;
        cAdapter.editMode = editMode;
        cAdapter.notifyDataSetChanged();
        if (editMode) {
            binding.editLayout.setVisibility(View.VISIBLE);
            binding.titleBar.recordText.setText("取消");
        } else {
            binding.editLayout.setVisibility(View.GONE);
            binding.titleBar.recordText.setText("编辑");
            // Leaving edit mode clears every selected flag so the next entry starts with nothing
            // chosen; setItems is then handed the same list.
            List itemList = cAdapter.dataList;
            if (itemList != null) {
                Iterator iterator = itemList.iterator();

                while (iterator.hasNext()) {
                    PlayRecordBean.RecordDetailBean item = (PlayRecordBean.RecordDetailBean) iterator.next();
                    item.setSelected(false);
                }
            }

            cAdapter.setItems(itemList);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        AudioPlayWindowEventBean bean;
        String eventName;
        // The float view is shown only when media is set, the player is ready and back play is
        // enabled; in every other case a hide event is posted.
        if (AudioPlayer.media != null && AudioPlayer.isReady() && AudioPlayer.isBackPlayEnabled()) {
            if (AudioPlayFloatWindowService.Companion.getNeedsWindowAttach()) {
                // When the service still needs its window attached, the helper gets the connection
                // and the method returns without posting; the event is left to
                // FloatWindowServiceConnection.onServiceConnected if the helper binds it.
                AudioPlayFloatWindowService.FloatPermissionHelper.requestFloatPermission(
                        this,
                        floatWindowServiceConnection
                );
                return;
            }
            bean = new AudioPlayWindowEventBean();
            // Same choice as FloatWindowServiceConnection: arrowVisible picks the large view,
            // otherwise the small view without animation.
            eventName = AudioFloatView.arrowVisible ? "large_float_view" : "small_float_view_no_animate";
        } else {
            bean = new AudioPlayWindowEventBean();
            eventName = "hide_float_view";
        }
        bean.setEventName(eventName);
        EventBus.getDefault().post(bean);
    }

    /**
     * Flips allSelected, swaps the select-all icon to match, and sets every loaded item's selected
     * flag to the new value.
     */
    public final void toggleSelectAll() {
        allSelected = !allSelected;
        if (allSelected) {
            binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_play_record_choose), null, null, null);
        } else {
            binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_play_record_nochoose), null, null, null);
        }

        List itemList = adapter.dataList;
        if (itemList != null) {
            Iterator iterator = itemList.iterator();

            while (iterator.hasNext()) {
                PlayRecordBean.RecordDetailBean item = (PlayRecordBean.RecordDetailBean) iterator.next();
                item.setSelected(allSelected);
            }
        }

        adapter.setItems(itemList);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection is created here, after the service start, so it exists before onResume or
        // onActivityResult pass it to the helper.
        Intent intent = new Intent((Context) this, AudioPlayFloatWindowService.class);
        startService(intent);
        this.floatWindowServiceConnection = new FloatWindowServiceConnection();
    }

    @Override
    public final int getLayoutId() {
        return DEFAULT_ZERO;
    }

    @Override
    public final void initView() {
        this.binding = PlayRecordBinding.inflate(this.getLayoutInflater());
        LinearLayout root = this.binding.rootLayout;

        // The CommonLayout wrapper around the binding root becomes the content view, so its show
        // methods swap the whole screen. Of the four callbacks only toLogin acts, opening
        // PhoneLoginActivity.
        this.commonLayout = CommonLayout.Wrapper.wrap(root, new ErrorPageCallback() {
            @Override
            public final void customAction() {
            }

            @Override
            public final void toConnectNet() {
            }

            @Override
            public final void toLogin() {
                startActivity(new Intent((Context) MineCollectActivity.this, PhoneLoginActivity.class));
            }

            @Override
            public final void toRetry() {
            }
        });
        // The loading page stays until the login check or a fetch result replaces it.
        commonLayout.showLoading("", false, false, -1);
        setContentView((View) this.commonLayout);
        ImmersionBar.setTitleBar(this, this.binding.titleBar.rootLayout);
        this.binding.titleBar.titleText.setText("我的收藏");
        this.binding.titleBar.recordText.setVisibility(View.VISIBLE);
        this.binding.titleBar.recordText.setText("编辑");
        this.binding.titleBar.backButton.setOnClickListener(new ClickRouter(14, this));
        this.binding.titleBar.recordText.setOnClickListener(new ClickDispatcher(17, this));
        this.binding.selectAllText.setOnClickListener(new ActionClickListener(21, this));
        this.binding.deleteText.setOnClickListener(new app.ui.ClickDispatcher(20, this));
        // When logged out, the not-login page shows and the method returns before the refresh
        // layout, listeners and adapter are attached; fetchData from initData then sends nothing.
        if (!UserSession.isLoggedIn()) {
            this.commonLayout.showNotLogin("我的收藏", true, true, -1);
            return;
        }
        this.binding.refreshLayout.setRefreshHeader(new LoadingHeaderView((Context) this));
        this.binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView((Context) this));
        this.binding.refreshLayout.setOnRefreshLoadMoreListener(this.refreshListener);
        PlayRecordAdapter recordAdapter = this.adapter;
        recordAdapter.setOnItemClickListener(this.itemClickListener);
        recordAdapter.setOnItemLongClickListener(this.itemLongClickListener);
        this.binding.recordList.setAdapter(recordAdapter);
    }

    @Override
    public final void initData() {
        // null marks the first load: items are appended to the empty adapter and neither finish
        // method is called.
        this.fetchData((Boolean) null);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a result with request code 10001 the helper gets the same connection, so a
        // successful bind posts the float-view event as in onResume.
        if (requestCode == 10001) {
            AudioPlayFloatWindowService.FloatPermissionHelper.bindIfOverlayAllowed(this, this.floatWindowServiceConnection);
        }

    }

    @Override
    public final BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void hideKeyboard(View v) {
        // The keyboard helpers forward unchanged to BaseMvpView's default methods.
        BaseMvpView.super.hideKeyboard(v);
    }

    @Override
    public void showKeyboard(View v) {
        BaseMvpView.super.showKeyboard(v);
    }

    @Override
    public void toggleSoftInput(View v) {
        BaseMvpView.super.toggleSoftInput(v);
    }

}
