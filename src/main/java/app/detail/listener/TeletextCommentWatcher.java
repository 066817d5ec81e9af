/*
 * Keeps a comment box's character counter and submit button in step with its text while the user
 * types on a TeletextDetailActivity. The counter shows the current length over 1000. The button is
 * enabled only when the activity's edt holds some text.
 */
package app.detail.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.business.module.find.activity.TeletextDetailActivity;

public final class TeletextCommentWatcher implements TextWatcher {
    public final Button submitButton;
    public final TeletextDetailActivity activity;
    public final TextView countView;

    public TeletextCommentWatcher(Button submitButton, TeletextDetailActivity activity, TextView countView) {
        this.submitButton = submitButton;
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so pasting 12 characters into an empty box shows "12/1000";
        // nothing here stops input beyond 1000.
        countView.setText(s.length() + "/1000");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads activity.edt rather than s, so it matches s only when this watcher is
        // attached to that same field.
        submitButton.setEnabled(!TextUtils.isEmpty(activity.edt.getText()));
    }
}
