/*
 * Reacts to the three actions of the player overlay for one video page. The page fragment supplies
 * its binding, playType and courseBean, and the MediaBean supplies what to play. A play click
 * starts the try-play URL, and a retry click sends the user to login or to payment for the course.
 * A mobile-network confirmation chooses what to play from playType. The course id passed on is 0
 * whenever courseBean or its id is missing.
 */
package app.eclass;

import androidx.fragment.app.FragmentActivity;

import app.click.UserSession;
import app.databinding.VideoPlayBinding;
import app.video.player.PlayerOverlay;

import com.business.bean.FocusDataBean;
import com.business.bean.MediaBean;
import com.business.fragment.VideoPlayFragment;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.account.PayActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerActionCallback implements PlayerOverlay.PlayerActionListener {
    public final VideoPlayFragment fragment;
    public final MediaBean bean;

    @Override // app.video.player.PlayerOverlay.PlayerActionListener
    public final void onPlayClick() {
        WeakReference<FragmentActivity> weakReference = PlayerOverlay.activityRef;
        VideoPlayFragment videoPlayFragment = this.fragment;
        VideoPlayBinding videoPlayBinding = (VideoPlayBinding) videoPlayFragment.getBinding();
        int i = videoPlayFragment.playType;
        // The overlay status is refreshed for the current playType before playback is requested.
        PlayerOverlay.showPlayStatus(videoPlayBinding, i);
        MediaBean mediaBean = this.bean;
        String tryPlayUrl = mediaBean.getTryPlayUrl();
        // The try-play URL and the cover URL must be non-null. A null one throws before
        // playFromUrl is reached.
        Intrinsics.checkNotNullExpressionValue(tryPlayUrl, "getTryPlayUrl(...)");
        FocusDataBean focusDataBean = videoPlayFragment.courseBean;
        Integer cou_id = focusDataBean != null ? focusDataBean.getCou_id() : null;
        // A missing course bean or id becomes 0. For example, courseBean null gives playFromUrl(0,
        // tryPlayUrl, cover_url).
        int intValue = cou_id == null ? 0 : cou_id.intValue();
        String cover_url = mediaBean.getCover_url();
        Intrinsics.checkNotNullExpressionValue(cover_url, "getCover_url(...)");
        videoPlayFragment.playFromUrl(intValue, tryPlayUrl, cover_url);
    }

    @Override // app.video.player.PlayerOverlay.PlayerActionListener
    public final void onRetryClick() {
        boolean isLoggedIn = UserSession.isLoggedIn();
        VideoPlayFragment videoPlayFragment = this.fragment;
        // Without a session, the login screen opens and no payment screen is shown.
        if (!isLoggedIn) {
            PhoneLoginActivity.PhoneLoginLauncher.start(videoPlayFragment.requireActivity());
            return;
        }
        FocusDataBean focusDataBean = videoPlayFragment.courseBean;
        // Price, cover URL and title each fall back to an empty string when courseBean or the
        // value is null, so none of them reaches PayLauncher as null.
        String price = focusDataBean != null ? focusDataBean.getPrice() : null;
        if (price == null) {
            price = "";
        }
        FragmentActivity activity = videoPlayFragment.requireActivity();
        FocusDataBean focusDataBean2 = videoPlayFragment.courseBean;
        String coverUrl = focusDataBean2 != null ? focusDataBean2.getCou_cover_url() : null;
        if (coverUrl == null) {
            coverUrl = "";
        }
        FocusDataBean focusDataBean3 = videoPlayFragment.courseBean;
        String title = focusDataBean3 != null ? focusDataBean3.getCou_title() : null;
        if (title == null) {
            title = "";
        }
        FocusDataBean focusDataBean4 = videoPlayFragment.courseBean;
        Integer couId = focusDataBean4 != null ? focusDataBean4.getCou_id() : null;
        PayActivity.PayLauncher.start(activity, coverUrl, title, price, couId == null ? 0 : couId.intValue());
    }

    @Override // app.video.player.PlayerOverlay.PlayerActionListener
    public final void onMobileNetworkPlayClick() {
        VideoPlayFragment videoPlayFragment = this.fragment;
        // isLoading is set before any branch, so it stays true even for a playType that starts
        // nothing.
        videoPlayFragment.isLoading = true;
        int i = videoPlayFragment.playType;
        // playType 0 only refreshes the overlay status and makes no playback call here.
        if (i == 0) {
            WeakReference<FragmentActivity> weakReference = PlayerOverlay.activityRef;
            PlayerOverlay.showPlayStatus((VideoPlayBinding) videoPlayFragment.getBinding(), videoPlayFragment.playType);
        } else {
            MediaBean mediaBean = this.bean;
            // playType 1 plays the try-play URL the same way onPlayClick does.
            if (i == 1) {
                WeakReference<FragmentActivity> weakReference2 = PlayerOverlay.activityRef;
                PlayerOverlay.showPlayStatus((VideoPlayBinding) videoPlayFragment.getBinding(), videoPlayFragment.playType);
                String tryPlayUrl = mediaBean.getTryPlayUrl();
                Intrinsics.checkNotNullExpressionValue(tryPlayUrl, "getTryPlayUrl(...)");
                FocusDataBean focusDataBean = videoPlayFragment.courseBean;
                Integer cou_id = focusDataBean != null ? focusDataBean.getCou_id() : null;
                int intValue = cou_id != null ? cou_id.intValue() : 0;
                String cover_url = mediaBean.getCover_url();
                Intrinsics.checkNotNullExpressionValue(cover_url, "getCover_url(...)");
                videoPlayFragment.playFromUrl(intValue, tryPlayUrl, cover_url);
                return;
            }
            // playType 3 plays the MediaBean's video object through playVideo instead of a URL,
            // and a null video throws. Any other playType only leaves isLoading set.
            if (i == 3) {
                WeakReference<FragmentActivity> weakReference3 = PlayerOverlay.activityRef;
                PlayerOverlay.showPlayStatus((VideoPlayBinding) videoPlayFragment.getBinding(), videoPlayFragment.playType);
                MediaBean.VideoDTO video = mediaBean.getVideo();
                Intrinsics.checkNotNullExpressionValue(video, "getVideo(...)");
                FocusDataBean focusDataBean2 = videoPlayFragment.courseBean;
                Integer cou_id2 = focusDataBean2 != null ? focusDataBean2.getCou_id() : null;
                int intValue2 = cou_id2 != null ? cou_id2.intValue() : 0;
                String cover_url2 = mediaBean.getCover_url();
                Intrinsics.checkNotNullExpressionValue(cover_url2, "getCover_url(...)");
                videoPlayFragment.playVideo(video, intValue2, cover_url2);
            }
        }
    }

    public PlayerActionCallback(VideoPlayFragment videoPlayFragment, MediaBean mediaBean) {
        this.fragment = videoPlayFragment;
        this.bean = mediaBean;
    }
}
