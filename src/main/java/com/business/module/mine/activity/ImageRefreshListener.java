/*
 * Receives the server's refreshed image paths for a parsed download list and writes them back onto
 * that list's items by index. The i-th returned path replaces the i-th item's imagePath, matching
 * the order in which DownloadRecordActivity sent them. Items beyond the end of the returned list
 * keep their old path. The activity's adapter is then redrawn, and failures are ignored.
 */
package com.business.module.mine.activity;

import com.business.base.net.HttpData;
import com.business.bean.ImageRefreshBean;
import com.hjq.http.listener.OnHttpListener;

import download.DownloadItem;
import download.ListHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRefreshListener implements OnHttpListener<HttpData<ImageRefreshBean>> {
    public final ListHolder holder;
    public final DownloadRecordActivity activity;

    public ImageRefreshListener(ListHolder mediaInfo, DownloadRecordActivity downloadRecordActivity) {
        this.holder = mediaInfo;
        this.activity = downloadRecordActivity;
    }

    @Override
    public final void onHttpSuccess(HttpData<ImageRefreshBean> data_response) {
        HttpData data_response2 = (HttpData) data_response;
        Intrinsics.checkNotNullParameter(data_response2, "result");
        // A null payload leaves imageDataList null, so no path changes but the adapter is still
        // redrawn.
        ImageRefreshBean imageRefreshBean = (ImageRefreshBean) data_response2.getData();
        List<String> imageDataList = null;
        if (imageRefreshBean != null) {
            imageDataList = imageRefreshBean.getPath();
        }

        ListHolder mediaInfo = this.holder;
        if (mediaInfo != null && mediaInfo.items != null) {
            int i = 0;

            for (DownloadItem item : mediaInfo.items) {
                // With three items and two returned paths, items 0 and 1 get new paths and item 2
                // keeps its own.
                if (imageDataList != null && imageDataList.size() > i) {
                    item.imagePath = imageDataList.get(i);
                }
                i++; // 递增索引
            }
        }

        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onHttpFail(Exception exc) {
    }
}
