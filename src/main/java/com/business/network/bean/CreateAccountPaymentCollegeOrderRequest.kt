/*
 * Immutable request pairing a required order_id with a required pay_account.
 */
package com.business.network.bean

data class CreateAccountPaymentCollegeOrderRequest(
    val order_id: Int,
    val pay_account: Int
)
