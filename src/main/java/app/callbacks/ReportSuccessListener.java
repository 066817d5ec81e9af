/*
 * Shows a report-succeeded toast on success. On failure it shows the exception message, and
 * String.valueOf turns a missing message into the text null.
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class ReportSuccessListener implements OnHttpListener<HttpData<Object>> {
  @Override
  public void onHttpSuccess(HttpData<Object> result) {
    Toaster.show("举报成功");
  }

  @Override
  public void onHttpFail(Exception exception) {
    Toaster.show(String.valueOf(exception != null ? exception.getMessage() : null));
  }
}
