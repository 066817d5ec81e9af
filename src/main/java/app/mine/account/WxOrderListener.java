/*
 * Handles the WeChat charge reply for AccountActivity. The CreateWXOrderBean in a successful reply
 * goes, with the activity, to WechatPayHelper.payWithWechat, and a failure shows the exception
 * message.
 */
package app.mine.account;

import app.media.WechatPayHelper;

import com.business.base.net.HttpData;
import com.business.bean.CreateWXOrderBean;
import com.business.module.mine.account.AccountActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class WxOrderListener implements OnHttpListener<HttpData<CreateWXOrderBean>> {
    public final AccountActivity activity;

    public WxOrderListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<CreateWXOrderBean> httpData) {
        CreateWXOrderBean createWXOrderBean = httpData != null ? httpData.getData() : null;
        // A null reply or bean skips the payment without any message, so nothing visible happens.
        if (createWXOrderBean != null) {
            WechatPayHelper.payWithWechat(this.activity, createWXOrderBean);
        }
    }

    @Override
    public void onHttpFail(Exception exception) {
        Toaster.show((CharSequence)(exception != null ? exception.getMessage() : null));
    }
}
