// Jetifier stand-in for the old support library's ViewPager, which SmartRefreshLayout 2.0.5 tests views
// against (instanceof); a Gradle build would rewrite it to AndroidX. The AndroidX ViewPager does the work.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }
}
