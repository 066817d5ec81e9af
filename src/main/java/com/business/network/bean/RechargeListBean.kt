/*
 * Serializable record for one recharge entry: amount, pay channel code, times, order number and
 * serial number.
 */
package com.business.network.bean

import java.io.Serializable

data class RechargeListBean(
    var ctime: String = "",
    var order_no: String = "",
    //充值金额
    var pay_amount: Int = 0,
    //交易时间
    var pay_time: String = "",
    //支付渠道
    var pay_type: Int = 2,
    //交易流水号
    var transaction_serial_no: String = "",
    var utime: String = ""
) : Serializable
