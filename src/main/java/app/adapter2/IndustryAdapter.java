/*
 * Lists industries as tag rows, drawing the selected one in red and the rest in grey. Each bind
 * hands the holder its position and the shared IndustryItemSelector. A tap therefore reaches the
 * selector, which updates the selected flags and refreshes this adapter.
 */
package app.adapter2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.listener.IndustryListener;
import com.business.bean.IndustryListBean;
import com.business.school.R;

import java.util.List;

/**
 * 行业
 */

public final class IndustryAdapter extends RecyclerView.Adapter {

    public final IndustryListener listener;
    /**
     * Held by reference; the selector flips the selected flags on these same beans.
     */
    public final List<? extends IndustryListBean.IndustryBean> items;
    /**
     * One selector is shared by all rows. It needs this adapter to reach items and listener.
     */
    public final IndustryItemSelector itemSelector;

    public IndustryAdapter(List<? extends IndustryListBean.IndustryBean> list, IndustryListener mItemClickListener) {
        this.items = list;
        this.listener = mItemClickListener;
        this.itemSelector = new IndustryItemSelector(IndustryAdapter.this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.rv_complaint_item, parent, false);
        return new ComplaintViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComplaintViewHolder complaintViewHolder = (ComplaintViewHolder) holder;
        IndustryListBean.IndustryBean bean = this.items.get(position);
        IndustryItemSelector industryItemSelector = this.itemSelector;
        // Both values are rewritten on every bind, so a recycled holder reports its current
        // position.
        complaintViewHolder.position = position;
        complaintViewHolder.listener = industryItemSelector;
        TextView textView = complaintViewHolder.nameView;
        if (textView != null) {
            textView.setText(bean.getName());
        }
        Boolean selected = bean.getSelected();
        // Unboxing requires getSelected to be non-null.
        if (selected.booleanValue()) {
            TextView textView2 = complaintViewHolder.nameView;
            if (textView2 != null) {
                textView2.setBackgroundResource(R.drawable.bg_complaint_red_4);
            }
            TextView textView3 = complaintViewHolder.nameView;
            if (textView3 != null) {
                Resources resources = complaintViewHolder.itemView.getContext().getResources();
                textView3.setTextColor(resources.getColor(R.color.color_deep_red));
                // Returns here so the grey styling below applies only to unselected rows.
                return;
            }
            return;
        }
        TextView textView4 = complaintViewHolder.nameView;
        if (textView4 != null) {
            // The grey background and 999999 text undo a red style left from a previous bind.
            textView4.setBackgroundResource(R.drawable.bg_complaint_grey_4);
        }
        TextView textView5 = complaintViewHolder.nameView;
        if (textView5 != null) {
            Resources resources = complaintViewHolder.itemView.getContext().getResources();
            textView5.setTextColor(resources.getColor(R.color.color_999999));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every item, with no cap.
        return this.items.size();
    }
}
