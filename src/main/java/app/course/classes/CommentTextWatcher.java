/*
 * Keeps a comment box's submit button and character counter in step with its text. On each change
 * the button is enabled only while the host fragment's edit field is non-empty, and after each
 * change the counter shows the current length out of 5000.
 */
package app.course.classes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CommentTextWatcher implements TextWatcher {
    public final Button submitButton;
    public final CommentFragment host;
    public final TextView countView;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        EditText editText = host.edt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edt");
            throw null;
        }

        // Reads host.edt rather than s, and throws if the host's field is still null.
        boolean enabled = !TextUtils.isEmpty(editText.getText());
        // This runs for every edit, so clearing the field disables the button again at once.
        submitButton.setEnabled(enabled);
    }

    public CommentTextWatcher(Button button, CommentFragment host, TextView countView) {
        submitButton = button;
        this.host = host;
        this.countView = countView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");

        StringBuilder sb = new StringBuilder();
        // The length comes from the Editable passed in. For example, 37 characters displays as
        // "37/5000".
        sb.append(s.length());
        sb.append("/5000");
        String text = sb.toString();
        this.countView.setText(text);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }


}
