package adapter;

import com.business.bean.AccountBean;

import java.util.Iterator;

/**************************************************************
 * 账户------------------余额选择回调
**************************************************************/
public final class AccountSelectListener implements ItemClickListener {

    public final AccountAdapter adapter;


    @Override
    public final void onItemClick(int i) {
        // The callback gets the bean before its flag changes, so it still sees the previously
        // selected state.
        adapter.itemClickListener.onAccount(adapter.data.get(i));
        // Clear every flag first so exactly one account ends up selected.
        Iterator it = adapter.data.iterator();
        while (it.hasNext()) {
            Boolean bool = false;
            ((AccountBean) it.next()).setSelected(bool);
        }
        Boolean bool2 = true;
        adapter.data.get(i).setSelected(bool2);
        adapter.notifyDataSetChanged();
    }



    public AccountSelectListener(AccountAdapter accountAdapter) {
        adapter = accountAdapter;
    }




}
