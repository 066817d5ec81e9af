/*
 * Handles the reply to an Alipay charge request made from AccountActivity. A successful reply's
 * string goes, with the activity, to WechatPayHelper.payAsync, and a failure shows the exception
 * message as a toast.
 */
package app.mine.account;

import app.media.WechatPayHelper;

import com.business.base.net.HttpData;
import com.business.module.mine.account.AccountActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class AliOrderListener implements OnHttpListener<HttpData<String>> {
    public final AccountActivity activity;

    public AliOrderListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<String> httpData) {
        String s = httpData != null ? httpData.getData() : null;
        // A null reply or null data skips the payment silently, with no toast.
        if (s != null) {
            WechatPayHelper.payAsync(this.activity, s);
        }
    }

    @Override
    public void onHttpFail(Exception exception) {
        Toaster.show((CharSequence)(exception != null ? exception.getMessage() : null));
    }
}
