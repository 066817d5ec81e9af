/*
 * Declares a single callback, onAccount, that receives an AccountBean.
 */
package app.mine.account;

import com.business.bean.AccountBean;

public interface AccountCallback {
    public void onAccount(AccountBean account);
}
