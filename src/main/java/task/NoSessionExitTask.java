package task;

import com.business.module.conference.AliRtcChatActivity;

/**
 * Runs on the UI thread after the RTC session is lost: shows AliRtcChatActivity's error dialog
 * for errorCode.
 */
public final class NoSessionExitTask implements Runnable {
    public final int errorCode;
    public final int kind;
    public final Object target;

    public NoSessionExitTask(int errorCode, int kind, Object target) {
        this.errorCode = errorCode;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AliRtcChatActivity.performShowNoSessionDialog((AliRtcChatActivity) target, errorCode);
    }
}
