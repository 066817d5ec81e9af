package app.event;

/**
 * 支付流程已结束（无论结果）。
 */
public final class PayFinishedEvent {
}
