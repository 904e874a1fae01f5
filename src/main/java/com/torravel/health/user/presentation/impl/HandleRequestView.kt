/*
 * Callbacks through which HandleRequestPresenter delivers a requester's details and confirms that
 * a request was checked.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.Presenter
import com.torravel.health.user.result.UserDetailResult

interface HandleRequestView : Presenter.View, Presenter.TitleBarView {
    fun rendUserInfo(userModel: UserDetailResult)

    fun userRequestCheckBack(requestFlag: Int)


}
