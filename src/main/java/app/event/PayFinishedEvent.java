/*
 * Event whose success flag stays false until setSuccess(true) is called.
 */
package app.event;

/**
 * 支付流程已结束（无论结果）。
 */
public final class PayFinishedEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
