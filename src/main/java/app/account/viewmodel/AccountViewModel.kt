/*
 * Holds shared flows for two balance strings and a recharge list, and launches the loading
 * coroutines in viewModelScope, which cancels them when the view model is cleared.
 */
package app.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.business.network.bean.RechargeListBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 描述：账户余额与充值记录
 */
class AccountViewModel : ViewModel() {

    /**
     * No replay buffer: only collectors active at emission time receive a value.
     */
    val accountBalance = MutableSharedFlow<String>()

    val entAccountBalance = MutableSharedFlow<String>()

    val rechargeList = MutableSharedFlow<List<RechargeListBean>>()

    fun updateUserInfo() {
        viewModelScope.launch {
            UserInfoCoroutine(this@AccountViewModel)()
        }
    }

    fun getRechargeList(page: Int, pageSize: Int) {
        viewModelScope.launch {
            RechargeListCoroutine(page, pageSize, this@AccountViewModel)()
        }
    }
}
