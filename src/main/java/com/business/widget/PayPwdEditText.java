/*
 * RelativeLayout holding a password input, a row of per-character boxes and a finish listener. Its
 * methods read the typed text, apply an input type or masking to every box, and store the
 * listener.
 */
package com.business.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayPwdEditText extends RelativeLayout {
    public final Context context;
    public TextView[] pwdBoxes;
    /**
     * Number of boxes, six unless changed.
     */
    public int pwdLength = 6;
    public LinearLayout pwdContainer;
    public EditText pwdInput;
    public OnTextFinishListener onTextFinishListener;


    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }


    public String getPwdText() {
        // Returns the input's text with surrounding whitespace trimmed, or an empty string when no
        // input is attached.
        if (pwdInput != null) {
            return pwdInput.getText().toString().trim();
        }
        return "";
    }


    public void setInputType(int type) {
        int i = 0;
        // pwdBoxes must be assigned first; with a null array this throws.
        for (int size = this.pwdBoxes.length; i < size; i++) {
            this.pwdBoxes[i].setInputType(type);
        }

    }


    public interface OnTextFinishListener {
        void onFinish(String str);
    }


    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public void setShowPwd(boolean show) {
        int i = 0;

        for (int length = this.pwdBoxes.length; i < length; i++) {
            TextView view = this.pwdBoxes[i];
            // true applies PasswordTransformationMethod, which masks the characters; false applies
            // HideReturnsTransformationMethod, which shows them.
            view.setTransformationMethod(show ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        }

    }
}
