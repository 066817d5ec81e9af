/*
 * Handles the reply to saving a new avatar URL. Success posts a ProfileUpdateEvent without a
 * toast, and failure toasts the error, where a null exception shows as "null".
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.event.ProfileUpdateEvent;
import org.greenrobot.eventbus.EventBus;

public final class HeadUpdateListener implements OnHttpListener<HttpData<String>> {
    public HeadUpdateListener() {
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpSuccess(HttpData<String> httpData) {
        EventBus.getDefault().post(new ProfileUpdateEvent());
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpFail(Exception e) {
        Toaster.show("修改失败," + (e != null ? e.getMessage() : null));
    }
}
