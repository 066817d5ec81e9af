/*
 * Base RecyclerView adapter that ties item and child click handling to the view holders it
 * creates. Each holder is an inner class, so it inflates its layout with the adapter's context and
 * current RecyclerView, and it wires the click and long-click listeners that were set before the
 * adapter was attached. onBindViewHolder records a position offset and hands binding to the
 * holder's bindItem; clicks convert the holder's layout position back through that offset and
 * check it against the data size before calling the listeners.
 */
package app.listener2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import action.ActivityBase;

// RecyclerView 适配器封装
public abstract class RecyclerAdapter<VH extends RecyclerAdapter<?>.BaseViewHolder> extends RecyclerView.Adapter implements ActivityBase  {

    // 列表点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    // 列表长按事件回调接口
    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    // 列表子项 View 点击回调接口
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    // 上下文对象
    public final Context context;

    // 当前的 RecyclerView 对象
    public RecyclerView recyclerView;

    // RecyclerView 设置的触摸点击事件
    public OnItemClickListener itemClickListener;

    // RecyclerView 设置的触摸长按事件
    public OnItemLongClickListener itemLongClickListener;

    // RecyclerView 子项中的 View 点击事件
    public SparseArray<OnChildClickListener> childClickListeners;

    // 位置偏移值
    public int offset = 0;

    // 构造函数
    public RecyclerAdapter(Context context) {
        this.context = context;
        if (context == null) {
            // Fails fast on a null context, because every holder inflates its layout from it.
            throw new IllegalArgumentException("are you ok?");
        }
    }

    // 获取上下文对象
    @Override
    public final Context getContext() {
        return context;
    }

    // 设置列表点击事件监听
    public final void setOnItemClickListener(OnItemClickListener listener) {
        if (recyclerView != null) {
            // Listeners must be set before setAdapter, since holders read them only in their
            // constructor; setting one after attachment throws.
            throw new IllegalStateException("are you ok?");
        }
        itemClickListener = listener;
    }

    // 设置列表长按事件监听
    public final void setOnItemLongClickListener(OnItemLongClickListener listener) {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
        itemLongClickListener = listener;
    }

    // 默认创建的布局管理器（纵向线性布局）
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    // 附加到 RecyclerView (当调用 RecyclerView 的 setAdapter 方法时会调用这个方法)
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;

        // An existing layout manager is kept; a subclass can return null from createLayoutManager
        // to leave none set.
        if (recyclerView.getLayoutManager() == null) {
            // 未设置布局管理器时使用默认创建的
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    // 从 RecyclerView 解除时清除引用
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    // 记录位置偏移后交给 ViewHolder 的 bindItem 方法绑定数据
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // offset is shared by the whole adapter and rewritten on every bind. If position 5 is
        // bound to a holder that reports position 3, offset becomes 2, and a click at layout
        // position 3 then reports 5.
        offset = position - baseHolder.getPosition();
        baseHolder.bindItem(position);
    }

    // 基础 ViewHolder，子类实现 bindItem 绑定数据
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public BaseViewHolder(int layoutId) {
            // Inflates with the attached RecyclerView as the parent for layout params but without
            // adding the view to it; before attachment the parent is null.
            super(LayoutInflater.from(context).inflate(layoutId, recyclerView, false));

            if (itemClickListener != null) {
                // 设置条目点击事件回调
                itemView.setOnClickListener(this);
            }

            if (itemLongClickListener != null) {
                // 设置整个 RecyclerView 的条目长按事件回调
                itemView.setOnLongClickListener(this);
            }

            // Keys of childClickListeners are view ids; ids not found in this layout are skipped,
            // and every child found shares this holder as its click handler.
            if (childClickListeners != null) {
                for (int index = 0; index < childClickListeners.size(); index++) {
                    View childView = findViewById(childClickListeners.keyAt(index));
                    if (childView != null) {
                        childView.setOnClickListener(this);
                    }
                }
            }
        }

        /**
         * 根据 id 查找控件
         */
        public final <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public final void onClick(View view) {
            int position = getLayoutPosition() + offset;
            // Adapters that do not extend DataListAdapter use getItemCount as the data size.
            // Positions outside the data, for example while
            // items are being removed, are ignored.
            if (position >= 0 && position < (RecyclerAdapter.this instanceof DataListAdapter ? ((DataListAdapter<?>) RecyclerAdapter.this).getDataSize() : RecyclerAdapter.this.getItemCount())) {
                // A click on the whole row goes to the item listener; any other view is looked up
                // by its id among the child listeners.
                if (view == itemView) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(recyclerView, view, position);
                    }
                } else {
                    if (childClickListeners != null) {
                        OnChildClickListener listener = childClickListeners.get(view.getId());
                        if (listener != null) {
                            listener.onChildClick(view, position);
                        }
                    }
                }
            }
        }

        @Override
        public final boolean onLongClick(View view) {

            int position = getLayoutPosition() + offset;
            if (position >= 0 && position < (RecyclerAdapter.this instanceof DataListAdapter ? ((DataListAdapter<?>) RecyclerAdapter.this).getDataSize() : RecyclerAdapter.this.getItemCount())) {
                if (view == itemView) {
                    if (itemLongClickListener != null) {
                        // Only long clicks on the whole row are reported; returning false
                        // otherwise leaves the event unconsumed.
                        return itemLongClickListener.onItemLongClick(recyclerView, view, position);
                    }
                }
            }
            return false;
        }

        /**
         * Called from onBindViewHolder with the adapter position, to fill this holder's views.
         */
        public abstract void bindItem(int position);
    }
}
