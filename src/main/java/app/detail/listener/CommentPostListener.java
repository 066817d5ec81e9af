/*
 * Handles the server reply to posting a comment from VideoDetailActivityNew. On success it shows a
 * toast chosen by selectedPos, then dismisses the input popup, clears the field, resets
 * selectedPos to -1 and restores the hint, the same reset CommentPopupCallback performs on
 * failure. On failure it only shows the exception message.
 */
package app.detail.listener;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.base.net.HttpData;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPostListener implements OnHttpListener<HttpData<Object>> {
  public final VideoDetailActivityNew activity;

  public CommentPostListener(VideoDetailActivityNew videoDetailActivityNew) {
    this.activity = videoDetailActivityNew;
  }

  @Override // com.hjq.http.listener.OnHttpListener
  public final void onHttpSuccess(HttpData<Object> httpData) {
    // A selectedPos of -1 means no comment is being replied to, so the toast says the comment will
    // appear after review; any other value gives the reply toast.
    Toaster.show(this.activity.selectedPos == -1 ? "留言成功，审核通过后公开展示" : "回复成功");
    PopupWindow popupWindow = this.activity.popWiw;
    if (popupWindow == null) {
      Intrinsics.throwUninitializedPropertyAccessException("popWiw");
      throw null;
    }
    popupWindow.dismiss();
    TextView textView = this.activity.edt;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("edt");
      throw null;
    }
    textView.setText("");
    // This reset comes after the toast, because the toast choice reads selectedPos.
    this.activity.selectedPos = -1;
    TextView textView2 = this.activity.edt;
    if (textView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("edt");
      throw null;
    }
    textView2.setHint("写下我的想法…");
  }

  @Override // com.hjq.http.listener.OnHttpListener
  public final void onHttpFail(Exception exc) {
    String message;
    // A null exception or one without a message leaves message null, and String.valueOf then shows
    // the literal text "null".
    if (exc == null || (message = exc.getMessage()) == null) {
      message = null;
    }
    Toaster.show(String.valueOf(message));
  }
}
