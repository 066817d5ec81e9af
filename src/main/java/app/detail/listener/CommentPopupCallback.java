/*
 * Resets the comment input popup of VideoDetailActivityNew when the choice flow reports failure.
 * It dismisses the popup, clears the text, restores the default hint and sets selectedPos back to
 * -1. The choice and success callbacks do nothing.
 */
package app.detail.listener;

import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback.ChoiceCallback;
import com.business.module.find.activity.VideoDetailActivityNew;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPopupCallback implements ChoiceCallback {
  public final VideoDetailActivityNew activity;

  public CommentPopupCallback(VideoDetailActivityNew videoDetailActivityNew) {
    this.activity = videoDetailActivityNew;
  }

  @Override // callback.ChoiceCallback
  public final void onChoice(int comId) {}

  @Override // callback.ChoiceCallback
  public final void onSuccess() {}

  @Override // callback.ChoiceCallback
  public final void onFaile() {
    // popWiw and edt must already be set on the activity; if either is unset, the Kotlin helper
    // throws UninitializedPropertyAccessException before any reset happens.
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
    // -1 is the value CommentPostListener reads as no comment selected, so the next successful
    // post shows the new-comment toast.
    this.activity.selectedPos = -1;
    TextView textView2 = this.activity.edt;
    if (textView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("edt");
      throw null;
    }
    textView2.setHint("写下我的想法…");
  }
}
