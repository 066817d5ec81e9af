/*
 * Holds one row's name view, plus the position and listener that SingleIndustryAdapter writes on
 * each bind.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;
import app.eclass.ClickDispatcher;

public final class SingleIndustryViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public ItemClickListener listener;
    public final TextView nameText;

    public SingleIndustryViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.tv_industry);
        // this list has no selection indicator
        View findViewById = view.findViewById(R.id.view_select);
        // The shared row layout may contain the indicator view; it is hidden once here, and no
        // bind shows it again.
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
        this.itemView.setOnClickListener(new ClickDispatcher(22, this));
    }
}
