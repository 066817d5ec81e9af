/*
 * Shows a payment request's result as a toast: the exception message on failure, a fixed success
 * text otherwise. The response body is not read.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

/**
 * 支付结果监听。
 */
internal class PayOrderListener : OnHttpListener<HttpData<String>> {

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message)
    }

    override fun onHttpSuccess(data: HttpData<String>) {
        Toaster.show("支付成功")
    }
}
