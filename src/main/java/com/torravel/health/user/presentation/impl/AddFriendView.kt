/*
 * The view callback that AddFriendPresenter calls once a friend request has been sent
 * successfully.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.Presenter

interface AddFriendView : Presenter.TitleBarView {
    fun rendSuccess()
}
