/*
 * Handles the collection-list response for CollectionListActivity. A payload is stored on the
 * activity, its total is shown in totalText and its entries go to the adapter; a failure only
 * shows a toast.
 */
package com.business.module.mine.activity;

import com.business.base.net.HttpData;
import com.business.bean.CollectionListBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

/**
 * Fills CollectionListActivity with the entries of its collection.
 */
public final class CollectionListCallback implements OnHttpListener<HttpData<CollectionListBean>> {
    public final CollectionListActivity activity;

    public CollectionListCallback(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<CollectionListBean> result) {
        CollectionListBean bean = result != null ? result.getData() : null;
        // A null result or payload leaves the screen untouched.
        if (bean == null) {
            return;
        }
        activity.collectionListBean = bean;
        activity.totalNum = bean.getTotal() != null ? bean.getTotal() : 0;
        activity.binding.totalText.setText(String.valueOf(activity.totalNum));
        if (bean.getList() != null) {
            activity.adapter.setItems(bean.getList());
        }
    }

    @Override
    public final void onHttpFail(Exception e) {
        // String.valueOf turns a missing message into the text "null".
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }
}
