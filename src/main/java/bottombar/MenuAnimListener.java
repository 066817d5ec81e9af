/*
 * Animator listener that, unless its animation was cancelled, finishes by calling bar.B with the
 * stored menu view, index and flag. When the bar's k0 is nonzero, it is first reset to 0, the
 * bar's menu is cleared and k is called with the old value. B's last argument is true exactly in
 * that case.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int menuIndex;
  public final boolean animateMenu;
  public boolean cancelled;

  public MenuAnimListener(BottomAppBar bar, ActionMenuView menuView, int menuIndex, boolean animateMenu) {
    this.bar = bar;
    this.menuView = menuView;
    this.menuIndex = menuIndex;
    this.animateMenu = animateMenu;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // Animator still calls onAnimationEnd after a cancel, so this flag keeps a cancelled run from
    // acting there.
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!cancelled) {
      int oldMenu = bar.k0;
      boolean animateNavigationIconIn = oldMenu != 0;
      if (oldMenu != 0) {
        // k0 is zeroed before k runs, so a later end callback does not clear the menu and call k
        // again.
        bar.k0 = 0;
        bar.getMenu().clear();
        bar.k(oldMenu);
      }
      bar.B(menuView, menuIndex, animateMenu, animateNavigationIconIn);
    }
  }
}
