/*
 * Handles three clicks on VideoDetailActivityNew, chosen by mode. Mode 0 posts the edited comment
 * through EasyHttp. Mode 1 slides in menuLayout and any other mode slides in panelLayout, both
 * with the activity's shared slideInAnimation. The comment request is built from couId, model type
 * 2 and the trimmed editor text, and carries selectedPos as comId only when a position is
 * selected. CommentPostListener receives the response.
 */
package app.detail.listener;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import app.databinding.VideoDetailBinding;
import com.business.api.find.CreateCommentApi;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.hjq.http.EasyHttp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoDetailNewCommentClickListener implements View.OnClickListener {
    /**
     * 0 posts a comment, 1 shows the menu layout and any other value shows the panel layout.
     */
    public final int mode;
    public final VideoDetailActivityNew activity;

    public VideoDetailNewCommentClickListener(VideoDetailActivityNew videoDetailActivityNew, int n) {
        this.mode = n;
        this.activity = videoDetailActivityNew;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        VideoDetailActivityNew videoDetailActivityNew = this.activity;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                VideoDetailBinding videoDetailBinding = videoDetailActivityNew.binding;
                if (videoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This branch and mode 1 share the single slideInAnimation instance held by the
                // activity.
                TranslateAnimation animation = videoDetailActivityNew.slideInAnimation;
                videoDetailBinding.panelLayout.startAnimation(animation);
                videoDetailBinding = videoDetailActivityNew.binding;
                if (videoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                videoDetailBinding.panelLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                VideoDetailBinding videoDetailBinding = videoDetailActivityNew.binding;
                if (videoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TranslateAnimation animation = videoDetailActivityNew.slideInAnimation;
                videoDetailBinding.menuLayout.startAnimation(animation);
                videoDetailBinding = videoDetailActivityNew.binding;
                if (videoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                videoDetailBinding.menuLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                CreateCommentApi createCommentApi;
                // A selectedPos of -1 sends the request without setComId. Any other value, say 7,
                // is sent as comId 7.
                if (videoDetailActivityNew.selectedPos != -1) {
                    CreateCommentApi baseApi = new CreateCommentApi().setModelType(2).setModelId(videoDetailActivityNew.couId);
                    EditText editText = videoDetailActivityNew.edt;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edt");
                        throw null;
                    }
                    // Leading and trailing whitespace is trimmed; this branch sends whatever
                    // remains, an empty string included.
                    createCommentApi = baseApi.setContents(StringsKt.trim(editText.getText().toString()).toString()).setComId(videoDetailActivityNew.selectedPos);
                } else {
                    CreateCommentApi baseApi = new CreateCommentApi().setModelType(2).setModelId(videoDetailActivityNew.couId);
                    EditText editText = videoDetailActivityNew.edt;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edt");
                        throw null;
                    }
                    createCommentApi = baseApi.setContents(StringsKt.trim(editText.getText().toString()).toString());
                }
                // The activity is passed to EasyHttp.post, and CommentPostListener handles the
                // result.
                EasyHttp.post(videoDetailActivityNew).api(createCommentApi).request(new CommentPostListener(videoDetailActivityNew));
                break;
            }
        }
    }
}
