package app.callback;

import android.view.View;

/**
 * Actions of the share/more sheet (CommonDialogs.showShareVideoDialog): one method per row.
 */
public interface ComplaintCallback {

    void onBackPlayChange();

    void onCancel();

    /** The collect row was tapped; the row itself is passed so its look can be updated. */
    void onCollect(View view);

    void onComplaint();

    void onDownLoad();

    void onSpeed();

    void onWeChat();

    void onWechatCircle();
}
