/*
 * Holds the label of one selectable list row and routes taps on the whole row to an
 * ActionClickListener built around this holder.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;
import app.click.ActionClickListener;
import com.business.school.R;

public final class ComplaintViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Rewritten by the owning adapter on each bind.
     */
    public int position;
    public ItemClickListener listener;
    public final TextView nameView;

    public ComplaintViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.tv_complaint);
        itemView.setOnClickListener(new ActionClickListener(13, this));
    }
}
