// Jetifier stand-in for the old support library's NestedScrollingChildHelper, which SmartRefreshLayout 2.0.5
// creates and calls; a Gradle build would rewrite it to AndroidX. The AndroidX helper does the work.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
