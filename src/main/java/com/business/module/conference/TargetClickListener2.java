/*
 * A companion to TargetClickListener that uses the same clickType dispatch with untyped target and
 * extra. Each case casts them to the types it expects, and a mismatch fails only on click. The
 * cases handle chat and member row clicks, the conference mute-all button, hiding the collection
 * and option panels, and HD download and 1.5x speed choices in dialogs. They also cover a
 * follow/unfollow toggle gated on login, a course-video dialog action, and, as the default,
 * generic RecyclerView item clicks adjusted for header rows.
 */
package com.business.module.conference;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.EasyViewHolder;
import app.click.UserSession;
import app.databinding.ActivityVideoDetailBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoOffLineBinding;
import app.dialog.CommonDialogs;

import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.MediaBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.conference.adapter.ChartUserBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.find.activity.VideoNewFollowCallback;
import com.business.module.find.activity.VideoOffLineActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;

// 按 clickType 分发到不同页面的点击处理
public final class TargetClickListener2 implements View.OnClickListener {

    /**
     * Chooses the case, and with it how target and extra are cast. Values outside 0 to 8 go to the
     * RecyclerView default.
     */
    public final int clickType;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View v) {
        Object extra = this.extra;
        Object target = this.target;
        switch (clickType) {
            case 0: {
                // Member-row click from the conference member list. It uses ChatMemberHolder here,
                // whereas TargetClickListener case 0 uses ChatHolder.
                ChatMemberHolder.handleItemClick((OnChatClickListener) target, (ChartUserBean) extra, v);
                return;
            }
            case 1: {
                // Used by showMemberDialog for the mute-all button, with the ControllerListener as
                // target and the member adapter as extra.
                ConferenceMemberManager.onMuteAllClick((AliRtcChatActivity.ControllerListener) target, (ChatMemberAdapter) extra, v);
                return;
            }
            case 2: {
                ChatAdapter.onItemClick((ChatAdapter) target, (ChartUserBean) extra, v);
                return;
            }
            case 3: {
                VideoDetailActivity activity = (VideoDetailActivity) target;
                TranslateAnimation cancelAction = (TranslateAnimation) extra;
                ActivityVideoDetailBinding activityVideoDetailBinding = activity.binding;
                // Hides the collection panel, whereas TargetClickListener cases 1 and 3 hide the
                // comment panel. The animation starts before the panel goes GONE.
                activityVideoDetailBinding.llCollection.startAnimation(cancelAction);
                ActivityVideoDetailBinding activityVideoDetailBinding2 = activity.binding;
                activityVideoDetailBinding2.llCollection.setVisibility(View.GONE);
                return;
            }
            case 4: {
                VideoDetailActivityNew vdan = (VideoDetailActivityNew) target;
                TranslateAnimation translateAnimation = (TranslateAnimation) extra;
                VideoDetailBinding videoDetailBinding = vdan.binding;
                // Same animate-then-hide order as case 3, applied to the option panel of the newer
                // video page.
                videoDetailBinding.optionPanel.startAnimation(translateAnimation);
                VideoDetailBinding videoDetailBinding2 = vdan.binding;
                videoDetailBinding2.optionPanel.setVisibility(View.GONE);
                return;
            }
            case 5: {
                VideoDetailActivityNew vdan2 = (VideoDetailActivityNew) target;
                Dialog mDialog = (AlertDialog) extra;
                MediaBean mediaBean = vdan2.mediaBean;
                // A null mediaBean skips the download but still dismisses the dialog. Quality code
                // 1 goes with the HD URL.
                if (mediaBean != null) {
                    String title = mediaBean.getTitle();
                    String cover_url = mediaBean.getCover_url();
                    String hd = mediaBean.getVideo().getHD();
                    vdan2.downloadVideo(1, title, cover_url, hd);
                }
                mDialog.dismiss();
                return;
            }
            case 6: {
                VideoDetailActivityNew vdan = (VideoDetailActivityNew) target;
                HttpData result = (HttpData) extra;
                // Logged-out users are sent to phone login with a clean-top launch, and no follow
                // action happens.
                if (!UserSession.isLoggedIn()) {
                    PhoneLoginActivity.Companion.lunchCleanTop(vdan);
                } else {
                    // If the user is already followed, a confirmation dialog is shown first, and
                    // VideoNewFollowCallback gets both the response and the page. Otherwise the
                    // follow request is sent at once.
                    if (vdan.isAttention) {
                        CommonDialogs.showConcernDialog((Activity) vdan.getContext(), "提示", "不再关注此人", "取消", "确定", new VideoNewFollowCallback(result, vdan));
                    } else {
                        // result.getData() is cast to RecommendDetailBean, and each step of the
                        // uid lookup is null-guarded.
                        RecommendDetailBean videoDetailBean = (RecommendDetailBean) result.getData();
                        Integer uid = null;
                        if (videoDetailBean != null) {
                            FocusDataBean focusDataBean = videoDetailBean.getFocusDataBean();
                            if (focusDataBean != null) {
                                uid = focusDataBean.getUid();
                            }
                        }
                        // For example, a missing bean or missing FocusDataBean leaves uid null, so
                        // followUser is called with 0.
                        VideoDetailActivityNew.followUser(vdan, uid == null ? 0 : uid.intValue());
                    }
                    return;
                }
                return;
            }
            case 7: {
                VideoOffLineActivity videoOffLineActivity = (VideoOffLineActivity) target;
                Dialog dialog = (AlertDialog) extra;
                VideoOffLineBinding videoOffLineBinding = videoOffLineActivity.binding;
                // Sets the offline player to 1.5x, then dismisses the speed dialog.
                videoOffLineBinding.viewVideo.setSpeed(1.5f);
                dialog.dismiss();
                return;
            }
            case 8: {
                CourseVideoDetailActivity.onDialogActionClick((CourseVideoDetailActivity) target, (AlertDialog) extra, v);
                return;
            }
            default: {
                // Generic item click for BaseRecyclerAdapter, with the adapter as target and the
                // clicked EasyViewHolder as extra.
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) target;
                RecyclerView.ViewHolder viewHolder = (EasyViewHolder) extra;
                // With no item listener registered, the click is ignored.
                if (adapter.onItemClickListener != null) {
                    // Converts the adapter position into a data index by removing header rows. For
                    // example, adapter position 3 with one header reports item 2.
                    int position = viewHolder.getAdapterPosition() - adapter.getHeaderCount();
                    BaseRecyclerAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                    listener.onItemClick(position);
                }
                return;
            }
        }
    }

    /**
     * Stores the dispatch values without checks, so a wrong type pairing shows up only on click.
     */
    public TargetClickListener2(int clickType, Object target, Object extra) {
        this.clickType = clickType;
        this.target = target;
        this.extra = extra;
    }
}
