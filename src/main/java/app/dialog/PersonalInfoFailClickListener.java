/*
 * Dialog button handler that calls onFaile on its callback and then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.EducationChoiceListener;

public final class PersonalInfoFailClickListener implements View.OnClickListener {

    public final ChoiceCallback target;
    public final AlertDialog dialog;

    /**
     * The constructor takes an EducationChoiceListener, stored in the wider ChoiceCallback field.
     */
    public PersonalInfoFailClickListener(EducationChoiceListener target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        target.onFaile();
        dialog.dismiss();
    }
}
