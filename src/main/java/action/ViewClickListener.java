/*
 * Attaches one click listener to many views, given either as View objects or as ids resolved
 * through the implementer's findViewById.
 */
package action;

import android.view.View;

/**
 * 点击事件意图：给多个 View 设置同一个监听。
 */
public interface ViewClickListener extends View.OnClickListener {

    <V extends View> V findViewById(int id);

    default void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    default void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            // Each id must resolve to a view or this call throws; an empty id list does nothing.
            findViewById(id).setOnClickListener(listener);
        }
    }
}
