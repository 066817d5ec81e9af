// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, no served package): binds the rows of one view type.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseItemProvider<T> {
    private Context context;
    private WeakReference<BaseNodeAdapter> adapter;

    /** The view type this provider binds; it must match the adapter's getItemType for its rows. */
    public abstract int getItemType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    /** Partial rebind with the payloads of a notifyItemChanged; does nothing unless overridden. */
    public void convertPayloads(BaseViewHolder helper, T item, List<Object> payloads) {
    }

    /** A tap on the row; does nothing unless overridden. */
    public void onClick(BaseViewHolder helper, View view, T data, int position) {
    }

    /** A tap on a child view registered with the adapter's addChildClickViewIds; does nothing unless overridden. */
    public void onChildClick(BaseViewHolder helper, View view, T data, int position) {
    }

    /** The context of the list the rows live in; set once the adapter creates this provider's first row. */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The adapter this provider was added to, or null. */
    public BaseNodeAdapter getAdapter() {
        return adapter == null ? null : adapter.get();
    }

    public void setAdapter(BaseNodeAdapter adapter) {
        this.adapter = new WeakReference<>(adapter);
    }
}
