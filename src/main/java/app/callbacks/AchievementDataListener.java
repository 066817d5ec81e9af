/*
 * Receives the first achievement data set and stores it in the activity's firstAchieve. It redraws
 * only when the first tab is checked. A failure shows the exception message as a toast.
 */
package app.callbacks;

import app.databinding.AchievementBinding;

import com.business.base.net.HttpData;
import com.business.bean.AchieveBean;
import com.business.module.mine.activity.AchievementActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class AchievementDataListener implements OnHttpListener<HttpData<AchieveBean>> {
  public final AchievementActivity activity;

  @Override
  public void onHttpSuccess(HttpData<AchieveBean> result) {
    AchieveBean bean;
    AchievementBinding binding;
    // A null result or null data leaves firstAchieve unchanged and shows nothing.
    if (result != null && (bean = result.getData()) != null) {
      activity.firstAchieve = bean;
      int checkedId = activity.checkedId;
      binding = activity.binding;
      // With another tab checked the data is only stored, and AchievementCheckedListener shows it
      // when the user switches back to the first tab.
      if (checkedId == binding.firstTab.getId()) {
        AchievementActivity.showAchieve(activity, activity.firstAchieve);
      }
    }
  }

  @Override
  public void onHttpFail(Exception exception) {
    Toaster.show(exception != null ? exception.getMessage() : null);
  }

  public AchievementDataListener(AchievementActivity activity) {
    this.activity = activity;
  }
}
