/*
 * A single reusable click listener whose behaviour is chosen by clickType. In each case it casts
 * target and extra to the types that case expects, so a wrong pairing fails with
 * ClassCastException only when the view is clicked. The cases forward chat-row clicks and hide
 * comment or action panels with an animation. They also set playback speed or start a download and
 * then dismiss a dialog, open the service agreement page, or delegate to static handlers on the
 * course video and homework pages. Any clickType outside 0 to 8 falls through to the homework
 * handler.
 */
package com.business.module.conference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import app.databinding.ActivityVideoDetailBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoFullScreenBinding;

import com.business.bean.MediaBean;
import com.business.module.conference.adapter.ChartUserBean;
import com.business.module.expert.activity.DynamicDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.module.mine.setting.SettingActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.business.module.school.activity.ExerciseDoHomeWorkActivity;
import com.business.video.VideoFullScreenPlayView;

import kotlin.jvm.internal.Ref;

// 按 clickType 分发到不同页面的点击处理
public final class TargetClickListener implements View.OnClickListener {

    /**
     * Selects the case, and with it the concrete types of target and extra. Callers must pass the
     * pair that case casts to.
     */
    public final int clickType;
    /**
     * Usually the owning activity, adapter or chat listener; the exact type depends on clickType.
     */
    public final Object target;
    /**
     * Second argument for the case, such as a TranslateAnimation, an AlertDialog, a chat row bean
     * or a Kotlin ObjectRef.
     */
    public final Object extra;

    @Override
    public final void onClick(View v) {
        Object extra = this.extra;
        Object target = this.target;
        switch (clickType) {
            case 0: {
                ChatHolder.handleItemClick((OnChatClickListener) target, (ChartUserBean) extra, v);
                return;
            }
            case 1: {
                VideoDetailActivity activity = (VideoDetailActivity) target;
                // The panel's animation is started first, and only then is the panel set to GONE.
                TranslateAnimation cancelAction = (TranslateAnimation) extra;
                ActivityVideoDetailBinding activityVideoDetailBinding = activity.binding;
                activityVideoDetailBinding.flComment.startAnimation(cancelAction);
                ActivityVideoDetailBinding activityVideoDetailBinding2 = activity.binding;
                activityVideoDetailBinding2.flComment.setVisibility(View.GONE);
                return;
            }
            case 2: {
                VideoDetailActivity activity = (VideoDetailActivity) target;
                Dialog mDialog = (AlertDialog) extra;
                ActivityVideoDetailBinding activityVideoDetailBinding3 = activity.binding;
                // Switches playback to 1.25x before dismissing the dialog passed as extra.
                activityVideoDetailBinding3.viewVideo.setSpeed(1.25f);
                mDialog.dismiss();
                return;
            }
            case 3: {
                VideoDetailActivityNew vdan = (VideoDetailActivityNew) target;
                TranslateAnimation translateAnimation = (TranslateAnimation) extra;
                VideoDetailBinding videoDetailBinding = vdan.binding;
                videoDetailBinding.actionPanel.startAnimation(translateAnimation);
                VideoDetailBinding videoDetailBinding2 = vdan.binding;
                videoDetailBinding2.actionPanel.setVisibility(View.GONE);
                return;
            }
            case 4: {
                VideoDetailActivityNew vdan2 = (VideoDetailActivityNew) target;
                Dialog mDialog2 = (AlertDialog) extra;
                MediaBean mediaBean = vdan2.mediaBean;
                // With no mediaBean the download is skipped, but the dialog is still dismissed.
                // getVideo() itself is not null-checked.
                if (mediaBean != null) {
                    String title = mediaBean.getTitle();
                    String cover_url = mediaBean.getCover_url();
                    String sd = mediaBean.getVideo().getSD();
                    // Passes 2 with the SD URL. TargetClickListener2 case 5 passes 1 with the HD
                    // URL for the same download call.
                    vdan2.downloadVideo(2, title, cover_url, sd);
                }
                mDialog2.dismiss();
                return;
            }
            case 5: {
                VideoFullScreenActivity videoFullScreenActivity = (VideoFullScreenActivity) target;
                Dialog mDialog3 = (AlertDialog) extra;
                VideoFullScreenBinding videoFullScreenBinding = videoFullScreenActivity.binding;
                VideoFullScreenPlayView viewVideo = videoFullScreenBinding.viewVideo;
                // Sets the full-screen player back to speed 1.0, then dismisses the dialog.
                viewVideo.setPlaybackSpeed(true, 1.0f);
                mDialog3.dismiss();
                return;
            }
            case 6: {
                SettingActivity activity = (SettingActivity) target;
                // Kotlin's ObjectRef is the mutable holder for a captured local. element is read
                // at click time, so the URL opened is the value current when the user taps, not
                // when the listener was built.
                Ref.ObjectRef serviceAgreementUrl = (Ref.ObjectRef) extra;
                String url = (String) serviceAgreementUrl.element;
                Intent intent = new Intent(activity, DynamicDetailActivity.class);
                intent.putExtra("title", "用户服务协议");
                // Intent extra keys are case-sensitive, and this one is written as "Url" with a
                // capital U.
                intent.putExtra("Url", url);
                activity.startActivity(intent);
                return;
            }
            case 7: {
                CourseVideoDetailActivity.onCancelActionClick((CourseVideoDetailActivity) target, (TranslateAnimation) extra, v);
                return;
            }
            case 8: {
                CourseVideoDetailActivity.onDialogItemClick((CourseVideoDetailActivity) target, (AlertDialog) extra, v);
                return;
            }
            default: {
                // Default catches every clickType other than 0 to 8, so extra must be an ObjectRef
                // for the homework page.
                ExerciseDoHomeWorkActivity.onViewClick((ExerciseDoHomeWorkActivity) target, (Ref.ObjectRef) extra, v);
                return;
            }
        }
    }

    /**
     * No validation is done here; mismatched arguments surface only on click.
     */
    public TargetClickListener(int clickType, Object target, Object extra) {
        this.clickType = clickType;
        this.target = target;
        this.extra = extra;
    }
}
