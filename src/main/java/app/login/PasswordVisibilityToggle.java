/*
 * Click listener for the password field of PassWordLoginActivity. Action 0 empties the field. Any
 * other action flips the passwordVisibleCheck box, then sets the field's input type to match:
 * visible text when checked, masked when not. The selection is saved before the type change and
 * restored after it. The binding is read again at each step and must be set, or
 * UninitializedPropertyAccessException is thrown.
 */
package app.login;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.databinding.PasswordLoginBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.PassWordLoginActivity;

public final class PasswordVisibilityToggle implements View.OnClickListener {
    /**
     * 0 clears the password; every other value toggles its visibility.
     */
    public final int action;

    public final PassWordLoginActivity activity;

    public PasswordVisibilityToggle(PassWordLoginActivity passWordLoginActivity, int action) {
        this.action = action;
        this.activity = passWordLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PassWordLoginActivity this_setBottomLink = this.activity;
                Intrinsics.checkNotNullParameter(this_setBottomLink, "");
                PasswordLoginBinding binding = this_setBottomLink.binding;
                if (binding != null) {
                    // setText notifies any TextWatcher attached to the password field.
                    binding.passwordInput.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PassWordLoginActivity this_setBottomLink2 = this.activity;
                Intrinsics.checkNotNullParameter(this_setBottomLink2, "");
                PasswordLoginBinding binding2 = this_setBottomLink2.binding;
                if (binding2 != null) {
                    CompoundButton passwordVisibleCheck = binding2.passwordVisibleCheck;
                    // The box is flipped first and its new state read back, so the input type
                    // follows the box's state after the click. For example, an unchecked box
                    // becomes checked and the text becomes readable.
                    passwordVisibleCheck.setChecked(!passwordVisibleCheck.isChecked());
                    PasswordLoginBinding binding3 = this_setBottomLink2.binding;
                    if (binding3 != null) {
                        boolean isChecked = binding3.passwordVisibleCheck.isChecked();
                        PasswordLoginBinding binding4 = this_setBottomLink2.binding;
                        if (binding4 != null) {
                            EditText editText = binding4.passwordInput;
                            int selectionStart = editText.getSelectionStart();
                            int selectionEnd = editText.getSelectionEnd();
                            if (selectionStart != selectionEnd) {
                                selectionEnd = editText.getText().length();
                            }
                            // These offsets are the ones put back after the type change. With the
                            // cursor at offset 5 of an 8-character password, both are 5, and the
                            // cursor returns to 5.
                            int selectionStart2 = editText.getSelectionStart();
                            int selectionEnd2 = editText.getSelectionEnd();
                            PasswordLoginBinding binding5 = this_setBottomLink2.binding;
                            if (binding5 != null) {
                                // switch between visible and hidden password text, keeping the selection
                                binding5.passwordInput.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                // The text itself is not changed by the type switch, so the saved
                                // offsets stay within its length.
                                editText.setSelection(selectionStart2, selectionEnd2);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
