/*
 * Bridges a choice dialog to the log-off request. Only onFaile acts: it posts LogOffApi with app
 * type 1 on behalf of the cancel-account screen, and LogOffListener handles the reply, while
 * onChoice and onSuccess do nothing.
 */
package app.setting.listener;

import com.business.api.login.LogOffApi;
import com.business.module.mine.setting.CancelAccountActivity;
import com.hjq.http.EasyHttp;

import app.callback.ChoiceCallback;

public final class CancelAccountDialogListener implements ChoiceCallback {
    public final CancelAccountActivity activity;

    public CancelAccountDialogListener(CancelAccountActivity self) {
        this.activity = self;
    }

    public final void onChoice(int choice) {
    }

    public final void onSuccess() {
    }

    public final void onFaile() {
        CancelAccountActivity cancelAccountActivity = this.activity;
        EasyHttp.post(cancelAccountActivity).api(new LogOffApi().setApp_type(1)).request(new LogOffListener(cancelAccountActivity));
    }
}
