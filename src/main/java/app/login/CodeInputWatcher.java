/*
 * Keeps the phone-login screen in step with the verification-code field. After each edit it copies
 * the text into the activity's code field. It enables the login button only when the code has 6
 * characters and the phone has 11. It shows the clear-code icon only while the code is non-empty.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.PhoneLoginBinding;

import com.business.module.entrance.login.PhoneLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CodeInputWatcher implements TextWatcher {
    public final PhoneLoginActivity activity;

    public CodeInputWatcher(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the four-character text "null", so the
        // activity's code field is never set to null here.
        String string = String.valueOf(editable);
        this.activity.code = string;
        PhoneLoginBinding phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding == null) {
            // The activity's binding must be assigned before any text change arrives; if it is
            // not, this throws instead of skipping the update.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean bl = true;
        // The phone field is only read here, never updated. For example, code "123456" with phone
        // "12345678901" gives 1 and enables the button, while a 5-character code gives 0 and
        // disables it.
        int n = this.activity.code.length() == 6 && this.activity.phone.length() == 11 ? 1 : 0;
        phoneLoginBinding.loginButton.setEnabled(n != 0);
        phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageView = phoneLoginBinding.imgDeleteCode;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgDeleteCode");
        if (this.activity.code.length() <= 0) {
            bl = false;
        }
        imageView.setVisibility(bl ? View.VISIBLE : View.GONE);
    }
}
