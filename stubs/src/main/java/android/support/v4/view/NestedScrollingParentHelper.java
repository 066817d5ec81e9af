// Jetifier stand-in for the old support library's NestedScrollingParentHelper, which SmartRefreshLayout 2.0.5
// creates and calls; a Gradle build would rewrite it to AndroidX. The AndroidX helper does the work.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
