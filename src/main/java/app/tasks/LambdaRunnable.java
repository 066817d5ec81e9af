package app.tasks;

import app.media.PayCallback;
import app.media.WechatPayHelper;

/**
 * Background task of WechatPayHelper.payAsync (kind 3): pays the signed order string of an Alipay
 * order. The payment SDK is not on the class path, so every payment answers unpaid: the helper's
 * callback, if any, gets onFailure on the main thread.
 */
public final class LambdaRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public LambdaRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WechatPayHelper.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PayCallback callback = WechatPayHelper.callback;
                if (callback != null) {
                    callback.onFailure("支付未完成");
                }
            }
        });
    }
}
