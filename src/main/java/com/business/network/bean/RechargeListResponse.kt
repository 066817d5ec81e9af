/*
 * Serializable wrapper holding a list of recharge entries, empty by default.
 */
package com.business.network.bean

import java.io.Serializable

data class RechargeListResponse(var list: ArrayList<RechargeListBean> = arrayListOf()) : Serializable
