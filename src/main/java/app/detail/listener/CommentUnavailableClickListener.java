/*
 * Click handler that only shows a toast saying comments on this content are not enabled.
 */
package app.detail.listener;

import android.view.View;

import com.hjq.toast.Toaster;

public final class CommentUnavailableClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    Toaster.show("内容留言功能未开启");
  }
}
