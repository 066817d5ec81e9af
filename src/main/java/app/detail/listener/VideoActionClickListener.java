/*
 * One click listener class covers three controls of VideoDetailActivityNew, selected by type. Type
 * 0 closes the comment popup, asking first when the input holds text. Type 1 handles the cache
 * action, checking purchase state and the existing download status. Any other type opens the
 * comment popup for logged-in users, or sends others to phone login and pauses the shared audio
 * player. Every branch reads and writes the activity's fields directly.
 */
package app.detail.listener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.click.UserSession;
import app.dialog.CommonDialogs;
import app.player.AudioPlayer;
import app.player.MediaType;
import com.business.bean.MediaBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.hjq.toast.Toaster;
import download.DownloadCache;
import kotlin.jvm.internal.Intrinsics;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int type;
    public final VideoDetailActivityNew activity;

    public VideoActionClickListener(VideoDetailActivityNew videoDetailActivityNew, int type) {
        this.type = type;
        this.activity = videoDetailActivityNew;
    }

    @Override
    public final void onClick(View view) {
        VideoDetailActivityNew videoDetailActivityNew = this.activity;
        String str;
        switch (this.type) {
            case 0:
                int i = VideoDetailActivityNew.NONE;
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                EditText editText = videoDetailActivityNew.edt;
                // Non-empty input is routed to a confirm dialog whose callback decides whether to
                // close; empty input closes the popup at once.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                } else if (editText.getText().toString().length() > 0) {
                    // Ask before discarding typed text
                    CommonDialogs.showConcernDialog(videoDetailActivityNew, "", "是否退出内容编辑", "放弃编辑", "继续编辑", new CommentPopupCallback(videoDetailActivityNew));
                } else {
                    PopupWindow popupWindow = videoDetailActivityNew.popWiw;
                    if (popupWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popWiw");
                        throw null;
                    }
                    popupWindow.dismiss();
                    // Clears the selection to -1 and puts back the default hint after the popup is
                    // dismissed.
                    videoDetailActivityNew.selectedPos = -1;
                    TextView textView2 = videoDetailActivityNew.edt;
                    if (textView2 != null) {
                        textView2.setHint("写下我的想法…");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edt");
                        throw null;
                    }
                }
                return;
            case 1:
                int i2 = VideoDetailActivityNew.NONE;
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                // Unpaid content stops here with a purchase prompt, and no download status is
                // queried.
                if (!videoDetailActivityNew.canPlay) {
                    str = "购买后可使用此功能";
                } else {
                    // Status 0 and status 2 each end in a toast, 0 saying the content is already
                    // queued and 2 that caching is finished; any other status starts a download.
                    int status = DownloadCache.INSTANCE.getTaskStatus(videoDetailActivityNew.couId);
                    if (status != 0) {
                        if (status != 2) {
                            // Video content opens a choice dialog; every other media type
                            // downloads the getMP3128 audio url directly with download type 3.
                            if (videoDetailActivityNew.mediaType == MediaType.VIDEO) {
                                videoDetailActivityNew.showDownloadDialog();
                                return;
                            }
                            // A null mediaBean makes the click do nothing, and no toast is shown.
                            MediaBean mediaBean = videoDetailActivityNew.mediaBean;
                            if (mediaBean != null) {
                                String title = mediaBean.getTitle();
                                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                                String cover_url = mediaBean.getCover_url();
                                Intrinsics.checkNotNullExpressionValue(cover_url, "getCover_url(...)");
                                String str2 = mediaBean.getAudio().getMP3128();
                                Intrinsics.checkNotNullExpressionValue(str2, "getMP3128(...)");
                                videoDetailActivityNew.downloadVideo(3, title, cover_url, str2);
                            }
                            return;
                        }
                        str = "当前内容已缓存完成";
                    } else {
                        str = "当前内容已加入缓存";
                    }
                }
                Toaster.show(str);
                return;
            default:
                int i6 = VideoDetailActivityNew.NONE;
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                // Logged-out users are sent to PhoneLoginActivity and the shared AudioPlayer is
                // paused; the comment popup is not shown in that case.
                if (!UserSession.isLoggedIn()) {
                    videoDetailActivityNew.startActivity(new Intent(videoDetailActivityNew, PhoneLoginActivity.class));
                    MediaBean currentMedia = AudioPlayer.media;
                    AudioPlayer.pause();
                } else {
                    videoDetailActivityNew.showCommentPop();
                }
                return;
        }
    }
}
