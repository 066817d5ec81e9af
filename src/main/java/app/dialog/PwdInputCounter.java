package app.dialog;

import android.widget.TextView;

import com.business.widget.PayPwdEditText;

/**
 * Password input listener that holds the counter view.
 */
public final class PwdInputCounter implements PayPwdEditText.OnTextFinishListener {

    /**
     * Kept as given; this class itself never writes to it.
     */
    public final TextView counter;

    public PwdInputCounter(TextView counter) {
        this.counter = counter;
    }

    /** A full password changes nothing here; the counter view is only held. */
    @Override
    public void onFinish(String str) {
    }
}
