/*
 * Shows the offline download records stored as JSON under "download_info_str" in MmkvStore, lets
 * the user switch into an edit mode for selecting items, and keeps item statuses in step with
 * download events. initView inflates the layout, builds the binding from each required child,
 * wraps the content in a CommonLayout that starts in a loading state, wires the listeners and
 * shows storage usage. initData then calls fetchData, which parses the stored list into the
 * adapter and asks the server for refreshed image paths through ImageRefreshListener. Two
 * main-thread subscriber methods reload the whole list when a download finishes, or patch one
 * item's status on start, pause or fail and write the store back. binding and commonLayout are set
 * only in initView, and fetchData, toggleEditMode and showStorageInfo depend on them.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.SharedHelpers;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import common.CommonUtils;
import kotlin.collections.CollectionsKt;

import app.click.ActionClickListener;
import app.click.AppHolder;
import app.callbacks.DownloadItemRefresher;
import app.databinding.RefreshListBinding;
import app.databinding.TitleBarBinding;
import app.dispatch.CallbackDispatcher;
import app.eclass.ClickDispatcher;
import app.listener2.RecyclerAdapter;
import app.media.OkDownloadEventData;
import app.media.MmkvStore;
import app.ui.listener.ClickRouter;

import adapter.DownloadRecordAdapter;

import org.greenrobot.eventbus.Subscribe;

import com.business.api.school.RefreshImageApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

import download.DownloadItem;
import download.ListHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import com.gyf.immersionbar.ImmersionBar;

import event.DownloadFinishedEvent;

public final class DownloadRecordActivity extends AbsMvpActivity implements BaseMvpView {
    /**
     * Created in initView; fetchData throws an uninitialized-property exception if it is still
     * null, while toggleEditMode and showStorageInfo use it directly.
     */
    public RefreshListBinding binding;
    /**
     * Holds the list shown in the recycler view; its dataList is read, cleared of selections and
     * patched in place by the edit-mode and download-event code.
     */
    public final DownloadRecordAdapter adapter = new DownloadRecordAdapter(this);
    /**
     * Wraps the binding's content layout and becomes the content view; fetchData switches it
     * between the empty page and the content.
     */
    public CommonLayout commonLayout;
    /**
     * Flipped only by toggleEditMode; a long press enters edit mode only while this is false.
     */
    public boolean editMode;
    public boolean selectAll;
    public final ArrayList<Integer> pendingList = new ArrayList<>();


    // Item click handler for the record list
    public final CallbackDispatcher itemDecoration = new CallbackDispatcher(5,this);

    
    
    public static final int DEFAULT_INDEX = 0;


    /**
     * On a long press outside edit mode, switches into edit mode and preselects the pressed item
     * only when its status is 2. It returns true in every case, including when edit mode is
     * already on and nothing changes.
     */
    public final RecyclerAdapter.OnItemLongClickListener onItemLongClickListener = new RecyclerAdapter.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
            if (!editMode) {
                toggleEditMode();
                DownloadRecordAdapter downloadRecordAdapter = adapter;
                DownloadItem downloadItem = (DownloadItem) adapter.getItem(position);

                // Items with any other status are not preselected, though edit mode is still
                // entered.
                if (2 == downloadItem.status) {
                    ((DownloadItem) adapter.getItem(position)).selected = true;
                }

                // toggleEditMode has already redrawn the list; this second redraw shows the
                // selection just set.
                downloadRecordAdapter.notifyDataSetChanged();
            }

            return true;
        }
    };

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }


    /**
     * Loads the stored download list, clears each item's selection and collects its image path,
     * then shows either the empty page or the list. Only an explicit true clears the adapter first
     * and resets the select-all icon; null, as passed from initData, appends without clearing.
     * When any image paths were collected, a request for refreshed paths is posted and
     * ImageRefreshListener later updates the items of this same parsed holder.
     */
    public final void fetchData(Boolean fromRefresh) {
        // When nothing is stored the parse can yield null, which the holder null checks below
        // handle.
        final String decryptedData = MmkvStore.getInstance().getString("download_info_str", "");

        ListHolder holder = GsonFactory.getSingletonGson().fromJson(decryptedData, ListHolder.class);

        // Intrinsics.areEqual is used because the argument is a Boolean that may be null; false
        // and null both skip the clearing.
        if (Intrinsics.areEqual(fromRefresh, true)) {
            adapter.clearItems();

            RefreshListBinding binding = this.binding;
            if (binding == null) {

                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Resources resources = getResources();
            // Puts the unchosen drawable on the left side of secondText, so a refresh also resets
            // the select-all indicator.
            Drawable drawable = resources.getDrawable(R.drawable.mine_play_record_nochoose);
            binding.secondText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        }

        ArrayList<String> urls = new ArrayList<>();

        if (holder != null && holder.items != null) {
            for (DownloadItem item : holder.items) {

                // Every loaded item starts unselected, whatever was stored for it.
                item.selected = false;

                String imagePath = item.imagePath;


                // A null image path throws here, so every stored item must carry one.
                Intrinsics.checkNotNullExpressionValue(imagePath, "getImagePath(...)");
                urls.add(imagePath);

            }
        }

        // A missing holder, a missing list and an empty list all lead to the empty page.
        boolean hasItems = holder != null && holder.items != null && !holder.items.isEmpty();
        if (!hasItems) {
            CommonLayout commonLayout = this.commonLayout;
            if (commonLayout == null) {

                Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
            }
            commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "",
                    true, true, "离线缓存", false, null);
        } else {
            CommonLayout commonLayout = this.commonLayout;
            if (commonLayout == null) {

                Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
            }
            commonLayout.showContent();
            // Items are appended; the list is emptied beforehand only in the fromRefresh branch
            // above.
            adapter.appendItems(holder != null ? holder.items : null);
        }

        // urls is filled only from stored items, so no request is sent when there are none.
        if (!urls.isEmpty()) {
            PostRequest call = EasyHttp.post(this);
            // The paths go out in item order, and ImageRefreshListener maps the returned paths
            // back to items by that same index.
            String[] array = urls.toArray(new String[0]);
            RefreshImageApi api = new RefreshImageApi().setFile_url(array);
            call.api(api).request(new ImageRefreshListener(holder, this));
        }
    }

    @Override
    public final int getLayoutId() {
        // The content view is inflated and set in initView instead of through this id.
        return 0;
    }

    @Override
    public final void initView() {
        // Inflates the layout and looks up each required child in a fixed order, stopping at the
        // first one missing. When all are found it builds the binding, wraps its content in a
        // CommonLayout showing loading, makes that wrapper the content view, configures the title
        // bar, wires the click listeners and the adapter, and finally shows storage info.
        View inflate = getLayoutInflater().inflate(R.layout.activity_mine_download_record, null, false);
        // id always holds the id being looked up, so the exception at the end names the first view
        // that was missing.
        int id = R.id.ll_size_info;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_size_info);
        if (linearLayout != null) {
            id = R.id.rl_edit;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_edit);
            if (relativeLayout != null) {
                id = R.id.rv_record;
                WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_record);
                if (wrapRecyclerView != null) {
                    id = R.id.title_bar_view;
                    View title_bar_view = ViewBindings.findChildViewById(inflate, R.id.title_bar_view);
                    if (title_bar_view != null) {
                        // The included title bar is bound on its own and passed into the outer
                        // binding as its title bar.
                        TitleBarBinding bind = TitleBarBinding.bind(title_bar_view);
                        id = R.id.tv_available_size;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_available_size);
                        if (textView != null) {
                            id = R.id.tv_choose_all;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_choose_all);
                            if (textView2 != null) {
                                id = R.id.tv_delete;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_delete);
                                if (textView3 != null) {
                                    id = R.id.tv_use_size;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_use_size);
                                    if (textView4 != null) {
                                        this.binding = new RefreshListBinding((LinearLayout) inflate, linearLayout, relativeLayout, wrapRecyclerView, bind, textView, textView2, textView3, textView4);
                                        // CommonLayoutActions has only empty actions, so the
                                        // wrapper's error-page callbacks do nothing on this
                                        // screen.
                                        commonLayout = CommonLayout.Wrapper.wrap(binding.getContentLayout(), new CommonLayoutActions());
                                        // fetchData later replaces this loading state with either
                                        // the empty page or the content.
                                        commonLayout.showLoading("", false, false, -1);

                                        CommonLayout commonLayout = this.commonLayout;
                                        if (commonLayout == null) {

                                            Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                        }
                                        setContentView(commonLayout);
                                        // Lets ImmersionBar adjust the title bar's right container
                                        // for the status bar.
                                        ImmersionBar.setTitleBar(this, ((TitleBarBinding) binding.titleBar).rightContainer);

                                        ((TitleBarBinding) binding.titleBar).titleText.setText("离线缓存");
                                        ((TitleBarBinding) binding.titleBar).recordText.setVisibility(View.VISIBLE);
                                        ((TitleBarBinding) binding.titleBar).recordText.setText("编辑");

                                        ((TitleBarBinding) binding.titleBar).backButton.setOnClickListener(new ClickDispatcher(14, this));

                                        ((TitleBarBinding) binding.titleBar).recordText.setOnClickListener(new ActionClickListener(18, this));

                                        app.ui.ClickDispatcher clickListener = new app.ui.ClickDispatcher(15, this);
                                        binding.secondText.setOnClickListener(clickListener);
                                        ((TextView) binding.thirdView).setOnClickListener(new ClickRouter(10,this));


                                        DownloadRecordAdapter downloadRecordAdapter = adapter;
                                        // Short clicks go to itemDecoration and long clicks to the
                                        // listener above that enters edit mode.
                                        downloadRecordAdapter.setOnItemClickListener(itemDecoration);
                                        downloadRecordAdapter.setOnItemLongClickListener(onItemLongClickListener);
                                        ((WrapRecyclerView) binding.refreshView).setAdapter(adapter);


                                        // Storage info is shown once here; it is not refreshed by
                                        // fetchData or the download events.
                                        showStorageInfo();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Flips editMode and the adapter's selectMode together and redraws the list. Entering edit
     * mode shows listContainer, changes the title action text and hides bottomView; leaving
     * reverses these and clears every item's selection before giving the same list back to the
     * adapter.
     */
    public final void toggleEditMode() {
        editMode = !editMode;

        DownloadRecordAdapter downloadRecordAdapter = adapter;


        downloadRecordAdapter.selectMode = (editMode);

        DownloadRecordAdapter recordAdapter = adapter;


        recordAdapter.notifyDataSetChanged();

        if (editMode) {
            ((RelativeLayout) binding.listContainer).setVisibility(View.VISIBLE);
            ((TitleBarBinding) binding.titleBar).recordText.setText("取消");
            ((LinearLayout) binding.bottomView).setVisibility(View.GONE);

        } else {
            ((RelativeLayout) binding.listContainer).setVisibility(View.GONE);
            ((TitleBarBinding) binding.titleBar).recordText.setText("编辑");
            ((LinearLayout) binding.bottomView).setVisibility(View.VISIBLE);

            DownloadRecordAdapter downloadRecordAdapter1 = adapter;

            // When dataList is null the loop is skipped and null is passed on to setItems.
            List<DownloadItem> items = adapter.dataList;

            if (items != null) {
                for (DownloadItem item : items) {

                    item.selected = false;
                }
            }
            // setItems receives the same list object whose selections were just cleared.
            downloadRecordAdapter1.setItems(items);

        }
    }


    /**
     * Shows the free space of external storage in firstText and, when the app's external downloads
     * directory is available, its total size in headerView. headerView gets the used-space value
     * followed by the available-space label; the free-space value itself is in firstText.
     */
    public final void showStorageInfo() {
        ((LinearLayout) binding.bottomView).setVisibility(View.VISIBLE);
        long freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
        String formattedData = CommonUtils.formatSize(freeSpace);
        binding.firstText.setText(formattedData);

        AppHolder appHolder = AppHolder.getInstance();
        // The app-wide context from AppHolder, not this activity, is used to locate the directory.
        Context context = appHolder.context;


        File externalMediaDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and headerView then
        // keeps its previous text.
        if (externalMediaDir != null) {

            File file = new File(externalMediaDir.getAbsolutePath());

            long size = CommonUtils.getDirSize(file);
            StringBuilder sb = new StringBuilder();
            sb.append("已用空间").append(CommonUtils.formatSize(size));
            sb.append(" 可用空间");
            ((TextView) binding.headerView).setText(sb.toString());
        }

    }

    /**
     * A finished download reloads the whole list from the store with fromRefresh true, so the
     * adapter is cleared before the items are appended again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(DownloadFinishedEvent message) {
        Intrinsics.checkNotNullParameter(message, "message");
        fetchData(true);

    }


    /**
     * Runs on the main thread, so the list and the store are changed one event at a time. The
     * redraw is posted to the UI thread through DownloadItemRefresher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDownloadMessageEvent(OkDownloadEventData message) {

        Intrinsics.checkNotNullParameter(message, "message");
        // Only items already in the adapter are matched, so an event for a task that is not shown
        // changes nothing and leaves the store untouched.
        List<DownloadItem> items = adapter.dataList;

        if (items != null) {
            int index = 0;

            // 增强 for 循环
            for (Object itemObj : items) {
                // position is the adapter position of the current item. It is captured before the
                // increment, so the first item is 0.
                int position = index++;

                // 检查索引是否为负数（理论上不会发生）
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                DownloadItem item = (DownloadItem) itemObj;


                // For each adapter item whose taskId matches, the store is read again, the
                // matching stored entry is updated and swapped into the adapter, and the whole
                // list is written back.
                if (item.taskId == message.taskId) {


                    final String decryptedData = MmkvStore.getInstance().getString("download_info_str", "");

                    ListHolder holder = GsonFactory.getSingletonGson().fromJson(decryptedData, ListHolder.class);
                    List<DownloadItem> mediaInfoList = holder.items;

                    // Throws if the stored list is absent.
                    Intrinsics.checkNotNullExpressionValue(mediaInfoList, "getMediaInfoList(...)");
                    // 内部 for 循环
                    for (DownloadItem dto : mediaInfoList) {
                        if (dto.taskId == item.taskId) {
                            String eventName = message.event;

                            // Matches the event name exactly: FAIL sets status 1, PAUSE sets 3 and
                            // START sets 0. Any other name leaves the stored status as it is, but
                            // the entry is still swapped into the adapter and saved.
                            switch (eventName.hashCode()) {
                                case 2150174:
                                    if (eventName.equals("FAIL")) {
                                        dto.status = 1;
                                        break;
                                    }
                                    break;

                                case 75902422:
                                    if (eventName.equals("PAUSE")) {
                                        dto.status = 3;
                                        break;
                                    }
                                    break;

                                case 79219778:
                                    if (eventName.equals("START")) {
                                        dto.status = 0;
                                        break;
                                    }
                                    break;
                            }

                            List<DownloadItem> currentItems = adapter.dataList;
                            Intrinsics.checkNotNull(currentItems);
                            // The adapter entry at this position is swapped for the stored copy, so
                            // the adapter shows the updated status.
                            currentItems.set(position, dto);

                        }
                    }

                    // Posted after the inner loop, so the row at position is redrawn once for each
                    // matching adapter item.
                    runOnUiThread(new DownloadItemRefresher(this, position));

                    // The whole parsed holder, carrying the new status, is written back under the
                    // same key, so a later fetchData sees the change.
                    MmkvStore.getInstance().putString("download_info_str", GsonFactory.getSingletonGson().toJson(holder));

                }

            }
        }


    }


    /**
     * Clicks on this screen go through the listeners wired in initView; this callback and the
     * title-bar callbacks below are left empty.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLeftClick(View titleView) {

    }

    @Override
    public void onRightClick(View titleView) {
    }

    @Override
    public void onTitleClick(View titleView) {
    }

    /**
     * This method and the two keyboard methods after it only delegate to the base activity.
     */
    @Override
    public void toggleSoftInput(View targetView) {
        super.toggleSoftInput(targetView);
    }

    @Override
    public void showKeyboard(View targetView) {
        super.showKeyboard(targetView);
    }

    @Override
    public void hideKeyboard(View currentFocusView) {
        super.hideKeyboard(currentFocusView);
    }

    /**
     * Passes null so the first load appends to the adapter without clearing it or resetting the
     * select-all icon.
     */
    @Override
    public final void initData() {
        fetchData(null);

    }
}
