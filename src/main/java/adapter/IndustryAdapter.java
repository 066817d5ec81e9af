/*
 * Shows a list of industries with one row styled as selected. Each bind stores the position and
 * the shared IndustryItemSelectListener on the IndustryViewHolder, whose click handler is set in
 * its constructor. The bind then styles the row from the item's selected flag. The listener passes
 * the tapped industry to the callback, moves the selected flag to it, and reloads every row.
 */
package adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.IndustrySelectCallback;
import com.business.bean.IndustryListBean;
import com.business.module.mine.activity.IndustryActivity;
import com.business.school.R;

import java.util.List;

public final class IndustryAdapter extends RecyclerView.Adapter {
    public final IndustrySelectCallback clickListener;
    public final List<IndustryListBean.IndustryBean> industries;
    public final IndustryItemSelectListener selectListener;

    /**
     * The list is kept by reference, so flag changes made by the caller or by the select listener
     * show up at the next bind.
     */
    public IndustryAdapter(List industries, IndustryActivity.IndustryClickListener itemClickListener) {
        this.industries = industries;
        this.clickListener = itemClickListener;
        // One listener instance serves every row; it learns which row was tapped from the position
        // passed to onItemClick.
        this.selectListener = new IndustryItemSelectListener(this);
    }

    @Override
    public final int getItemCount() {
        return this.industries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IndustryViewHolder holder = (IndustryViewHolder) viewHolder;
        IndustryListBean.IndustryBean data = this.industries.get(position);
        IndustryItemSelectListener listener = this.selectListener;
        // The position is written on each bind because a recycled holder may have shown another
        // row before.
        holder.position = position;
        holder.listener = listener;
        TextView textView = holder.nameText;
        // The null checks cover a layout without tv_industry or view_select, where findViewById
        // returned null; only the views that exist are styled.
        if (textView != null) {
            textView.setText(data.getName());
        }
        Boolean selected = data.getSelected();
        boolean isSelected = selected.booleanValue();
        View view = holder.selectIndicator;
        // Selected rows get a tinted background, dark text, bold type and a visible indicator.
        // Other rows get a white background, grey text, normal type and no indicator.
        if (isSelected) {
            if (textView != null) {
                textView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_deep_red_10));
            }
            if (textView != null) {
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_333333));
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                return;
            }
            return;
        }
        if (textView != null) {
            textView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        }
        if (textView != null) {
            textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_999999));
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_industry_item, parent, false);
        return new IndustryViewHolder(inflate);
    }
}
