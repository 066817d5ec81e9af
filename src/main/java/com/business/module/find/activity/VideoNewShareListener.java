/*
 * Shares the newer video detail as a WeChat webpage, using the course title and filtered
 * description from the loaded detail data and a share URL built from the activity's couId. Only
 * the two WeChat callbacks do anything, and they differ just in the final argument, 1 or 2. The
 * other menu callbacks are empty.
 */
package com.business.module.find.activity;

import android.view.View;

import com.business.base.net.HttpData;
import com.business.bean.RecommendDetailBean;
import app.callback.ComplaintCallback;
import common.CommonUtils;
import app.wechat.WeChatShare;

public final class VideoNewShareListener implements ComplaintCallback{
    public final HttpData<RecommendDetailBean> data;
    public final VideoDetailActivityNew activity;

    public VideoNewShareListener(HttpData<RecommendDetailBean> data, VideoDetailActivityNew vdan) {
        this.data = data;
        this.activity = vdan;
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
        // data itself is not null-checked, so it must be non-null. A missing detail, focus bean or
        // description all collapse to an empty string.
        String describe = data.getData() != null && data.getData().getFocusDataBean() != null ? data.getData().getFocusDataBean().getCol_describe_filter() : null;
        if (describe == null) {
            describe = "";
        }
        // The title gets no empty-string fallback: with no detail or focus bean it is passed as
        // null.
        WeChatShare.getInstance().shareWebpage(data.getData() != null && data.getData().getFocusDataBean() != null ?
                data.getData().getFocusDataBean().getCou_title() : null, describe, CommonUtils.getShareUrl(String.valueOf(activity.couId)), 1);
    }

    @Override
    public final void onWechatCircle() {
        // Repeats onWeChat's description fallback, so an absent description becomes "".
        String describe = data.getData() != null && data.getData().getFocusDataBean() != null ? data.getData().getFocusDataBean().getCol_describe_filter() : null;
        if (describe == null) {
            describe = "";
        }
        // Differs from onWeChat only in passing 2 instead of 1 as the last argument.
        WeChatShare.getInstance().shareWebpage(data.getData() != null && data.getData().getFocusDataBean() != null ?
                data.getData().getFocusDataBean().getCou_title() : null, describe, CommonUtils.getShareUrl(String.valueOf(activity.couId)), 2);
    }
}
