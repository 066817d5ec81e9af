/*
 * Animator listener bound to one BottomAppBar that, once the animation ends, sets the bar's field
 * W to null.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarAnimStartListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BarAnimStartListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    bar.getClass();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    bar.getClass();
    // Runs after both a normal finish and a cancel, because Animator calls onAnimationEnd after
    // onAnimationCancel.
    bar.W = null;
  }
}
