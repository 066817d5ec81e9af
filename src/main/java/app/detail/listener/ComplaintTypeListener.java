/*
 * Builds an IndustryAdapter and sets it on the containerThree RecyclerView. Taps go to the
 * activity's itemClickListener. A SpaceItemDecoration and a two-column GridLayoutManager are also
 * added. The success and failure paths set up the grid the same way and differ only in which list
 * they show.
 */
package app.detail.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.base.net.HttpData;
import com.business.bean.IndustryListBean;
import com.business.module.find.activity.ComplaintActivity;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

import app.adapter2.IndustryAdapter;
import app.databinding.SwitchableRootBinding;
import decoration.SpaceItemDecoration;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the complaint-type grid once the type list has loaded. A failed request fills the grid
 * with defaultList instead.
 */
public final class ComplaintTypeListener implements OnHttpListener<HttpData<IndustryListBean>> {
    public final ComplaintActivity activity;

    public ComplaintTypeListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<IndustryListBean> result) {
        HttpData<IndustryListBean> value = result;
        // A null result throws before the grid is touched.
        Intrinsics.checkNotNullParameter(value, "result");
        IndustryListBean listBean = value.getData();
        // Either a null data body or a null list inside it falls back to defaultList. For example,
        // a response whose data is present but whose list is null still shows the defaults.
        List<IndustryListBean.IndustryBean> list = listBean != null ? listBean.getList() : null;
        ComplaintActivity activity = this.activity;
        if (list == null) {
            list = activity.defaultList;
        }
        // Item taps are handed to the activity's itemClickListener, so selecting a type is handled
        // by the activity.
        IndustryAdapter adapter = new IndustryAdapter(list, activity.itemClickListener);
        SwitchableRootBinding binding = activity.binding;
        // binding must be set before the response arrives. Otherwise Kotlin's
        // UninitializedPropertyAccessException is thrown and the grid gets no adapter.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.containerThree).setAdapter(adapter);
        SwitchableRootBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding2.containerThree).addItemDecoration(new SpaceItemDecoration());
        SwitchableRootBinding binding3 = activity.binding;
        // The layout manager is set last. RecyclerView lays out no items until it has one.
        if (binding3 != null) {
            ((RecyclerView) binding3.containerThree).setLayoutManager(new GridLayoutManager(activity, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onHttpFail(Exception e) {
        // e.getMessage() is called with no null check, so this path expects a non-null exception.
        Toaster.show(e.getMessage());
        SwitchableRootBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The grid setup matches onHttpSuccess step for step, but the adapter always gets
        // defaultList.
        RecyclerView grid = (RecyclerView) binding.containerThree;
        grid.setAdapter(new IndustryAdapter(activity.defaultList, activity.itemClickListener));
        grid.addItemDecoration(new SpaceItemDecoration());
        grid.setLayoutManager(new GridLayoutManager(activity, 2));
    }
}
