/*
 * Keeps a list of items for a RecyclerView adapter and reports its size as the item count,
 * treating a null list as empty. Items can be replaced, appended or added one at a time, and each
 * change sends the matching RecyclerView notification so only the affected rows are rebound where
 * possible.
 */
package app.listener2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<T> extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder> {

    public List<T> dataList;

    public DataListAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        return getDataSize();
    }

    public final int getDataSize() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Throws IndexOutOfBoundsException from List.get when position is outside a non-null list;
     * returns null only when no list is set.
     */
    public final T getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later appends write into that same list.
     */
    public final void setItems(List<T> appItemList) {
        dataList = appItemList;
        notifyDataSetChanged();
    }

    public final void appendItems(List<T> otherList) {
        if (otherList == null || otherList.size() == 0) {
            return;
        }
        if (dataList == null || dataList.size() == 0) {
            setItems(otherList);
        } else {
            dataList.addAll(otherList);
            // The new block starts at the old size: with 3 items and 2 appended, this notifies 2
            // insertions starting at position 3.
            notifyItemRangeInserted(dataList.size() - otherList.size(), otherList.size());
        }
    }

    public final void addItem(T item) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        int positionStart = dataList.size();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (positionStart < dataList.size()) {
            // 插入一条数据到哪个位置
            dataList.add(positionStart, item);
        } else {
            // 在后面追加一条
            dataList.add(item);
            dataList.size();
        }
        notifyItemInserted(positionStart);
    }

    @Deprecated
    public final void clearItems() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        dataList.clear();
        notifyDataSetChanged();
    }

}
