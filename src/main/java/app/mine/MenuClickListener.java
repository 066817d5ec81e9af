/*
 * Handles taps on the menu entries of MineFragment, choosing a destination by the int given to the
 * constructor. One entry opens login directly, and the message entry also hands over the
 * fragment's noticeCount. The play-record and collection entries need a signed-in user and fall
 * back to the phone login screen otherwise.
 */
package app.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.business.bean.NoticeCountBean;
import com.business.module.chat.activity.MessageActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.activity.MineCollectActivity;
import com.business.module.mine.activity.PlayRecordActivity;

import kotlin.jvm.internal.Intrinsics;

import app.click.UserSession;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 opens PhoneLoginActivity, 1 opens MessageActivity, 2 opens PlayRecordActivity, and any
     * other value opens MineCollectActivity.
     */
    public final int id;
    public final MineFragment fragment;

    public MenuClickListener(MineFragment mineFragment, int i) {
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
                // There is no login check here, so the login screen opens whether or not a user is
                // signed in. It opens only when the fragment currently has a host activity.
                Intent intent = new Intent(mineFragment.getContext(), PhoneLoginActivity.class);
                Context activity = mineFragment.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    Activity activity = mineFragment.getActivity();
                    // NoticeCountListener fills noticeCount after a successful request. If it is
                    // null at click time, the following check throws NullPointerException instead
                    // of opening the message screen.
                    NoticeCountBean noticeCountBean = mineFragment.noticeCount;
                    Intrinsics.checkNotNullParameter(noticeCountBean, "noticeCountBean");
                    Intent intent = new Intent(activity, MessageActivity.class);
                    // The bean travels as an intent extra under the key "noticeCountBean", and
                    // that key string is what the receiving screen reads it by.
                    intent.putExtra("noticeCountBean", noticeCountBean);
                    if (activity != null) {
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    mineFragment.startActivity(new Intent(mineFragment.getContext(), PlayRecordActivity.class));
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    mineFragment.startActivity(new Intent(mineFragment.getContext(), MineCollectActivity.class));
                    return;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(mineFragment.getActivity());
                return;
            }
        }
    }
}
