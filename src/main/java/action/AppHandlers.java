/*
 * Exposes the shared HandlerUtils.mainHandler as a constant beside each implementer's own
 * getHandler.
 */
package action;

import android.os.Handler;

import app.media.HandlerUtils;

/**
 * Handler 意图：主线程 Handler。
 */
public interface AppHandlers {

    Handler mainHandler = HandlerUtils.mainHandler;

    Handler getHandler();
}
