/*
 * Mirrors the complaint text field into ComplaintActivity. After every edit it stores the whole
 * text in reportContent, which ComplaintUploadCallback later sends as the complaint body. It also
 * shows the current length against 200 in textTwo. The other two watcher callbacks only check that
 * their argument is non-null.
 */
package app.detail.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.business.module.find.activity.ComplaintActivity;

import app.databinding.SwitchableRootBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintTextWatcher implements TextWatcher {
    public final ComplaintActivity activity;

    public ComplaintTextWatcher(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String text = s.toString();
        ComplaintActivity activity = this.activity;
        // The text is stored before the binding check, so reportContent is updated even when an
        // unset binding makes the counter update throw.
        activity.reportContent = text;
        SwitchableRootBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Counts the chars of the current text, so 37 characters show as "37/200".
        String count = s.length() + "/200";
        binding.textTwo.setText(count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
