/*
 * Handles two clicks on the teletext detail screen, chosen by type. Type 0 closes the comment
 * popup. Any other value opens comment input after checking login and whether comments are
 * enabled.
 */
package app.detail.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.click.UserSession;
import app.player.AudioPlayer;
import com.business.bean.MediaBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * 图文详情评论相关点击:
 * type 0-关闭弹窗 1-打开评论输入
 */
public final class TeletextCommentClickListener implements View.OnClickListener {

  public final int type;
  public final TeletextDetailActivity activity;

  public TeletextCommentClickListener(TeletextDetailActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The popup is dismissed only when the trimmed input is non-empty; with blank text the
        // click leaves it open.
        if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim((CharSequence) activity.edt.getText().toString()).toString())) {
          activity.popWiw.dismiss();
        }
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!UserSession.isLoggedIn()) {
          // A logged-out user is sent to phone login, and audio playback is paused.
          activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
          MediaBean media = AudioPlayer.media;
          AudioPlayer.pause();
        } else if (activity.commentStatus == 1) {
          activity.showCommentPop();
        } else {
          Toaster.show("留言功能未开启");
        }
        break;
      }
    }
  }
}
