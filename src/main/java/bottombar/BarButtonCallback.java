/*
 * Callback on a FloatingActionButton that shifts the button horizontally by bar.y(mode), then
 * calls fab.k with a new a_2 callback and true.
 */
package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BarButtonCallback extends FloatingActionButton.a_2 {

  public final BottomAppBar bar;
  public final int mode;

  public BarButtonCallback(BottomAppBar bar, int mode) {
    this.bar = bar;
    this.mode = mode;
  }

  @Override
  public void a(final FloatingActionButton fab) {
    // The offset depends on the mode fixed when this callback was built.
    fab.setTranslationX(bar.y(mode));
    FloatingActionButton.a_2 listener = new FloatingActionButton.a_2() {
      @Override
      public void b() {
        bar.getClass();
      }
    };
    fab.k(listener, true);
  }
}
