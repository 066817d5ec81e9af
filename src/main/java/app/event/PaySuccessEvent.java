package app.event;

/**
 * 支付成功。
 */
public final class PaySuccessEvent {
}
