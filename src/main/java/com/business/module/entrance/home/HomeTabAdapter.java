/*
 * Draws the bottom navigation bar from two parallel lists, holding one title and one icon per
 * index, and keeps one highlighted position. A click asks the OnTabListener, passing it the
 * RecyclerView the adapter is attached to. The highlight moves only when the listener returns true
 * or when no listener is set, and then both the old and the new rows are redrawn.
 */
package com.business.module.entrance.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏适配器：每个标签一个图标和标题，点中的标签高亮。
 */
public final class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.TabHolder> {

    /** Asked on a tab click; returning true selects the tab. */
    public interface OnTabListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position);
    }

    /**
     * Index i in titles and icons describes the same tab. addTab appends to both lists, so they
     * stay the same length.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is highlighted before any click.
     */
    private int selectedPosition;
    private OnTabListener listener;
    /**
     * Captured on attach and handed to the listener. It is null until the adapter is attached.
     */
    private RecyclerView recyclerView;

    public void addTab(String title, int icon) {
        titles.add(title);
        icons.add(icon);
        notifyItemInserted(titles.size() - 1);
    }

    public void setOnTabListener(OnTabListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // Rebinding the old row clears its highlight, and rebinding the new row sets it through
        // setSelected.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_navigation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // The second argument places the icon above the title text.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(position), 0, 0);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than taken from the bound position, since
            // rows may have moved. NO_POSITION means the row has no current place in the adapter,
            // and the click is then ignored, as is a click on the tab already selected.
            int clicked = holder.getAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION && clicked != selectedPosition
                    && (listener == null || listener.onItemLongClick(recyclerView, clicked))) {
                setSelectedPosition(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static final class TabHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TabHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_home_navigation_title);
        }
    }
}
