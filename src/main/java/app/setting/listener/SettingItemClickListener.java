/*
 * Click handler for two settings rows, chosen by the position passed in: 0 opens account and
 * security, and any other value asks the user to confirm clearing the app cache. The account row
 * routes on the activity's loggedIn flag. The cache row hands a SettingCacheClearListener to the
 * confirmation dialog, and that listener runs the actual clearing.
 */
package app.setting.listener;

import android.app.Activity;
import android.content.Intent;

import app.dialog.CommonDialogs;
import app.player.AudioPlayer;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设置项点击监听器
 *
 */
public final class SettingItemClickListener implements android.view.View.OnClickListener {

    public final int position;
    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity act, int pos) {
        this.position = pos;
        this.activity = act;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (position) {
            case 0:
                // 帐号与安全
                Intrinsics.checkNotNullParameter(activity, "");
                if (activity.loggedIn) {
                    activity.startActivity(new Intent(activity, AccountSafeActivity.class));
                } else {
                    // Logged-out users are sent to PhoneLoginActivity instead, and audio playback
                    // is paused as that screen opens.
                    activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
                    AudioPlayer.pause();
                }
                break;
            default:
                // 清除缓存
                Intrinsics.checkNotNullParameter(activity, "");
                // The activity's context is cast to Activity for the dialog; the prompt tells the
                // user that video cache is not included.
                CommonDialogs.showConcernDialog((Activity) activity.getContext(), "", "是否清除APP缓存\n（不包含视频缓存）", "", "", new SettingCacheClearListener(activity));
                break;
        }
    }
}
