/*
 * Mutable comment request; com_id alone is nullable and defaults to null, while the other fields
 * have non-null defaults.
 */
package com.business.network.bean

data class CreateCommentRequest(
    var model_id: Int = 0,
    var model_type: Int = 0,
    var com_id: Int? = null,
    var contents: String = "",
    var class_id: Int = 0
)
