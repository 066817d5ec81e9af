/*
 * Reacts to a choice dialog on ChangeAccountActivity. Confirming shows a toast, selects account
 * type 1 and posts ChangeAccountApi with pay setting 1, whose reply ChangeAccountRequestListener
 * handles; cancelling only shows a toast.
 */
package app.mine.account;

import com.business.api.mine.ChangeAccountApi;
import com.business.module.mine.account.ChangeAccountActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import app.callback.ChoiceCallback;

public final class ChangeAccountChoiceListener implements ChoiceCallback {
    public final ChangeAccountActivity activity;

    public ChangeAccountChoiceListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Choice indices are ignored here; only the success and cancel callbacks act.
     */
    @Override
    public void onChoice(int choice) {
    }

    @Override
    public void onSuccess() {
        Toaster.show("\u4fee\u6539\u6210\u529f");
        ChangeAccountActivity changeAccountActivity = this.activity;
        // The selection is set and redrawn before the request goes out, so the screen shows type 1
        // even if the request later fails.
        changeAccountActivity.selectedAccountType = 1;
        changeAccountActivity.refreshAccountSelection();
        EasyHttp.post(changeAccountActivity).api(new ChangeAccountApi().setPaySet(1)).request(new ChangeAccountRequestListener(changeAccountActivity));
    }

    @Override
    public void onFaile() {
        Toaster.show("\u53d6\u6d88");
    }
}
