package app.media;

/**
 * ResultCallback 作用：
 * 操作结果回调
 * 包含：
 * 1. onResult(success: Boolean) - 操作结果回调，success表示是否成功
 */
public interface ResultCallback {
    void onResult(boolean success);
}
