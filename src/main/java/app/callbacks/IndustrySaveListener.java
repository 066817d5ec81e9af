/*
 * Handles the reply to saving the chosen industry. Success toasts, closes IndustryActivity and
 * posts a ProfileUpdateEvent so listening screens can reload.
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.business.module.mine.activity.IndustryActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.event.ProfileUpdateEvent;
import org.greenrobot.eventbus.EventBus;

public final class IndustrySaveListener implements OnHttpListener<HttpData<Object>> {
    public final IndustryActivity activity;

    public IndustrySaveListener(IndustryActivity industryActivity) {
        this.activity = industryActivity;
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpSuccess(HttpData<Object> httpData) {
        Toaster.show("设置成功");
        // finish() only schedules the close, so the activity is still alive when the event is
        // posted.
        this.activity.finish();
        EventBus.getDefault().post(new ProfileUpdateEvent());
    }

    /**
     * On failure a toast is shown and the activity stays open.
     */
    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpFail(Exception e) {
        Toaster.show("设置失败");
    }
}
