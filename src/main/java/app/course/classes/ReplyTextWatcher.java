package app.course.classes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

/**
 * Keeps the QA reply send button enabled only while the fragment's edit text is non-empty, and
 * shows the text length as a counter, like CommentTextWatcher does for CommentFragment.
 */
public final class ReplyTextWatcher implements TextWatcher {
    public final Button submitButton;
    public final SchoolQaDetailFragment host;
    public final TextView countView;

    public ReplyTextWatcher(Button submitButton, SchoolQaDetailFragment host, TextView countView) {
        this.submitButton = submitButton;
        this.host = host;
        this.countView = countView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the host's edt rather than s; it throws if the field was never set.
        submitButton.setEnabled(!TextUtils.isEmpty(host.getEdt().getText()));
    }

    @Override
    public final void afterTextChanged(Editable s) {
        countView.setText(s.length() + "/5000");
    }
}
