/*
 * Shows industries with one row styled as selected, without a selection indicator. Binding stores
 * the position and the shared SingleIndustrySelectListener on each SingleIndustryViewHolder and
 * colours the row from the item's selected flag. The listener reports the tapped industry to the
 * callback and moves the flag to it.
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

public final class SingleIndustryAdapter extends RecyclerView.Adapter {
    public final IndustrySelectCallback clickListener;
    /**
     * Not final, unlike the other fields, so the list object itself can be replaced.
     */
    public List<? extends IndustryListBean.IndustryBean> industries;
    public final SingleIndustrySelectListener selectListener;

    public SingleIndustryAdapter(List industries, IndustryActivity.IndustrySingleClickListener itemClickListener) {
        this.industries = industries;
        this.clickListener = itemClickListener;
        this.selectListener = new SingleIndustrySelectListener(this);
    }

    @Override
    public final int getItemCount() {
        return this.industries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SingleIndustryViewHolder holder = (SingleIndustryViewHolder) viewHolder;
        IndustryListBean.IndustryBean data = this.industries.get(position);
        SingleIndustrySelectListener listener = this.selectListener;
        // Written on every bind so a recycled holder reports the row it now shows.
        holder.position = position;
        holder.listener = listener;
        TextView textView = holder.nameText;
        if (textView != null) {
            textView.setText(data.getName());
        }
        Boolean selected = data.getSelected();
        // Selected rows get a light grey background, deep red text and bold type; others get a
        // white background, dark text and normal type. The null checks let a layout without
        // tv_industry bind without failing.
        if (selected) {
            if (textView != null) {
                textView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_F6F6F6));
            }
            if (textView != null) {
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_deep_red));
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
            textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_333333));
        }
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_industry_item, parent, false);
        return new SingleIndustryViewHolder(inflate);
    }
}
