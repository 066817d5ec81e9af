/*
 * Handles the share dialog's choices for the video screen. Back-play toggles a stored preference,
 * and collect, complaint and download are forwarded to the fragment's playRecord handler when one
 * exists. Speed opens the speed dialog, and the two WeChat targets share the course as a web page.
 * The WeChat methods differ only in the target argument, 1 or 2. Cancel does nothing.
 */
package app.eclass;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import common.CommonUtils;
import com.business.bean.FocusDataBean;
import com.business.bean.MediaBean;
import com.business.bean.RecommendDetailBean;
import com.business.fragment.VideoPlayFragment;
import com.hjq.toast.Toaster;
import app.media.MmkvStore;
import app.player.AudioPlayer;
import app.dialog.CommonDialogs;
import app.wechat.WeChatShare;
import kotlin.jvm.internal.Intrinsics;

public final class VideoShareListener implements app.callback.ComplaintCallback {

    public final VideoPlayFragment fragment;

    public VideoShareListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackPlayChange() {
        MediaBean media = AudioPlayer.media;
        // The toast reports the new state. If back play was on, it reports back play closed and
        // stores false; if it was off, it reports it started and stores true.
        boolean isBackPlayEnabled = AudioPlayer.isBackPlayEnabled();
        String msg = isBackPlayEnabled ? "已关闭后台播放" : "已开始后台播放";
        Toaster.show(msg);
        // Only the stored flag under "support_audio_back_play" changes here, and this method
        // itself starts or stops no playback.
        MmkvStore.getInstance().putBoolean("support_audio_back_play", !isBackPlayEnabled);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onCollect(View view) {
        // playRecord may be null, and then collecting, complaining and downloading are ignored
        // without a message.
        ComplaintCallback handler = this.fragment.playRecord;
        if (handler != null) {
            // The cast requires the dialog to pass a LinearLayout, and any other view throws
            // ClassCastException.
            handler.attachView((LinearLayout) view);
        }
    }

    @Override
    public final void onComplaint() {
        ComplaintCallback handler = this.fragment.playRecord;
        if (handler != null) {
            handler.onComplaint();
        }
    }

    @Override
    public final void onDownLoad() {
        ComplaintCallback handler = this.fragment.playRecord;
        if (handler != null) {
            handler.onDetach();
        }
    }

    @Override
    public final void onSpeed() {
        VideoPlayFragment videoPlayFragment = this.fragment;
        Context requireContext = videoPlayFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The speed dialog picks the speed; VideoSpeedCallback then relabels it.
        CommonDialogs.showSpeedDialog(requireContext, new VideoSpeedCallback(videoPlayFragment));
    }

    @Override
    public final void onWeChat() {
        WeChatShare wxShare = WeChatShare.getInstance();
        VideoPlayFragment videoPlayFragment = this.fragment;
        FocusDataBean focusDataBean;
        Integer couId;
        RecommendDetailBean recommendDetailBean = videoPlayFragment.bean;
        // The title comes from the bean's focus data, and a missing bean, focus data or title
        // gives an empty title.
        String couTitle = (recommendDetailBean == null || (focusDataBean = recommendDetailBean.getFocusDataBean()) == null) ? null : focusDataBean.getCou_title();
        if (couTitle == null) {
            couTitle = "";
        }
        RecommendDetailBean recommendDetailBean2 = videoPlayFragment.bean;
        String colDescribeFilter = (recommendDetailBean2 == null || (focusDataBean = recommendDetailBean2.getFocusDataBean()) == null) ? null : focusDataBean.getCol_describe_filter();
        if (colDescribeFilter == null) {
            colDescribeFilter = "";
        }
        // The course id comes from courseBean, not bean. If courseBean or its id is missing, 0 is
        // used. Example: id 315 gives getCourseShareUrl("315"), and a missing id gives
        // getCourseShareUrl("0").
        FocusDataBean courseBean = videoPlayFragment.courseBean;
        String shareUrl = CommonUtils.getCourseShareUrl(
                String.valueOf((courseBean == null || (couId = courseBean.getCou_id()) == null) ? 0 : couId));
        wxShare.shareWebpage(couTitle, colDescribeFilter, shareUrl, 1);
    }

    @Override
    public final void onWechatCircle() {
        // Builds the title, description and link exactly as onWeChat does, with the same
        // empty-string and zero fallbacks.
        WeChatShare wxShare = WeChatShare.getInstance();
        VideoPlayFragment videoPlayFragment = this.fragment;
        FocusDataBean focusDataBean;
        Integer couId;
        RecommendDetailBean recommendDetailBean = videoPlayFragment.bean;
        String couTitle = (recommendDetailBean == null || (focusDataBean = recommendDetailBean.getFocusDataBean()) == null) ? null : focusDataBean.getCou_title();
        if (couTitle == null) {
            couTitle = "";
        }
        RecommendDetailBean recommendDetailBean2 = videoPlayFragment.bean;
        String colDescribeFilter = (recommendDetailBean2 == null || (focusDataBean = recommendDetailBean2.getFocusDataBean()) == null) ? null : focusDataBean.getCol_describe_filter();
        if (colDescribeFilter == null) {
            colDescribeFilter = "";
        }
        FocusDataBean courseBean = videoPlayFragment.courseBean;
        String shareUrl = CommonUtils.getCourseShareUrl(
                String.valueOf((courseBean == null || (couId = courseBean.getCou_id()) == null) ? 0 : couId));
        wxShare.shareWebpage(couTitle, colDescribeFilter, shareUrl, 2);
    }
}
