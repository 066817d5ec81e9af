package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds an expert's video list (fragment_expert_video). ExpertVideoFragment looks the views up
 * itself and builds this through the constructor.
 */
public final class ExpertVideoBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final WrapRecyclerView recyclerView;

    public ExpertVideoBinding(FrameLayout frameLayout, SmartRefreshLayout smartRefreshLayout, WrapRecyclerView wrapRecyclerView) {
        this.rootLayout = frameLayout;
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = wrapRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final FrameLayout getRoot() {
        return this.rootLayout;
    }
}
