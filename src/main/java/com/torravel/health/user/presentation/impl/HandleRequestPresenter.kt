/*
 * Loads the user details attached to a notice message and sends the accept or refuse decision for
 * that request, both through MessageStore. Results return to HandleRequestView through
 * rendUserInfo and userRequestCheckBack. acceptOrRefuseUserRequest takes the UserDetailResult that
 * the first call delivered.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.view.store.MessageStore

class HandleRequestPresenter(view: HandleRequestView) : Presenter<HandleRequestView>(view) {

    fun getUserInfoWithMessageId(messageId: Long) {
        MessageStore.lookNoticeDetailForUser(messageId).subscribe(object : TitleBarSubscriber<UserDetailResult>(view) {
            override fun onNext(t: UserDetailResult) {
                view.rendUserInfo(t)
            }
        })
    }

    /**
     * Because userDetailResult comes after the defaulted sendNotice, a caller that leaves out
     * sendNotice must pass userDetailResult by name.
     */
    fun acceptOrRefuseUserRequest(messageId: Long, requestFlag: Int, sendNotice: Boolean = false, userDetailResult: UserDetailResult) {
        MessageStore.userRequestCheck(messageId, requestFlag, sendNotice, userDetailResult).subscribe(object : TitleBarSubscriber<ApiResult.Status>(view) {
            override fun onNext(t: ApiResult.Status) {
                // The flag the call was made with is echoed back whatever the returned status
                // says.
                view.userRequestCheckBack(requestFlag)
            }
        })
    }

}
