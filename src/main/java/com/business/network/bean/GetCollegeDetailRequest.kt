/*
 * Mutable single-field request; col_id defaults to 0, so it can be built without arguments.
 */
package com.business.network.bean

data class GetCollegeDetailRequest(var col_id: Int = 0
)
