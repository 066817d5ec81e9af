/*
 * Text watcher that enables a given view once the watched text holds at least one character; the
 * write-comment dialog uses it for its save view.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class NonEmptyTextWatcher implements TextWatcher {
    public final TextView textView;

    public NonEmptyTextWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only non-empty text changes the view; an edit that leaves the text empty does not change
        // its enabled state.
        if (!editable.toString().isEmpty()) {
            textView.setEnabled(true);
        }
    }
}
