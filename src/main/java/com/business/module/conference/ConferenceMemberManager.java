/*
 * Builds and shows a bottom-anchored dialog that lists conference members, and turns its clicks
 * into calls on the activity's ControllerListener. showMemberDialog inflates the layout, sizes the
 * list, and wires a ChatMemberAdapter. That adapter's per-row callbacks mute a user or close their
 * camera, looking the user up by row position. It then shows the dialog, resizes its window and
 * attaches the button listeners. The mute-all handlers write the shared static flag
 * AliRtcChatActivity.isSilence, forward the change to the listener, and then refresh every row.
 */
package com.business.module.conference;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eclass.ClickRouter;
import app.media.DimensionUtilsKt;
import app.phone.ScreenUtils;

import com.business.bean.ConferenceOnlineBean;
import com.business.module.conference.adapter.ChartUserBean;
import com.business.school.R;

import java.util.List;

/**
 * 会议成员管理工具类，负责展示参会成员弹窗和处理禁言/关闭视频操作。
 */
public final class ConferenceMemberManager {
    /**
     * Singleton handle, and the private constructor blocks other instances, although every member
     * used here is static.
     */
    public static final ConferenceMemberManager INSTANCE = new ConferenceMemberManager();

    public static void onCloseDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Sets the shared static flag before muting all remote users and redrawing the list.
     * TargetClickListener2 case 1 reaches this from the mute-all button.
     */
    public static void onMuteAllClick(AliRtcChatActivity.ControllerListener listener, ChatMemberAdapter adapter, View v) {
        AliRtcChatActivity.isSilence = true;
        listener.muteAllRemoteUser(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Mirror of onMuteAllClick with false: it clears the flag, unmutes all remote users and
     * redraws the list.
     */
    public static void onUnmuteAllClick(AliRtcChatActivity.ControllerListener listener, ChatMemberAdapter adapter, View v) {
        AliRtcChatActivity.isSilence = false;
        listener.muteAllRemoteUser(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * The row callbacks index lists by adapter position, so lists must stay in the same order as
     * the data given to the adapter. Positions are not range-checked here.
     */
    public static void showMemberDialog(final List<? extends ChartUserBean> lists, ConferenceOnlineBean conferenceInfo,
                                        AliRtcChatActivity activity, AliRtcChatActivity.ControllerListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.alert_dialog_from_bottom_conference_member, null);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        View tvSilence = dialogView.findViewById(R.id.tv_silence);
        View tvNoSilence = dialogView.findViewById(R.id.tv_no_silence);
        RecyclerView rvMember = dialogView.findViewById(R.id.rv_member);
        // RecyclerView 高度：屏幕高度减去固定的 45dp、60dp、96dp
        ViewGroup.LayoutParams params = rvMember.getLayoutParams();
        // Worked example: with a 2000 px screen at density 3, the subtraction is 201dp = 603 px,
        // which leaves a list 1397 px tall.
        params.height = ScreenUtils.getScreenHeight() - DimensionUtilsKt.dpToPx(45f) - DimensionUtilsKt.dpToPx(60f) - DimensionUtilsKt.dpToPx(96f);
        rvMember.setLayoutParams(params);
        rvMember.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        final ChatMemberAdapter adapter = new ChatMemberAdapter();
        adapter.setData(lists, conferenceInfo, uid -> {
            // rv item点击事件暂无处理
        }, new OnChatSingleItemClickListener() {
            @Override
            public void onAudioCLick(int position, boolean close) {
                if (close) {
                    listener.muteOneUser(lists.get(position).mUserId, true);
                } else {
                    listener.muteOneUser(lists.get(position).mUserId, false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onVideoClick(int position, boolean close) {
                if (close) {
                    listener.closeCamera(lists.get(position).mUserId, true);
                } else {
                    listener.closeCamera(lists.get(position).mUserId, false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rvMember.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        // Zero spacing on all four sides, so the inflated layout fills the dialog content area.
        dialog.setView(dialogView, 0, 0, 0, 0);
        dialog.setCancelable(true);
        dialog.show();
        // Window attributes are changed only after show(). The window becomes full width, screen
        // height minus 45dp, and pinned to the bottom.
        Window window = dialog.getWindow();
        // If getWindow returns null, each attribute write is skipped and setAttributes is never
        // called, so the dialog keeps its default size.
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            // With the 2000 px example, the window is 2000 - 135 = 1865 px tall. The list inside
            // it is a further 156dp (468 px) shorter.
            layoutParams.height = ScreenUtils.getScreenHeight() - DimensionUtilsKt.dpToPx(45f);
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        // Listeners are attached after show(). DialogClickListener with clickType 0 dismisses this
        // dialog through onCloseDialogClick.
        ivClose.setOnClickListener(new DialogClickListener(dialog, 0));
        tvSilence.setOnClickListener(new TargetClickListener2(1, listener, adapter));
        tvNoSilence.setOnClickListener(new ClickRouter(1, listener, adapter));
    }

    private ConferenceMemberManager() {
    }
}
