/*
 * Handles a payment confirmation reply for PayActivity. Success shows a toast, closes the activity
 * and posts PaySuccessEvent; failure shows the exception message.
 */
package app.mine.account;

import com.business.base.net.HttpData;
import com.business.module.mine.account.PayActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.event.PaySuccessEvent;

public final class PaySuccessListener implements OnHttpListener<HttpData<?>> {
    public final PayActivity activity;

    public PaySuccessListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<?> httpData) {
        Toaster.show("支付成功");
        // finish is called before the event is posted, so subscribers receive PaySuccessEvent
        // while the activity is already closing.
        this.activity.finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaySuccessEvent());
    }

    @Override
    public void onHttpFail(Exception exception) {
        Toaster.show((CharSequence)(exception != null ? exception.getMessage() : null));
    }
}
