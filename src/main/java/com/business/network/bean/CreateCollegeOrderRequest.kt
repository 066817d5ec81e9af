/*
 * Mutable request whose every field has a default, so it can be built without arguments.
 */
package com.business.network.bean

data class CreateCollegeOrderRequest(
    var model_id: Int = 0,
    var come_from: Int = 1,
    var recommend_number: String = "",
    var college_pay_type:Int = 2
)
