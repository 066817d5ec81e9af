/*
 * Second step of a top-up from AccountActivity. Once the charge order exists, its id goes to the
 * WeChat or Alipay charge endpoint chosen by payType. WxOrderListener or AliOrderListener then
 * handles the reply and starts the payment. A failed order request only shows the exception
 * message.
 */
package app.mine.account;

import com.business.api.pay.CreateAliChargeApi;
import com.business.api.pay.CreateWXChargeApi;
import com.business.base.net.HttpData;
import com.business.bean.CreateOrderBean;
import com.business.module.mine.account.AccountActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class ChargeOrderListener implements OnHttpListener<HttpData<CreateOrderBean>> {
    /**
     * Picks the charge endpoint that follows; only the WeChat and Alipay origins lead to a
     * request.
     */
    public final ChargeOrigin payType;
    public final AccountActivity activity;

    public ChargeOrderListener(ChargeOrigin payType, AccountActivity activity) {
        this.payType = payType;
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<CreateOrderBean> httpData) {
        AccountActivity accountActivity = this.activity;
        // ordinal 2 charges through WeChat, ordinal 3 through Alipay
        switch (this.payType.ordinal()) {
            case 2: {
                CreateOrderBean createOrderBean;
                String orderIdText;
                // A missing reply, bean or order id leaves 0 here, and 0 is what gets sent; a
                // non-numeric id makes parseInt throw NumberFormatException inside this callback.
                int orderId = 0;
                if (httpData != null && (createOrderBean = httpData.getData()) != null && (orderIdText = createOrderBean.getOrder_id()) != null) {
                    orderId = Integer.parseInt(orderIdText);
                }
                EasyHttp.post(accountActivity).api(new CreateWXChargeApi().setOrder_id(orderId)).request(new WxOrderListener(accountActivity));
                return;
            }
            case 3: {
                CreateOrderBean createOrderBean;
                String orderIdText;
                int orderId = 0;
                // Same id extraction as the WeChat case: 0 when anything is missing,
                // NumberFormatException on non-numeric text.
                if (httpData != null && (createOrderBean = httpData.getData()) != null && (orderIdText = createOrderBean.getOrder_id()) != null) {
                    orderId = Integer.parseInt(orderIdText);
                }
                EasyHttp.post(accountActivity).api(new CreateAliChargeApi().setOrder_id(orderId)).request(new AliOrderListener(accountActivity));
                return;
            }
        }
    }

    @Override
    public void onHttpFail(Exception exception) {
        Toaster.show((CharSequence)(exception != null ? exception.getMessage() : null));
    }
}
