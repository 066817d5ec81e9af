/*
 * Lazily built singleton whose constructor creates an android.os.Handler. For messages whose what
 * is 1, the handler parses message.obj as a PayResult and compares its resultStatus with a fixed
 * code.
 */
package app.mine.account;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public final class PayResultHandler {
    public static volatile PayResultHandler instance;

    public PayResultHandler() {
        // The handler is not kept, and both outcomes end in a throw.
        new Handler(){

            @Override
            public void handleMessage(Message message) {
                if (message.what != 1) {
                    return;
                }
                boolean statusOk = TextUtils.equals(new PayResult((String)message.obj).resultStatus, "9000");
                if (statusOk) {
                    throw null;
                }
                throw null;
            }
        };
    }

    public static PayResultHandler getInstance() {
        if (instance == null) {
            // Double-checked locking over the volatile field lets threads that race here build
            // only one instance.
            synchronized (PayResultHandler.class) {
                if (instance == null) {
                    instance = new PayResultHandler();
                }
            }
        }
        return instance;
    }
}
