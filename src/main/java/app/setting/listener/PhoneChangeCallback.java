/*
 * Handles the reply to a request made from PhoneChangeActivity. On success it closes that screen
 * and opens PhoneChangeSecondActivity; on failure it shows the exception's message as a toast.
 */
package app.setting.listener;

import android.content.Intent;

import com.business.base.net.HttpData;
import com.business.module.mine.setting.PhoneChangeActivity;
import com.business.module.mine.setting.PhoneChangeSecondActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class PhoneChangeCallback implements OnHttpListener<HttpData<Object>> {
    public final PhoneChangeActivity activity;

    public PhoneChangeCallback(PhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Object> obj) {
        HttpData result = (HttpData) obj;
        PhoneChangeActivity activity = this.activity;
        // finish() only schedules the close, so startActivity can still use the same activity as
        // its Context right after.
        activity.finish();
        activity.startActivity(new Intent(activity, PhoneChangeSecondActivity.class));
    }

    @Override
    public final void onHttpFail(Exception e) {
        Toaster.show(e != null ? e.getMessage() : null);
    }
}
