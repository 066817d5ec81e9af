/*
 * Holds a FrameLayout root and a RecyclerView, both passed in by the caller; getRoot returns the
 * frame, and nothing here looks up or checks either view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListFrameBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public ListFrameBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

}
