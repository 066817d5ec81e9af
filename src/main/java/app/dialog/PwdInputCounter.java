package app.dialog;

import android.widget.TextView;

import com.business.widget.PayPwdEditText;

/**
 * Password input listener that holds the counter view.
 */
public final class PwdInputCounter implements PayPwdEditText.OnTextFinishListener {

    /** The dialog's confirm button. */
    public final TextView counter;

    public PwdInputCounter(TextView counter) {
        this.counter = counter;
    }

    /** A full password enables the confirm button that the dialog shows disabled. */
    @Override
    public void onFinish(String str) {
        counter.setEnabled(true);
    }
}
