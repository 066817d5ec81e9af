/*
 * Click handler for the person screen, with the action chosen by index. Index 0 opens
 * EditPersonalInfoActivity. Any other index opens MineConcernActivity, but only when the shown
 * profile is the session user's own.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.click.UserSession;

import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.MineConcernActivity;
import com.business.module.mine.activity.PersonActivity;

public final class PersonClickListener implements View.OnClickListener {
  public final int index;
  public final PersonActivity activity;

  @Override
  public void onClick(View v) {
    PersonActivity activity = this.activity;
    switch(this.index) {
      case 0:
        // This branch does not compare userId with the session user.
        activity.startActivity(new Intent(activity, EditPersonalInfoActivity.class));
        break;
      default:
        // Only the own profile opens the concern list
        if (activity.userId == UserSession.getUserId()) {
          activity.startActivity(new Intent(activity, MineConcernActivity.class));
        }
        break;
    }
  }

  /**
   * i picks the action, and every value other than 0 takes the default branch.
   */
  public PersonClickListener(PersonActivity activity, int i){
    this.index=i;
    this.activity=activity;
  }
}
