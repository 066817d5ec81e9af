/*
 * Reports the result of the public-comment update as a toast. On failure the exception message, or
 * "null", follows the fixed text.
 */
package app.setting.listener;

import com.business.base.net.HttpData;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class PublicCommentUpdateListener implements OnHttpListener<HttpData<Object>> {
    public final void onHttpSuccess(HttpData<Object> obj) {
        Toaster.show("修改成功");
    }

    public final void onHttpFail(Exception exc) {
        Toaster.show("修改失败" + (exc != null ? exc.getMessage() : null));
    }
}
