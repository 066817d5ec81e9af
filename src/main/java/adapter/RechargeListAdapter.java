/*
 * Shows recharge records in a RecyclerView, with one RechargeViewHolder per row inflated from
 * item_recharge_record_list. submitList copies the incoming list and lets DiffUtil compare it with
 * the previous one by order number and content, then swaps it in and dispatches only the changes.
 * Each bound row carries a RechargeClickListener that passes its position to the adapter's
 * itemClickListener. Each row also shows a payment-type icon, the payment time and a signed
 * amount.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.business.network.bean.RechargeListBean;
import com.business.school.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RechargeListAdapter extends RecyclerView.Adapter {
    /**
     * oldList is what the next diff compares against, and items is what binding reads; after
     * construction and after every submitList, both name the same list.
     */
    public ArrayList<RechargeListBean> oldList = new ArrayList();
    public ArrayList<RechargeListBean> items;
    public RechargeItemClickListener itemClickListener;

    public RechargeListAdapter(int value) {
        this.items = this.oldList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RechargeViewHolder holder = (RechargeViewHolder) viewHolder;
        RechargeListBean item = this.items.get(position);
        RechargeListBean rechargeListBean = item;
        // The position is fixed when the row is bound, so the click reports the row's index as of
        // that bind.
        holder.itemView.setOnClickListener(new RechargeClickListener(this, position));
        ImageView iconView = holder.payTypeIcon;
        // Clearing first cancels any earlier load on this recycled icon before a new request
        // starts.
        Glide.with(iconView).clear(iconView);
        RequestBuilder requestBuilder = null;
        // pay_type 2 loads the Alipay icon and 3 the WeChat icon.
        if (rechargeListBean.getPay_type() == 2) {
            requestBuilder = Glide.with(iconView)
                    .load(R.drawable.icon_recharge_alipay);
        } else if (rechargeListBean.getPay_type() == 3) {
            requestBuilder = Glide.with(iconView)
                    .load(R.drawable.con_recharge_wechat);
        } else {
            requestBuilder = Glide.with(iconView)
                    .load("");
        }
        requestBuilder.into(iconView);
        String string = rechargeListBean.getPay_time();
        holder.payTimeText.setText(string);
        // The amount is prefixed with a plus sign, so 50 shows as "+50".
        String string2 = "+" + rechargeListBean.getPay_amount();
        holder.payNumText.setText(string2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recharge_record_list, parent, false);
        return new RechargeViewHolder(view);
    }

    /**
     * Compares entries of the old list with entries of the new list at their own positions.
     */
    public final class RechargeDiffCallback extends DiffUtil.Callback {
        public final List<RechargeListBean> oldList;
        public final List<RechargeListBean> newList;

        public RechargeDiffCallback(ArrayList mOldList, ArrayList newList) {
            this.oldList = mOldList;
            this.newList = newList;
        }

        public int getOldListSize() {
            return this.oldList.size();
        }

        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public boolean areContentsTheSame(int position, int newItemPosition) {
            // Rows count as unchanged only when order number, amount, payment time and payment
            // type all match; if any of them differs, DiffUtil reports a change for that row.
            return Objects.equals(this.oldList.get(position).getOrder_no(),
                    this.newList.get(newItemPosition).getOrder_no()) &&
                    (this.oldList.get(position).getPay_amount() == this.newList.get(newItemPosition)
                            .getPay_amount()) &&
                    (Objects.equals(this.oldList.get(position).getPay_time(),
                            this.newList.get(newItemPosition).getPay_time())) &&
                    (this.oldList.get(position).getPay_type() == this.newList.get(newItemPosition).getPay_type());
        }

        @Override
        public boolean areItemsTheSame(int position, int newItemPosition) {
            // An old entry and a new entry match when their order_no values are equal. Two null
            // order numbers also count as equal, because Objects.equals treats them so.
            return Objects.equals(this.oldList.get(position).getOrder_no(), this.newList.get(newItemPosition).getOrder_no());
        }
    }

    /**
     * Shows newList: the diff against the current list is dispatched, then newList becomes both
     * items and oldList.
     */
    public final void submitList(List<RechargeListBean> newList) {
        // Copying means later changes to the caller's list do not reach items or oldList.
        ArrayList<RechargeListBean> list = new ArrayList<>(newList);
        // The diff is computed before oldList is replaced, since it compares the previous list
        // against the new copy.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new RechargeDiffCallback(this.oldList, list));
        this.items = list;
        this.oldList = list;
        // Dispatching after items is reassigned lets the notified RecyclerView read the new size
        // and entries.
        result.dispatchUpdatesTo(this);
    }

    public interface RechargeItemClickListener {
        void onItemClick(int position);
    }

    public final class RechargeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView payTypeIcon;
        public final TextView payTimeText;
        public final TextView payNumText;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.pay_type_icon);
            this.payTypeIcon = (ImageView)findViewById;
            View findViewById2 = itemView.findViewById(R.id.pay_time);
            this.payTimeText = (TextView)findViewById2;
            View findViewById3 = itemView.findViewById(R.id.pay_num);
            this.payNumText = (TextView)findViewById3;
        }
    }
}
