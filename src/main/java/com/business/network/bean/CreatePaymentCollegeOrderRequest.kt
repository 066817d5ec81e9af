/*
 * Immutable single-field request wrapping a required order_id that has no default.
 */
package com.business.network.bean

data class CreatePaymentCollegeOrderRequest(
     val order_id: Int
)
