/*
 * Handles the reply to an order created from PayActivity and routes it by payType. The first two
 * origins pass the order id to PayActivity.submitOrder with kind 1 or 2. WeChat and Alipay send it
 * to their own order endpoints, answered by WxPayOrderListener and PayUrlListener.
 * PayButtonClickListener creates the order and chooses payType from the selected option.
 */
package app.mine.account;

import com.business.api.pay.CreateALiOrderApi;
import com.business.api.pay.CreateWXOrderApi;
import com.business.base.net.HttpData;
import com.business.bean.CreateOrderBean;
import com.business.module.mine.account.PayActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class CreateOrderListener implements OnHttpListener<HttpData<CreateOrderBean>> {
    public final ChargeOrigin payType;
    public final PayActivity activity;

    public CreateOrderListener(ChargeOrigin payType, PayActivity activity) {
        this.payType = payType;
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<CreateOrderBean> httpData) {
        // Starts as null so the two balance cases can hand a null id to submitOrder when the reply
        // lacks one.
        Integer orderId = null;
        PayActivity payActivity = this.activity;
        // ordinals 0 and 1 pay from an account balance, 2 through WeChat, 3 through Alipay
        switch (this.payType.ordinal()) {
            case 0: {
                CreateOrderBean createOrderBean;
                String orderIdText;
                if (httpData != null && (createOrderBean = httpData.getData()) != null && (orderIdText = createOrderBean.getOrder_id()) != null) {
                    orderId = Integer.parseInt(orderIdText);
                }
                // The last argument tells submitOrder which balance origin was picked: 1 for
                // ordinal 0 here, 2 for ordinal 1 below.
                PayActivity.submitOrder(payActivity, orderId, 1);
                return;
            }
            case 1: {
                CreateOrderBean createOrderBean;
                String orderIdText;
                if (httpData != null && (createOrderBean = httpData.getData()) != null && (orderIdText = createOrderBean.getOrder_id()) != null) {
                    orderId = Integer.parseInt(orderIdText);
                }
                PayActivity.submitOrder(payActivity, orderId, 2);
                return;
            }
            case 2: {
                CreateOrderBean createOrderBean;
                String orderIdText;
                if (httpData != null && (createOrderBean = httpData.getData()) != null && (orderIdText = createOrderBean.getOrder_id()) != null) {
                    orderId = Integer.parseInt(orderIdText);
                }
                // Unboxing here throws NullPointerException when no order id was found, whereas
                // the balance cases pass null on.
                int wxOrderId = orderId;
                EasyHttp.post(payActivity).api(new CreateWXOrderApi().setOrder_id(wxOrderId)).request(new WxPayOrderListener(payActivity));
                return;
            }
            case 3: {
                CreateOrderBean createOrderBean;
                String orderIdText;
                if (httpData != null && (createOrderBean = httpData.getData()) != null && (orderIdText = createOrderBean.getOrder_id()) != null) {
                    orderId = Integer.parseInt(orderIdText);
                }
                int aliOrderId = orderId;
                // The Alipay order reply is a string that PayUrlListener forwards to
                // WechatPayHelper.payAsync.
                EasyHttp.post(payActivity).api(new CreateALiOrderApi().setOrder_id(aliOrderId)).request(new PayUrlListener(payActivity));
                return;
            }
        }
    }

    @Override
    public void onHttpFail(Exception exception) {
        Toaster.show((CharSequence)(exception != null ? exception.getMessage() : null));
    }
}
