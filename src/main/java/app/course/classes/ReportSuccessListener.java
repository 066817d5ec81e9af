/*
 * Shows a toast for a complaint request: a fixed message on success, or the exception's message on
 * failure, which prints as the text null when absent.
 */
package app.course.classes;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class ReportSuccessListener implements OnHttpListener<HttpData<Object>> {

    @Override
    public final void onHttpSuccess(HttpData<Object> r) {
        Toaster.show("举报成功");
    }

    @Override
    public final void onHttpFail(Exception exception) {
        Toaster.show(String.valueOf(exception == null ? null : exception.getMessage()));
    }
}
