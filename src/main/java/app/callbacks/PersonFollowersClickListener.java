/*
 * Click handler for the person screen, with the action chosen by index. Index 0 opens the
 * followers list, but only on the user's own profile. Other indexes run the session check: a muted
 * notice for a restricted logged-in user, phone login for a guest.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.activity.MineFollowersActivity;
import com.business.module.mine.activity.PersonActivity;
import com.hjq.toast.Toaster;

import app.click.UserSession;

public final class PersonFollowersClickListener implements View.OnClickListener {
  public final int index;
  public final PersonActivity activity;
  public PersonFollowersClickListener(PersonActivity activity,int i){
    this.index=i;
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    PersonActivity activity = this.activity;
    switch (this.index){
      case 0:
        // Only the own profile opens the followers list
        if (activity.userId == UserSession.getUserId()) {
          activity.startActivity(new Intent(activity, MineFollowersActivity.class));
        }
        break;
      default:
        // A logged-in user without interdiction gets no action from this branch.
        if (UserSession.isLoggedIn()) {
          // Boolean.TRUE.equals counts a null flag as not restricted.
          if (Boolean.TRUE.equals(UserSession.userInfo.getIs_interdiction())) {
            Toaster.show("禁言状态，无权限操作");
          }
        } else {
          PhoneLoginActivity.Companion.start(activity);
        }
        break;
    }
  }
}
