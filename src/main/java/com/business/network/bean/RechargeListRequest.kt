/*
 * Paging parameters for a recharge-list request; the page size defaults to 10.
 */
package com.business.network.bean

data class RechargeListRequest(var page: Int, var pageSize: Int = 10)
