/*
 * Shows account balance options in a RecyclerView, each row inflated from rv_account_item and
 * filled by AccountViewHolder. The constructor builds one AccountSelectListener and hands it to
 * every row. A row tap goes through that listener to the AccountCallback, and it marks the tapped
 * item as the selected one.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.AccountBean;
import com.business.school.R;

import app.mine.account.AccountCallback;

import java.util.ArrayList;
import java.util.List;

/**************************************************************
 * 账户------------------余额
**************************************************************/
public final class AccountAdapter extends RecyclerView.Adapter {
    public final AccountCallback itemClickListener;
    public List<? extends AccountBean> data;
    public final AccountSelectListener selectListener;

    public AccountAdapter(ArrayList<AccountBean> arrayList, AccountCallback itemClickListener) {
        this.data = arrayList;
        this.itemClickListener = itemClickListener;
        this.selectListener = new AccountSelectListener(this);
    }


    @Override
    public int getItemCount() {
        // The count is fixed at six whatever the list holds. For that reason, data must have at
        // least six entries, or binding a row past its end throws IndexOutOfBoundsException.
        return 6;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((AccountViewHolder) holder).bind(data.get(i), i, selectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_account_item, viewGroup, false);
        return new AccountViewHolder(inflate);
    }


}
