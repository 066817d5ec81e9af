/*
 * Handles the Alipay order reply for PayActivity. A non-null string in the reply goes, with the
 * activity, to WechatPayHelper.payAsync, and a failure shows the exception message.
 */
package app.mine.account;

import com.business.base.net.HttpData;
import com.business.module.mine.account.PayActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.media.WechatPayHelper;

public final class PayUrlListener implements OnHttpListener<HttpData<String>> {
    public final PayActivity activity;

    public PayUrlListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<String> httpData) {
        String s = httpData != null ? httpData.getData() : null;
        // A missing reply or string ends silently, with no toast.
        if (s != null) {
            WechatPayHelper.payAsync(this.activity, s);
        }
    }

    @Override
    public void onHttpFail(Exception exception) {
        Toaster.show((CharSequence)(exception != null ? exception.getMessage() : null));
    }
}
