/*
 * Fills the monthly counts on the achievement screen from an AchieveMounthBean response. The video
 * count, the audio count and the article count go to their views, the article count into
 * audioTotalView. A failed request toasts the exception message.
 */
package app.callbacks;

import app.databinding.AchievementBinding;

import com.business.base.net.HttpData;
import com.business.bean.AchieveMounthBean;
import com.business.module.mine.activity.AchievementActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class MonthlyAchieveListener implements OnHttpListener<HttpData<AchieveMounthBean>> {
  public final AchievementActivity activity;

  @Override
  public void onHttpSuccess(HttpData<AchieveMounthBean> result) {
    AchieveMounthBean bean;
    AchievementBinding binding;
    // A null result or null data leaves all three views untouched.
    if (result != null && (bean = result.getData()) != null) {
      binding = this.activity.binding;
      // String.valueOf writes each count as decimal text, so 12 shows as 12.
      binding.videoCountView.setText(String.valueOf(bean.getVideo_count()));
      binding = this.activity.binding;
      binding.audioCountView.setText(String.valueOf(bean.getAudio_count()));
      binding = this.activity.binding;
      binding.audioTotalView.setText(String.valueOf(bean.getArticle_count()));
    }
  }

  @Override
  public void onHttpFail(Exception exception) {
    Toaster.show(exception != null ? exception.getMessage() : null);
  }

  public MonthlyAchieveListener(AchievementActivity achievementActivity) {
    this.activity = achievementActivity;
  }
}
