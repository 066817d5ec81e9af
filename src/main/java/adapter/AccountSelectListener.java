/*
 * Handles a tap on an account row. It first reports the tapped item to the adapter's callback. It
 * then clears the selected flag on every item, sets it on the tapped one, and redraws all rows so
 * only that row shows as selected.
 */
package adapter;

import com.business.bean.AccountBean;

import java.util.Iterator;

/**************************************************************
 * 账户------------------余额选择回调
**************************************************************/
public final class AccountSelectListener implements ItemClickListener {

    public final AccountAdapter adapter;


    @Override
    public final void onItemClick(int position) {
        adapter.itemClickListener.onAccount(adapter.data.get(position));
        Iterator it = adapter.data.iterator();
        while (it.hasNext()) {
            ((AccountBean) it.next()).setSelected(false);
        }
        adapter.data.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }



    public AccountSelectListener(AccountAdapter accountAdapter) {
        adapter = accountAdapter;
    }




}
