/*
 * View callback told that deleting the given ids succeeded.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.Presenter

interface MessageListView : Presenter.TitleBarView {
    fun deleteMsgSuccess(ids: String, deleteAll: Boolean)
}
