/*
 * Holds a FrameLayout root and a WrapRecyclerView list supplied by the caller; getRoot returns the
 * FrameLayout, and the class has no inflate method or lookup of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.business.widget.recycleView.WrapRecyclerView;

public final class WebRecordBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
    public final FrameLayout frameLayout;

    public final WrapRecyclerView recordList;

    public WebRecordBinding(FrameLayout frameLayout, WrapRecyclerView wrapRecyclerView) {
        this.frameLayout = frameLayout;
        this.recordList = wrapRecyclerView;
    }

}
