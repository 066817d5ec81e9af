/*
 * Click handler for TeletextDetailActivity; mode selects between toggling the collected state of
 * the item and opening the share dialog. Collecting requires login and calls collectItem or
 * uncollectItem for activity.couId, depending on isCollect. Sharing needs no login.
 */
package app.detail.listener;

import android.view.View;

import app.click.UserSession;
import app.collect.CollectHelper;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.TeletextShareListener;
import app.dialog.CommonDialogs;
import app.expert.ActionCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class TeletextCollectShareClickListener implements View.OnClickListener {
  // 0: collect or uncollect, otherwise: share
  public final int mode;
  public final TeletextDetailActivity activity;

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    TeletextDetailActivity activity = this.activity;
    switch (mode) {
      case 0:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!UserSession.isLoggedIn()) {
          PhoneLoginActivity.Companion.start(activity);
          return;
        }
        // An isCollect of 1 takes the uncollect path; null or any other value takes the collect
        // path.
        Integer collectState = activity.isCollect;
        if (collectState == null || collectState.intValue() != 1) {
          // The server result goes to ActionCallbacks or TeletextCollectCallback; this handler
          // does not change isCollect itself.
          CollectHelper.collectItem(
              activity.getContext(), activity.couId, new ActionCallbacks(3, activity));
          return;
        } else {
          CollectHelper.uncollectItem(
              activity.getContext(), activity.couId, new TeletextCollectCallback(activity));
          return;
        }
      // Any mode other than 0 opens the share dialog, with a TeletextShareListener bound to the
      // activity.
      default:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CommonDialogs.showShareVideoDialog(
            activity, 0, Boolean.FALSE, true, new TeletextShareListener(activity));
        return;
    }
  }

  public TeletextCollectShareClickListener(TeletextDetailActivity teletextDetailActivity, int mode) {
    this.mode = mode;
    this.activity = teletextDetailActivity;
  }
}
