/*
 * Mirrors the text of a PayPwdEditText's input field into its row of one-character boxes, and
 * fires the finish listener once the typed length equals pwdLength. Before each edit the caret is
 * moved to the end of the text. After each edit every box is redrawn from the whole current text.
 */
package com.business.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class PayPwdTextWatcher implements TextWatcher {

    public final PayPwdEditText editText;

    public PayPwdTextWatcher(PayPwdEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        final EditText input = editText.pwdInput;
        Editable text = input.getText();
        Selection.setSelection(text, text.length());
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        final PayPwdEditText editText = this.editText;
        // 获取输入的长度
        int length = s.length();
        // 为0，所有的输入框内容置空
        if (length > 0) {
            // 输入长度
            int inputL = s.length();
            for (int i = 0; i < editText.pwdLength; i++) {
                if (i < inputL) {
                    // The inner loop rewrites boxes 0 to inputL-1 on every pass where i < inputL.
                    // For example, pwdLength 6 and "123" fill boxes 0–2 with 1, 2 and 3, and the
                    // outer loop clears boxes 3–5.
                    for (int j = 0; j < inputL; j++) {
                        char c = s.charAt(j);
                        editText.pwdBoxes[j].setText(String.valueOf(c));
                    }
                } else {
                    editText.pwdBoxes[i].setText("");
                }
            }
        } else {
            for (int i = 0; i < editText.pwdLength; i++) {
                editText.pwdBoxes[i].setText("");
            }
        }
        // 长度达到预定值时，执行接口回调
        if (s.length() == editText.pwdLength) {
            PayPwdEditText.OnTextFinishListener finishListener = editText.onTextFinishListener;
            if (finishListener != null) finishListener.onFinish(s.toString().trim());
        }
    }
}
