/*
 * Click handler for three controls of VideoDetailActivity, chosen by the position given at
 * construction. Position 0 slides the comment panel in. Position 1 posts the text in edt as a
 * comment or as a reply. Any other value sends a logged-out user to phone login or opens the
 * comment popup. Replies use lastIndex, which VideoReplyListener resets to -1 after a successful
 * post.
 */
package app.detail.listener;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.business.api.find.CreateCommentApi;
import com.business.bean.MediaBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.EasyHttp;

import app.click.UserSession;
import app.databinding.ActivityVideoDetailBinding;
import app.player.AudioPlayer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoDetailCommentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 have their own cases, and every other value
     * takes the login or popup branch.
     */
    public final int position;
    public final VideoDetailActivity activity;

    public VideoDetailCommentClickListener(VideoDetailActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = this.position;
        VideoDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityVideoDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TranslateAnimation animation = activity.slideInAnimation;
                // flComment plays slideInAnimation and is then made visible in the same click.
                View viewRoot2 = binding.flComment;
                viewRoot2.startAnimation(animation);
                ActivityVideoDetailBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.flComment.setVisibility(View.VISIBLE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A lastIndex of -1 builds a request with no comId. Any other value is sent as
                // comId, so lastIndex 42 posts with comId 42. In both cases the text is trimmed of
                // surrounding whitespace, the model type is 2 and the model id is couId.
                CreateCommentApi api = (activity.lastIndex != -1) ?
                        new CreateCommentApi().setModelType(2).setModelId(activity.couId).setContents(StringsKt.trim((CharSequence) activity.edt.getText().toString()).toString()).setComId(activity.lastIndex) :
                        new CreateCommentApi().setModelType(2).setModelId(activity.couId).setContents(StringsKt.trim((CharSequence) activity.edt.getText().toString()).toString());
                // VideoReplyListener picks its toast from lastIndex and resets it, so lastIndex
                // must not change before the reply arrives.
                EasyHttp.post(activity).api(api).request(new VideoReplyListener(activity));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A logged-out user is sent to PhoneLoginActivity and audio playback is paused,
                // and the comment popup is not shown.
                if (!UserSession.isLoggedIn()) {
                    Intent intent = new Intent(activity, PhoneLoginActivity.class);
                    activity.startActivity(intent);
                    MediaBean media = AudioPlayer.media;
                    AudioPlayer.pause();
                } else {
                    activity.showCommentPop();
                }
        }
    }
}
