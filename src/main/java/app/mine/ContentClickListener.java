/*
 * Routes taps on three entries of MineFragment to screens that need a signed-in user, with the int
 * given to the constructor choosing the branch so that one listener class serves several views.
 * Each branch asks UserSession.isLoggedIn() at click time, not at construction, and sends a
 * signed-out user to the phone login screen instead.
 */
package app.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.activity.ContributeActivity;
import com.business.module.mine.activity.MineClassActivity;
import com.business.module.mine.activity.MineOrderActivity;

import kotlin.jvm.internal.Intrinsics;

import app.click.UserSession;

public final class ContentClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 opens ContributeActivity, 1 opens MineOrderActivity, and any other value,
     * negative or large, falls to the default branch and opens MineClassActivity.
     */
    public final int id;
    public final MineFragment fragment;

    public ContentClickListener(MineFragment mineFragment, int i) {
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
                if (UserSession.isLoggedIn()) {
                    // This screen is started through the host activity rather than the fragment.
                    // The start call runs only when getActivity() returned non-null; otherwise the
                    // click does nothing.
                    Activity activity = mineFragment.getActivity();
                    Intent intent = new Intent(activity, ContributeActivity.class);
                    if (activity != null) {
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    mineFragment.startActivity(new Intent(mineFragment.getContext(), MineOrderActivity.class));
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    mineFragment.startActivity(new Intent(mineFragment.getContext(), MineClassActivity.class));
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
        }
    }
}
