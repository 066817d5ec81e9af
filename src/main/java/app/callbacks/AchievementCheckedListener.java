/*
 * Reacts to tab changes on the achievement screen. It stores the checked id on the activity, where
 * the HTTP listeners read it, then shows firstAchieve if firstTab is checked and secondAchieve
 * otherwise.
 */
package app.callbacks;

import android.widget.RadioGroup;

import app.databinding.AchievementBinding;

import com.business.module.mine.activity.AchievementActivity;

public final class AchievementCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final AchievementActivity activity;

  @Override
  public void onCheckedChanged(RadioGroup p0, int checkedId) {
    AchievementActivity achievementActivity = this.activity;
    achievementActivity.checkedId = checkedId;
    AchievementBinding binding = achievementActivity.binding;
    // Any id other than firstTab's picks the second data set.
    AchievementActivity.showAchieve(achievementActivity,
        checkedId == binding.firstTab.getId() ? achievementActivity.firstAchieve : achievementActivity.secondAchieve);
  }

  public AchievementCheckedListener(AchievementActivity achievementActivity){
    this.activity=achievementActivity;
  }
}
