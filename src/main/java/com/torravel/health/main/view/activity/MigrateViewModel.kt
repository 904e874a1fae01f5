/*
 * Holds Compose state for the migration screen: the current dialog, the area code, which starts as
 * "86", and the sync dialog's title and message, each set through its update method. Dialog and
 * area code are exposed read-only, while title and message are exposed as MutableState, so callers
 * can also write them directly.
 */
package com.torravel.health.main.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class MigrateViewModel : ViewModel() {
    private val _curDialogState = mutableStateOf(MigrateDialogState.None)
    val curDialogState: State<MigrateDialogState> get() = _curDialogState

    private val _curAreaCode = mutableStateOf("86")
    val curAreaCode: State<String> get() = _curAreaCode


    private val _sync_qnplus_title = mutableStateOf("")
    val sync_qnplus_title: MutableState<String> get() = _sync_qnplus_title

    private val _sync_qnplus_message = mutableStateOf("")
    val sync_qnplus_message: MutableState<String> get() = _sync_qnplus_message


    fun updateDialogState(state: MigrateDialogState) {
        _curDialogState.value = state
    }

    fun updateAreaCode(areaCode: String) {
        _curAreaCode.value = areaCode
    }

    fun updateSyncQnplusTitle(sync_qnplus_title: String) {
        this._sync_qnplus_title.value = sync_qnplus_title
    }

    fun updateSyncQnplusMessage(sync_qnplus_message: String) {
        this._sync_qnplus_message.value = sync_qnplus_message
    }
}
