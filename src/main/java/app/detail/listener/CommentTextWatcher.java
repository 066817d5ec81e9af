/*
 * Watches the comment input of VideoDetailActivityNew. It enables the send button only while the
 * field has text and shows the current length against 1600 in a counter view. onTextChanged reads
 * the activity's edt field rather than the text it is handed, so the button state follows that
 * field.
 */
package app.detail.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.business.module.find.activity.VideoDetailActivityNew;
import kotlin.jvm.internal.Intrinsics;

public final class CommentTextWatcher implements TextWatcher {
  public final Button button;
  public final VideoDetailActivityNew activity;
  public final TextView countView;

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    Intrinsics.checkNotNullParameter(s, "s");
    EditText editText = this.activity.edt;
    // Starts true and becomes false only when edt has length zero, so text made only of spaces
    // still enables the button.
    boolean hasText = true;
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("edt");
      throw null;
    }
    if (TextUtils.isEmpty(editText.getText())) {
      hasText = false;
    }
    this.button.setEnabled(hasText);
  }

  @Override // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
    Intrinsics.checkNotNullParameter(editable, "s");
    // Example: 12 characters in the edited text shows "12/1600".
    String length = editable.length() + "/1600";
    this.countView.setText(length);
  }

  @Override // android.text.TextWatcher
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Only the Kotlin null check runs here; no state depends on the text before a change.
    Intrinsics.checkNotNullParameter(s, "s");
  }

  public CommentTextWatcher(Button button, VideoDetailActivityNew activity, TextView countView) {
    this.button = button;
    this.activity = activity;
    this.countView = countView;
  }
}
