/*
 * Mutable course request; uid, cou_id and class_id each default to 0 when omitted.
 */
package com.business.network.bean

data class GetCourseDetailRequest(
    var uid: Int = 0,
    var cou_id: Int = 0,
    var class_id: Int = 0
)
