/*
 * Unlike GetCourseDetailRequest, this one has read-only fields, both of which are required, and it
 * has no class_id.
 */
package com.business.network.bean

data class GetCourseDetailsRequest(
    val uid: Int,
    val cou_id: Int,

)
