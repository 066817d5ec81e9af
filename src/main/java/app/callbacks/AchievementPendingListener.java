/*
 * Receives the second achievement data set and stores it in the activity's secondAchieve. It
 * redraws only when a tab other than firstTab is checked. A failure toasts the exception message.
 */
package app.callbacks;

import app.databinding.AchievementBinding;

import com.business.base.net.HttpData;
import com.business.bean.AchieveBean;
import com.business.module.mine.activity.AchievementActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class AchievementPendingListener implements OnHttpListener<HttpData<AchieveBean>> {
  public final AchievementActivity activity;

  public AchievementPendingListener(AchievementActivity achievementActivity) {
    this.activity = achievementActivity;
  }

  @Override
  public void onHttpSuccess(HttpData<AchieveBean> result) {
    AchieveBean bean;
    AchievementBinding binding;
    // A null result or null data leaves secondAchieve unchanged.
    if (result != null && (bean = result.getData()) != null) {
      activity.secondAchieve = bean;
      int checkedId = activity.checkedId;
      binding = activity.binding;
      // This test is the reverse of the first-set listener's, so each response redraws only the
      // tab it belongs to.
      if (checkedId != binding.firstTab.getId()) {
        AchievementActivity.showAchieve(activity, activity.secondAchieve);
      }
    }
  }

  @Override
  public void onHttpFail(Exception exception) {
    Toaster.show(exception != null ? exception.getMessage() : null);
  }
}
