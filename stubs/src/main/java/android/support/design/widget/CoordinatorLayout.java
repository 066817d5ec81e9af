// Jetifier stand-in for the old design library's CoordinatorLayout, which SmartRefreshLayout 2.0.5 tests views
// against (instanceof); a Gradle build would rewrite it to AndroidX. The AndroidX CoordinatorLayout does the work.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
