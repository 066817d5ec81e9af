/*
 * Handles two settings rows by position: 0 opens privacy settings and any other value checks for
 * an app update. The update check makes no request. It reuses HomeActivity.latestUpdate, which
 * UpdateCheckListener fills, and shows either the update dialog or a toast.
 */
package app.setting.listener;

import android.content.Intent;

import com.business.api.UpdateApi;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.mine.setting.PrivateSettingActivity;
import com.business.module.mine.setting.SettingActivity;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * 隐私设置或更新监听器
 *
 */
public final class SettingPrivacyOrUpdateClickListener implements android.view.View.OnClickListener {

    public final int position;
    public final SettingActivity activity;

    public SettingPrivacyOrUpdateClickListener(SettingActivity act, int pos) {
        this.position = pos;
        this.activity = act;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (position) {
            case 0:
                // 隐私设置
                Intrinsics.checkNotNullParameter(activity, "");
                activity.startActivity(new Intent(activity, PrivateSettingActivity.class));
                break;
            default:
                // 检查更新
                Intrinsics.checkNotNullParameter(activity, "");
                UpdateApi.Bean latest = HomeActivity.latestUpdate;
                // With no cached update data or no version number, the empty string is passed, the
                // same substitution UpdateCheckListener makes; before any reply has been cached,
                // the answer comes from hasNewVersion("").
                String versionNum = latest != null ? latest.getVersion_num() : null;
                if (HomeActivity.UpdateHelper.hasNewVersion(versionNum != null ? versionNum : "")) {
                    HomeActivity.UpdateHelper.showUpdateDialog(activity);
                } else {
                    Toaster.show("当前已是最新版本");
                }
                break;
        }
    }
}
