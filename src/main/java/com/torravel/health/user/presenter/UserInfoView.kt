/*
 * The user info screen contract: title bar behaviour, ITopicReplyView callbacks, and rendUserInfo,
 * which UserInfoPresenter calls with the fetched detail.
 */
package com.torravel.health.user.presenter

import com.torravel.health.airhealth.view.behavior.ITopicReplyView
import com.torravel.health.base.Presenter
import com.torravel.health.user.result.UserDetailResult

interface UserInfoView : Presenter.TitleBarView,ITopicReplyView {
    fun rendUserInfo(userDetail: UserDetailResult)
}
