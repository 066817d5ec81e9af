/*
 * Sends the public-comment switch state to the server on every change: checked becomes 1,
 * unchecked becomes 2. PublicCommentUpdateListener only shows a toast, so the switch keeps its new
 * position even when the request fails.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import com.business.api.mine.UpdateInfoApi;
import com.business.module.mine.setting.PrivateSettingActivity;
import com.hjq.http.EasyHttp;

public final class PublicCommentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivateSettingActivity activity;

    public PublicCommentSwitchListener(PrivateSettingActivity self) {
        this.activity = self;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = isChecked ? 1 : 2;
        EasyHttp.post(this.activity).api(new UpdateInfoApi().setIs_public_comment(i)).request(new PublicCommentUpdateListener());
    }
}
