/*
 * Click handler for the person screen, with the action chosen by index. Index 0 closes the
 * activity. Any other index checks the session: it toasts a muted notice for a logged-in user
 * under interdiction, or opens phone login when nobody is logged in.
 */
package app.callbacks;

import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.activity.PersonActivity;
import com.hjq.toast.Toaster;

import app.click.UserSession;

public final class PersonActionClickListener implements View.OnClickListener {
  public final int index;
  public final PersonActivity activity;

  public PersonActionClickListener(PersonActivity activity, int i){
    this.index=i;
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    PersonActivity activity = this.activity;
    switch (this.index){
      case 0:
        activity.finish();
        break;
      default:
        // A logged-in user without interdiction gets no action here.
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
