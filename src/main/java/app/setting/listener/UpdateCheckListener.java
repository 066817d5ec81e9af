/*
 * Handles the version-check reply on the settings screen. It caches the reply's body in
 * HomeActivity.latestUpdate, where SettingPrivacyOrUpdateClickListener later reads it. It then
 * shows or hides the update dot using the same hasNewVersion test.
 */
package app.setting.listener;

import android.view.View;
import app.databinding.ActivitySettingBinding;
import com.business.api.UpdateApi;
import com.business.base.net.HttpData;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.mine.setting.SettingActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * 版本更新检查监听器
 *
 */
public final class UpdateCheckListener implements OnHttpListener<HttpData<UpdateApi.Bean>> {

    public final SettingActivity activity;

    public UpdateCheckListener(SettingActivity act) {
        this.activity = act;
    }

    @Override
    public void onHttpSuccess(HttpData<UpdateApi.Bean> result) {
        HttpData<UpdateApi.Bean> httpData = result;
        UpdateApi.Bean body = httpData != null ? httpData.getData() : null;
        // The body is stored even when null, so a reply without data clears any update cached
        // earlier.
        HomeActivity.latestUpdate = body;

        // 如果需要更新，显示更新标记
        String versionNum = body != null ? body.getVersion_num() : null;
        // A missing body or version number is tested as the empty string.
        boolean needUpdate = HomeActivity.UpdateHelper.hasNewVersion(versionNum != null ? versionNum : "");
        // Both branches set the dot, so it always reflects the latest successful reply rather than
        // keeping an earlier state.
        if (needUpdate) {
            ActivitySettingBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.viewUpdateDot.setVisibility(View.VISIBLE);
        } else {
            ActivitySettingBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.viewUpdateDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHttpFail(Exception exception) {
        String msg = exception != null ? exception.getMessage() : null;
        // On failure the cache and the dot are left as they were, and only the message is shown.
        Toaster.show(msg);
    }
}
