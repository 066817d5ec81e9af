package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_school_qa: the root, the refresh layout and the list. QAListFragment looks
 * the views up itself and passes them in.
 */
public final class FragmentSchoolQaBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final SmartRefreshLayout rlRefresh;
    public final WrapRecyclerView rvStatusList;

    public FragmentSchoolQaBinding(LinearLayout rootLayout, SmartRefreshLayout rlRefresh, WrapRecyclerView rvStatusList) {
        this.rootLayout = rootLayout;
        this.rlRefresh = rlRefresh;
        this.rvStatusList = rvStatusList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
