/*
 * Shares the teletext detail page to WeChat. The page title and a share URL built from the
 * activity's couId are sent as a webpage with an empty description. Only the two WeChat callbacks
 * act; every other menu callback is left empty.
 */
package com.business.module.find.activity;

import android.view.View;

import app.callback.ComplaintCallback;
import common.CommonUtils;
import app.wechat.WeChatShare;

public final class TeletextShareListener implements ComplaintCallback {

    public final TeletextDetailActivity activity;

    public TeletextShareListener(TeletextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownLoad() {

    }

    @Override
    public final void onSpeed() {

    }

    @Override
    public final void onBackPlayChange() {

    }

    @Override
    public final void onComplaint() {

    }

    @Override
    public final void onCollect(View view) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onWeChat() {
        // Reads title and couId from the activity when tapped, so they must already be loaded.
        // Passes 1 here and 2 in onWechatCircle; otherwise the calls are identical.
        WeChatShare.getInstance().shareWebpage(activity.title, "", CommonUtils.getShareUrl(String.valueOf(activity.couId)), 1);
    }

    @Override
    public final void onWechatCircle() {
        WeChatShare.getInstance().shareWebpage(activity.title, "", CommonUtils.getShareUrl(String.valueOf(activity.couId)), 2);

    }
}
