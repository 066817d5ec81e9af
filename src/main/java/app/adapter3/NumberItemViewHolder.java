/*
 * A plain RecyclerView holder for a numbered row, with number, content and container views. A tap
 * anywhere on the row reports the stored position to the listener, so the owning adapter must set
 * both listener and position before the row can be tapped.
 */
package app.adapter3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

public final class NumberItemViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final TextView numView;
    public final TextView contentView;
    public final LinearLayout llContainer;
    /**
     * Assigned by the owner after construction. A tap while it is null throws
     * NullPointerException.
     */
    public PositionClickListener listener;
    /**
     * Read when the row is tapped, not when it is bound, so it must be updated on each bind or a
     * reused holder reports an old index.
     */
    public int position;

    public NumberItemViewHolder(View itemView) {
        super(itemView);

        numView = (TextView) itemView.findViewById(R.id.tv_num);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
        llContainer = (LinearLayout) itemView.findViewById(R.id.ll);

        // The lambda reads listener and position at tap time, so they can be set after
        // construction.
        itemView.setOnClickListener(view -> listener.onPositionClick(position));
    }
}
