/*
 * Handles two clicks on the edit-password screen, chosen by the action value. Action 0 empties the
 * verification code field; any other value closes the screen.
 */
package app.setting.listener;

import android.view.View;

import app.databinding.EditPassWordBinding;

import com.business.module.mine.setting.EditPassWordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditPasswordActionListener implements View.OnClickListener {
    public final int action;
    public final EditPassWordActivity activity;

    public EditPasswordActionListener(EditPassWordActivity editPassWordActivity, int action) {
        this.action = action;
        this.activity = editPassWordActivity;
    }

    public final void onClick(View view) {
        int action = this.action;
        EditPassWordActivity self = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The binding must be set before the click, or an
                // UninitializedPropertyAccessException is thrown; the throw null after it never
                // runs.
                EditPassWordBinding editPassWordBinding = self.binding;
                if (editPassWordBinding != null) {
                    editPassWordBinding.etCode.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.finish();
                return;
        }
    }
}
