/*
 * Holds one account row: a container, a money text and a points text, each checked for null before
 * use. bind fills the texts and colours, and stores the position and listener that a later row
 * click reads.
 */
package adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.AccountBean;
import com.business.school.R;

import app.ui.listener.ClickRouter;

/**************************************************************
 * 账户------------------余额
**************************************************************/
public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    public final LinearLayout container;
    public final TextView dotText;
    public final TextView moneyText;
    public int position;
    public ItemClickListener listener;

    public AccountViewHolder(View view) {
        super(view);

        this.moneyText = view.findViewById(R.id.tv_money);
        this.dotText = view.findViewById(R.id.tv_dot);
        this.container = view.findViewById(R.id.ll);
        // The click handler is registered once, here. The position and listener it acts on come
        // from the latest bind, so the same handler serves every reuse of the holder.
        this.itemView.setOnClickListener(new ClickRouter(19, this));
    }

    /**
     * A click before the first bind finds listener null and does nothing. After a bind, the click
     * passes the position stored by that bind.
     */
    public static final void onItemViewClick(AccountViewHolder accountViewHolder, View view) {
        ItemClickListener listener = accountViewHolder.listener;
        int i = accountViewHolder.position;
        if (listener != null) {
            listener.onItemClick(i);
        }
    }

    public final void bind(AccountBean data, int position, ItemClickListener listener) {
        this.position = position;
        this.listener = listener;
        // Both texts show the same account value. For example, an account of 100 gives "100元" and
        // "100问点".
        if (this.moneyText != null) {
            this.moneyText.setText(data.getAccount() + "元");
        }
        if (this.dotText != null) {
            this.dotText.setText(data.getAccount() + "问点");
        }
        // getSelected returns a Boolean that is unboxed here, so a null flag throws
        // NullPointerException. Each branch sets the background and both text colours, so a
        // recycled holder never keeps the look of its earlier row.
        Boolean selected = data.getSelected();
        if (selected.booleanValue()) {
            if (this.container != null) {
                this.container.setBackgroundResource(R.drawable.bg_mine_account_red_4);
            }
            if (this.moneyText != null) {
                this.moneyText.setTextColor(this.itemView.getContext().getResources().getColor(R.color.white));
            }
            if (this.dotText != null) {
                this.dotText.setTextColor(this.itemView.getContext().getResources().getColor(R.color.white));
                return;
            }
            return;
        }
        if (this.container != null) {
            this.container.setBackgroundResource(R.drawable.bg_mine_account_grey_4);
        }
        if (this.moneyText != null) {
            this.moneyText.setTextColor(this.itemView.getContext().getResources().getColor(R.color.color_333333));
        }
        if (this.dotText != null) {
            this.dotText.setTextColor(this.itemView.getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
