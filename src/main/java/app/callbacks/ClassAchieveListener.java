/*
 * Writes three class counts from an AchieveClassBean response into their own TextViews on the
 * achievement screen: application, admission and graduation. Each count is converted with
 * String.valueOf, and a failed request toasts the exception message.
 */
package app.callbacks;

import app.databinding.AchievementBinding;

import com.business.base.net.HttpData;
import com.business.bean.AchieveClassBean;
import com.business.module.mine.activity.AchievementActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class ClassAchieveListener implements OnHttpListener<HttpData<AchieveClassBean>> {
  public final AchievementActivity activity;

  public ClassAchieveListener(AchievementActivity achievementActivity) {
    this.activity = achievementActivity;
  }

  @Override
  public void onHttpSuccess(HttpData<AchieveClassBean> result) {
    AchieveClassBean achieveClassBean;
    // Nothing is updated unless both the wrapper and its data are present, so the earlier values
    // stay on screen.
    if (result != null && (achieveClassBean = result.getData()) != null) {
      AchievementBinding achievementBinding = activity.binding;
      achievementBinding.applicationCountView.setText(String.valueOf(achieveClassBean.getApplication_count()));

      // Each view reads activity.binding again, but every read goes to the same field, so all
      // three views are filled from one bean in this order.
      AchievementBinding achievementBinding2 = activity.binding;
      achievementBinding2.admissionCountView.setText(String.valueOf(achieveClassBean.getAdmission_count()));

      AchievementBinding achievementBinding3 = activity.binding;
      achievementBinding3.graduationCountView.setText(String.valueOf(achieveClassBean.getGraduation_count()));
    }
  }

  @Override
  public void onHttpFail(Exception exception) {
    // A null exception passes a null message to the toast.
    Toaster.show(exception != null ? exception.getMessage() : null);
  }
}
