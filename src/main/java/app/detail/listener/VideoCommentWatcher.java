/*
 * Keeps a comment box's character counter and submit button in step with its text on a
 * VideoDetailActivity. The counter shows the current length over 1600, and the button is enabled
 * only while the activity's edt is not empty.
 */
package app.detail.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.business.module.find.activity.VideoDetailActivity;

public final class VideoCommentWatcher implements TextWatcher {
    public final Button submitButton;
    public final VideoDetailActivity activity;
    public final TextView countView;

    public VideoCommentWatcher(Button submitButton, VideoDetailActivity activity, TextView countView) {
        this.submitButton = submitButton;
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows, for example, "250/1600" after 250 characters; this counter does not limit input.
        countView.setText(s.length() + "/1600");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads activity.edt instead of s, so it relies on this watcher being attached to that
        // field.
        submitButton.setEnabled(!TextUtils.isEmpty(activity.edt.getText()));
    }
}
