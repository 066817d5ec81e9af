package app.media;

/**
 * 支付结果回调接口
 */
public interface PayCallback {
    /**
     * 支付成功
     */
    void onSuccess(String resultStatus, String memo);
    
    /**
     * 支付失败
     */
    void onFailure(String errorMessage);
}
