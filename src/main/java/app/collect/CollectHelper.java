/*
 * Sends favourite, unfavourite, price and no-price POST requests through EasyHttp. Each request
 * object is filled from the caller's ids. On success the optional SuccessListener is called with
 * no data. On failure the exception message is shown as a toast and the listener is not called.
 * The Item shortcuts fix model_type to 1 and both col_id and class_id to 0.
 */
package app.collect;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.business.api.find.CollectApi;
import com.business.api.find.NoPriceApi;
import com.business.api.find.PriceApi;
import com.business.api.find.UnCollectApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

/**
 * 收藏与定价请求的帮助类
 */
public final class CollectHelper {

    /**
     * 收藏
     * @param context  上下文
     * @param listener: 请求成功监听
     */
    public static void collect(Context context, int model_type, int item_id, int col_id, int class_id, final SuccessListener listener) {
        CollectApi coll = new CollectApi();
        coll.setModel_type(model_type);
        coll.setItem_id(item_id);
        coll.setCol_id(col_id);
        coll.setClass_id(class_id);
        // The cast requires the context to implement LifecycleOwner, such as an AndroidX activity,
        // so EasyHttp can bind the request to that lifecycle; any other context throws
        // ClassCastException here and no request is sent.
        EasyHttp.post((LifecycleOwner) context)
                .api(coll)
                .request(new OnHttpListener<Object>() {

                    @Override
                    public void  onHttpSuccess(final Object object) {
                        // A null listener is allowed: the request is still sent and only the
                        // success notice is dropped.
                        if(listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onHttpFail(final Exception e) {
                        // Failures end here, so the listener gets no callback and a caller cannot
                        // tell an error apart from a request still in flight.
                        Toaster.show(e.getMessage());
                    }
                });
    }

    /**
     * Shortcut for collect, e.g. collectItem(ctx, 42, l) sends model_type=1, item_id=42, col_id=0,
     * class_id=0.
     */
    public static void collectItem( Context context, int item_id,SuccessListener listener) {
        collect(context, 1, item_id, 0,0, listener);
    }

    /**
     * 定价
     * @param context  上下文
     * @param listener: 请求成功监听
     */
    public static void fetchPrice(Context context, int model_type, int item_id, final SuccessListener listener) {
        // Unlike collect, only model_type and item_id are sent; there is no collection or class
        // id.
        PriceApi coll = new PriceApi();
        coll.setModel_type(model_type);
        coll.setItem_id(item_id);

        EasyHttp.post((LifecycleOwner) context)
                .api(coll)
                .request(new OnHttpListener<Object>() {

                    @Override
                    public void  onHttpSuccess(final Object object) {
                        if(listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onHttpFail(final Exception e) {
                        Toaster.show(e.getMessage());
                    }
                });
    }

    /**
     * 取消收藏
     * @param context  上下文
     * @param listener: 请求成功监听
     */
    public static void uncollect(Context context, int model_type, int item_id, int col_id, int class_id, final SuccessListener listener) {
        // Builds the same four fields as collect, but on UnCollectApi, so the two calls must use
        // matching ids to undo each other.
        UnCollectApi coll = new UnCollectApi();
        coll.setModel_type(model_type);
        coll.setItem_id(item_id);
        coll.setCol_id(col_id);
        coll.setClass_id(class_id);
        EasyHttp.post((LifecycleOwner) context)
                .api(coll)
                .request(new OnHttpListener<Object>() {

                    @Override
                    public void  onHttpSuccess(final Object object) {
                        if(listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onHttpFail(final Exception e) {
                        Toaster.show(e.getMessage());
                    }
                });
    }

    /**
     * Shortcut for uncollect with the same fixed values as collectItem, e.g. uncollectItem(ctx,
     * 42, l) sends model_type=1, item_id=42, col_id=0, class_id=0.
     */
    public static void uncollectItem( Context context, int item_id,SuccessListener listener) {
        uncollect(context, 1, item_id, 0,0, listener);
    }

    /**
     * 取消定价
     * @param context  上下文
     * @param listener: 请求成功监听
     */
    public static void fetchNoPrice(Context context, int model_type, int item_id, final SuccessListener listener) {
        // Sends the same two fields as fetchPrice, on NoPriceApi.
        NoPriceApi coll = new NoPriceApi();
        coll.setModel_type(model_type);
        coll.setItem_id(item_id);

        EasyHttp.post((LifecycleOwner) context)
                .api(coll)
                .request(new OnHttpListener<Object>() {

                    @Override
                    public void  onHttpSuccess(final Object object) {
                        if(listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onHttpFail(final Exception e) {
                        Toaster.show(e.getMessage());
                    }
                });
    }

    /**
     * Called only after a successful response and receives none of the response data.
     */
    public interface SuccessListener {

        void onSuccess();
    }
}
