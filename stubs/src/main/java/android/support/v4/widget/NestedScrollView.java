// Jetifier stand-in for the old support library's NestedScrollView, which SmartRefreshLayout 2.0.5 tests views
// against and flings; a Gradle build would rewrite it to AndroidX. The AndroidX NestedScrollView does the work.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }
}
