/*
 * Holds one industry row's name view and selection indicator, plus the position and listener that
 * IndustryAdapter writes on each bind.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;
import app.ui.listener.ClickRouter;

public final class IndustryViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public ItemClickListener listener;
    public final TextView nameText;
    public final View selectIndicator;

    public IndustryViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.tv_industry);
        this.selectIndicator = view.findViewById(R.id.view_select);
        // The click handler is built once with this holder, while position and listener are set
        // later by each bind.
        this.itemView.setOnClickListener(new ClickRouter(20, this));
    }
}
