/*
 * Shows the result of a filed complaint as a toast: a fixed success text, or the exception's
 * message, which turns into the text "null" when there is none.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

/**
 * 评论投诉回调
 */
public final class ComplaintHttpListener implements OnHttpListener<HttpData> {

  @Override
  public final void onHttpSuccess(HttpData httpData) {
    Toaster.show("举报成功");
  }

  @Override
  public final void onHttpFail(Exception e) {
    Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
  }
}
