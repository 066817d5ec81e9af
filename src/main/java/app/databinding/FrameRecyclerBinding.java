/*
 * Pairs a FrameLayout root with a RecyclerView child. There is no inflate step, so the caller
 * passes both views in, and getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout;

    public FrameRecyclerBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

}
