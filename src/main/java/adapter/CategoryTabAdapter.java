/*
 * Backs a row of text tabs in a RecyclerView, where one index is highlighted through the item
 * views' selected state. Tabs are only appended through addTab. A click first asks the optional
 * listener, then setSelectedPosition rebinds the old and new rows and scrolls to the new one. The
 * adapter keeps the RecyclerView it is attached to, so clicks can pass it on and selection can
 * scroll it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类标签栏适配器：一行文字标签，点中的标签高亮。style 1 是带下划线的页签，style 2 是分类标签；
 * fixed 为真时标签平分整行宽度，否则按文字宽度横向滚动。
 */
public final class CategoryTabAdapter extends RecyclerView.Adapter<CategoryTabAdapter.TabHolder> {

    /** Asked on a tab click; returning true selects the tab. */
    public interface OnNoticeActionListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position);
    }

    public final Context context;
    public final int style;
    public final boolean fixed;
    public OnNoticeActionListener listener;
    private final List<String> titles = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is highlighted before any click.
     */
    private int selectedPosition;
    private RecyclerView recyclerView;

    public CategoryTabAdapter(Context context, int style, boolean fixed) {
        this.context = context;
        this.style = style;
        this.fixed = fixed;
    }

    public void addTab(String title) {
        titles.add(title);
        notifyItemInserted(titles.size() - 1);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound so the old tab loses and the new tab gains the selected state;
        // when they are equal, the same row is refreshed twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager set beforehand is kept; only a list without one gets a horizontal
        // LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = style == 1 ? R.layout.item_category_tab : R.layout.item_category_label;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The width is set when the holder is created: a 1080 px parent with 4 tabs gives 270 px
        // each. Before the parent is measured its width is 0, and the inflated width is kept.
        if (fixed && getItemCount() > 0 && parent.getWidth() > 0) {
            view.getLayoutParams().width = parent.getWidth() / getItemCount();
        }
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            // getAdapterPosition avoids a stale index; clicks on the current tab or on a row being
            // removed are ignored, and with no listener any other click selects.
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
            title = itemView.findViewById(R.id.tv_tab_title);
        }
    }
}
