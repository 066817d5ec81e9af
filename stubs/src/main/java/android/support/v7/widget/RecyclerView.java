// Jetifier stand-in for the old support library's RecyclerView, which SmartRefreshLayout 2.0.5 tests views
// against and flings; a Gradle build would rewrite it to AndroidX. The AndroidX RecyclerView does the work.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }
}
