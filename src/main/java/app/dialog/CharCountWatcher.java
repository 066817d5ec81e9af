/*
 * Text watcher that keeps a counter label in step with an editable field's length.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Updates the counter text as "<len>/1000".
 */
public final class CharCountWatcher implements TextWatcher {

    public final TextView counter;

    public CharCountWatcher(TextView counter) {
        this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // For 12 characters the label reads "12/1000"; this watcher shows the count but does not
        // itself limit it.
        counter.setText(len + "/1000");
    }
}
