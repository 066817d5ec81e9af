package app.callback;

import android.view.View;

/**
 * Actions of the share/more dialog (CommonDialogs.showShareVideoDialog): download, collect,
 * complain, WeChat friend / moments share, background play, speed, cancel.
 */
public interface ComplaintCallback {
    void onDownLoad();

    void onCollect(View v);

    void onComplaint();

    void onWeChat();

    void onWechatCircle();

    void onBackPlayChange();

    void onSpeed();

    void onCancel();
}
