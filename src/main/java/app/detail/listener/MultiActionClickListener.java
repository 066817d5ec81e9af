/*
 * Routes one click to one of seven actions on video screens, chosen by mode. The target (a player
 * view or an activity) and the payload object are fixed at construction, and onClick casts both to
 * the types the chosen branch needs. Modes 0 and 2 play the payload animation on a panel and hide
 * it. Mode 1 opens a person page for a user id. Mode 3 resets offline playback to 1.0x and closes
 * a dialog. Mode 4, mode 5 and every other value hide player overlays and start playback through
 * the payload callback. A target or payload of the wrong type fails only at click time, with a
 * ClassCastException.
 */
package app.detail.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import app.databinding.ActivityVideoDetailBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoOffLineBinding;
import app.player.PlaybackCallback;
import app.player.PlayListener;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.find.activity.VideoOffLineActivity;
import com.business.module.mine.activity.PersonActivity;
import com.business.video.VideoDetailPlayView;
import com.business.video.VideoFullScreenPlayView;
import kotlin.jvm.internal.Intrinsics;

// The mode decides how target and payload are interpreted.
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Cases exist for 0 to 5. Every other value, negatives included, falls to the default
     * full-screen branch.
     */
    public final int mode;
    /**
     * Cast per branch to VideoFullScreenPlayView, VideoDetailPlayView, VideoOffLineActivity,
     * VideoDetailActivityNew or VideoDetailActivity, so its runtime type must match the mode it is
     * paired with.
     */
    public final KeyEvent.Callback target;
    public final Object payload;

    /**
     * Arguments come in the order target, payload, mode; nothing reassigns the three final fields
     * afterwards.
     */
    public MultiActionClickListener(KeyEvent.Callback target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        KeyEvent.Callback callback = this.target;
        Object object = this.payload;
        switch (n) {
            default: {
                // Any mode outside 0 to 5 lands here. A target that is not a
                // VideoFullScreenPlayView throws ClassCastException before any view is changed.
                VideoFullScreenPlayView playView = (VideoFullScreenPlayView) callback;
                PlaybackCallback playbackCallback = (PlaybackCallback) object;
                // The casts let null through, so these checks are what reject a null target or
                // payload, with a NullPointerException that names the parameter, before any view
                // is touched.
                Intrinsics.checkNotNullParameter(playView, "this$0");
                Intrinsics.checkNotNullParameter(playbackCallback, "$listener");
                // Both views are optional and a null one is skipped.
                View floatingView = playView.llFloatingView;
                if (floatingView != null) {
                    floatingView.setVisibility(View.GONE);
                }
                View controls = playView.landscapeControls;
                if (controls != null) {
                    controls.setVisibility(View.VISIBLE);
                }
                // Playback is started last, after the floating view is hidden and the landscape
                // controls are shown.
                playbackCallback.onPlaybackStart();
                break;
            }
            case 5: {
                VideoDetailPlayView playView = (VideoDetailPlayView) callback;
                PlaybackCallback playbackCallback = (PlaybackCallback) object;
                Intrinsics.checkNotNullParameter(playView, "this$0");
                Intrinsics.checkNotNullParameter(playbackCallback, "$listener");
                // playerTime is set and the prompt hidden before the callback starts playback.
                playView.setPlayerTime(1L);
                playView.hideFloatingPrompt();
                playbackCallback.onPlaybackStart();
                break;
            }
            case 4: {
                VideoDetailPlayView playView = (VideoDetailPlayView) callback;
                PlayListener playListener = (PlayListener) object;
                Intrinsics.checkNotNullParameter(playView, "this$0");
                Intrinsics.checkNotNullParameter(playListener, "$listener");
                playView.hideFloatingPrompt();
                // Unlike mode 5, the payload is a PlayListener whose toPlay is called, and
                // playerTime is left unchanged.
                playListener.toPlay();
                break;
            }
            case 3: {
                VideoOffLineActivity videoOffLineActivity = (VideoOffLineActivity) callback;
                // Mode 3 casts the payload to AlertDialog. The speed is reset to 1.0 before the
                // dialog is dismissed, and an unset binding throws before either step.
                Dialog dialog = (AlertDialog) object;
                Intrinsics.checkNotNullParameter(videoOffLineActivity, "this$0");
                VideoOffLineBinding binding = videoOffLineActivity.binding;
                if (binding == null) {
                    // Kotlin lateinit behaviour: an unset binding throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewVideo.setSpeed(1.0f);
                dialog.dismiss();
                break;
            }
            case 2: {
                VideoDetailActivityNew videoDetailActivityNew = (VideoDetailActivityNew) callback;
                TranslateAnimation animation = (TranslateAnimation) object;
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(animation, "$mCancelAction");
                VideoDetailBinding videoDetailBinding = videoDetailActivityNew.binding;
                if (videoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The cancel layout plays the animation passed in as payload, then is hidden.
                videoDetailBinding.cancelLayout.startAnimation(animation);
                videoDetailBinding = videoDetailActivityNew.binding;
                if (videoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                videoDetailBinding.cancelLayout.setVisibility(View.GONE);
                break;
            }
            case 1: {
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) callback;
                HttpData httpData = (HttpData) object;
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(httpData, "$result");
                // Mode 1 opens PersonActivity. The uid is read from result data, then its focus
                // data bean, and stays null if either one is null.
                Intent intent = new Intent(videoDetailActivity.getContext(), PersonActivity.class);
                Integer uid = null;
                RecommendDetailBean detailBean = (RecommendDetailBean) httpData.getData();
                if (detailBean != null) {
                    FocusDataBean focusDataBean = detailBean.getFocusDataBean();
                    if (focusDataBean != null) {
                        uid = focusDataBean.getUid();
                    }
                }
                // An Integer argument selects the Serializable overload of putExtra, so a null uid
                // is stored under "uid" rather than unboxed.
                intent.putExtra("uid", uid);
                videoDetailActivity.startActivity(intent);
                break;
            }
            case 0: {
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) callback;
                TranslateAnimation animation = (TranslateAnimation) object;
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(animation, "$mCancelAction");
                ActivityVideoDetailBinding activityVideoDetailBinding = videoDetailActivity.binding;
                if (activityVideoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mode 0 does to llDetail of VideoDetailActivity what mode 2 does to cancelLayout
                // of VideoDetailActivityNew: start the payload animation, then set GONE.
                activityVideoDetailBinding.llDetail.startAnimation(animation);
                activityVideoDetailBinding = videoDetailActivity.binding;
                if (activityVideoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityVideoDetailBinding.llDetail.setVisibility(View.GONE);
            }
        }
    }
}
