/*
 * Sends taps on the help-area entries of MineFragment to their screens, with the constructor's int
 * choosing the branch. Only the default branch checks UserSession, so the problem and
 * download-record screens open for signed-out users too.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.activity.DownloadRecordActivity;
import com.business.module.mine.activity.MineConcernActivity;
import com.business.module.mine.activity.ProblemActivity;

import kotlin.jvm.internal.Intrinsics;

import app.click.UserSession;

public final class HelpClickListener implements View.OnClickListener {
    /**
     * 0 opens ProblemActivity, 1 opens DownloadRecordActivity, and any other value opens
     * MineConcernActivity.
     */
    public final int id;
    public final MineFragment fragment;

    public HelpClickListener(MineFragment mineFragment, int i) {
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
                mineFragment.startActivity(new Intent(mineFragment.getContext(), ProblemActivity.class));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                mineFragment.startActivity(new Intent(mineFragment.getContext(), DownloadRecordActivity.class));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // Followed content needs an account, so a signed-out user gets the phone login
                // screen. The check runs on every click, so a later login takes effect without
                // rebuilding the listener.
                if (UserSession.isLoggedIn()) {
                    mineFragment.startActivity(new Intent(mineFragment.getContext(), MineConcernActivity.class));
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
        }
    }
}
