package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter on EasyViewHolder rows with header views in front of the data rows. A row click
 * reaches onItemClickListener with the data position (the adapter position less the headers).
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<EasyViewHolder> {
    public OnItemClickListener onItemClickListener;
    public final List<View> headerViews = new ArrayList<>();

    public int getHeaderCount() {
        return headerViews.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
