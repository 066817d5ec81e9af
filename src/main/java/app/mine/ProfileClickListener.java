/*
 * Handles taps on the profile area of MineFragment, with the constructor's int choosing the target
 * screen. Settings and enterprise authentication open for anyone. The account entry and
 * achievements need a signed-in user and send others to the phone login screen, and the account
 * entry also branches on the enterprise id of the current user.
 */
package app.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.account.AccountActivity;
import com.business.module.mine.account.ChangeAccountActivity;
import com.business.module.mine.activity.AchievementActivity;
import com.business.module.mine.activity.EntAuthenticationActivity;
import com.business.module.mine.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

import app.click.UserSession;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * 0 opens SettingActivity, 1 opens one of two account screens, 2 opens
     * EntAuthenticationActivity, and any other value opens AchievementActivity.
     */
    public final int id;
    public final MineFragment fragment;

    public ProfileClickListener(MineFragment mineFragment, int i) {
        this.id = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        MineFragment mineFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // There is no login check, so settings open whether or not UserSession reports a
                // signed-in user.
                mineFragment.startActivity(new Intent(mineFragment.getContext(), SettingActivity.class));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    // The id is read from UserSession.userInfo only after the login check has
                    // passed. Exactly 0 opens AccountActivity; null or any other value, say 15,
                    // opens ChangeAccountActivity.
                    Integer ent_id = UserSession.userInfo.getEnt_id();
                    if (ent_id == null || ent_id.intValue() != 0) {
                        mineFragment.startActivity(new Intent(mineFragment.getContext(), ChangeAccountActivity.class));
                        return;
                    } else {
                        mineFragment.startActivity(new Intent(mineFragment.getContext(), AccountActivity.class));
                        return;
                    }
                } else {
                    PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                    return;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                mineFragment.startActivity(new Intent(mineFragment.getContext(), EntAuthenticationActivity.class));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    // This screen is started through the host activity. When the fragment has
                    // none, getActivity() is null and the start call is skipped.
                    Activity activity = mineFragment.getActivity();
                    Intent intent = new Intent(activity, AchievementActivity.class);
                    if (activity != null) {
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
        }
    }
}
