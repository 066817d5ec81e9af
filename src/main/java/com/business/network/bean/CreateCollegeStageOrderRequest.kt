/*
 * Mutable stage order request; stage_id alone has no default, so every caller must supply it.
 */
package com.business.network.bean

data class CreateCollegeStageOrderRequest(
    var model_id: Int = 0,
    var come_from: Int = 1,
    var recommend_number: String = "",
    val stage_id: Int,
    var class_id: Int = 0,
    var college_pay_type: Int = 2
)
