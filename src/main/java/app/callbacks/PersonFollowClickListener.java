/*
 * Click handler for the person screen's follow controls, chosen by index. Index 0 toggles
 * following. A logged-in user who already follows must confirm in a dialog whose
 * PersonUnfollowCallback calls changeAttention. A user who does not yet follow calls
 * changeAttention at once. A guest is sent to login and audio playback stops. Other indexes run
 * the same session check as the sibling listeners.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.activity.PersonActivity;
import com.hjq.toast.Toaster;

import app.click.UserSession;
import app.player.AudioPlayer;
import app.dialog.CommonDialogs;

public final class PersonFollowClickListener implements View.OnClickListener {
  public final int index;
  public final PersonActivity activity;

  @Override
  public void onClick(View v) {
    PersonActivity activity = this.activity;
    switch (this.index){
      case 0:
        if (UserSession.isLoggedIn()) {
          // Unfollowing asks for confirmation first
          if (activity.isAttention) {
            // The activity's context is cast to Activity for the dialog, and the cancel and
            // confirm labels are passed in that order.
            CommonDialogs.showConcernDialog((Activity) activity.getContext(), "提示", "不再关注此人",
                "取消", "确定", new PersonUnfollowCallback(activity));
          } else {
            activity.changeAttention();
          }
        } else {
          // This branch opens login with a plain Intent, while the default branch uses
          // PhoneLoginActivity.Companion.start.
          activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
          AudioPlayer.stop();
        }
        break;
      default:
        if (UserSession.isLoggedIn()) {
          // A null flag counts as not restricted, and a logged-in user who is not restricted gets
          // no action.
          if (Boolean.TRUE.equals(UserSession.userInfo.getIs_interdiction())) {
            Toaster.show("禁言状态，无权限操作");
          }
        } else {
          PhoneLoginActivity.Companion.start(activity);
        }
        break;
    }
  }

  public PersonFollowClickListener(PersonActivity activity, int i){
    this.index=i;
    this.activity=activity;
  }
}
