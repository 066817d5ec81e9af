/*
 * Reports an HTTP request's outcome as a toast: a fixed success text, or the exception's message
 * on failure, shown as the text null when absent.
 */
package app.course.classes;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class ReportResultListener implements OnHttpListener<HttpData<?>> {

    @Override
    public final void onHttpFail(Exception e) {
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }

    @Override
    public final void onHttpSuccess(HttpData<?> result) {
        Toaster.show("举报成功");
    }
}
