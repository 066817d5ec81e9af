/*
 * Routes clicks on three more personal-info rows by action code. Code 0 opens IndustryActivity.
 * Code 1 opens the company editor only when pay_set is 1. Any other code shows the gender picker,
 * seeded with the current sex value, and reports the choice to a GenderChoiceListener for the
 * activity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.business.bean.UserInfo;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.GenderChoiceListener;
import com.business.module.mine.activity.IndustryActivity;
import com.hjq.toast.Toaster;

import app.dialog.CommonDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class EditPersonalInfoItemClickListener implements View.OnClickListener {
    public final int action;
    public final EditPersonalInfoActivity activity;

    public EditPersonalInfoItemClickListener(EditPersonalInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditPersonalInfoActivity a = activity;
        switch (action) {
            case 0: // industry
                a.startActivity(new Intent(a, IndustryActivity.class));
                break;
            case 1: { // company
                UserInfo info = a.info;
                if (info == null) { Intrinsics.throwUninitializedPropertyAccessException("info"); throw null; }
                Integer paySet = info.getPay_set();
                // A null pay_set or any value other than 1 blocks editing with a toast, so only
                // value 1 reaches the input screen. A null company there is passed as an empty
                // string.
                if (paySet == null || paySet != 1) {
                    Toaster.show("不支持修改认证企业名称");
                } else {
                    String company = info.getCompany();
                    a.openInputActivity("company", company == null ? "" : company);
                }
                break;
            }
            default: { // gender
                // The cast needs getContext() to return an Activity, or ClassCastException is
                // thrown.
                android.app.Activity context = (android.app.Activity) a.getContext();
                UserInfo info = a.info;
                if (info == null) { Intrinsics.throwUninitializedPropertyAccessException("info"); throw null; }
                CommonDialogs.showGenderPicker(context,
                        info.getSex().intValue(),
                        new GenderChoiceListener(a));
                break;
            }
        }
    }
}
