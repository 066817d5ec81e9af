/*
 * Keeps the feedback screen in step with its text box. After each edit it stores the text in the
 * activity's content field, which the submission later reads. It also swaps the submit button
 * between the valid and invalid backgrounds and updates the character counter.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.business.module.mine.activity.ProblemFeedbackActivity;
import com.business.school.R;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextWatcher implements TextWatcher {
    public final ProblemFeedbackActivity activity;

    public FeedbackTextWatcher(ProblemFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String txt = s.toString();
        activity.content = txt;
        // Only emptiness matters: a single character already gives the valid background, and
        // clearing the box restores the invalid one.
        if (s.length() > 0) {
            activity.binding.submitButton.setBackgroundResource(R.drawable.login_button_valid);
        } else {
            activity.binding.submitButton.setBackgroundResource(R.drawable.login_button_invalid);
        }
        // Shows the current length over a fixed 300, so 42 characters display as 42/300; the limit
        // is only displayed here.
        activity.binding.wordCount.setText(s.length() + "/300");
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
