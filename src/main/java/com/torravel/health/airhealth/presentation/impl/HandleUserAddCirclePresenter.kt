package com.torravel.health.airhealth.presentation.impl

import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.domain.user.net.impl.UserApiImpl
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.view.store.MessageStore

interface HandleUserAddCircleView : Presenter.View {
    fun showUserDetail(result: UserDetailResult)
    fun markMsgHandled(handled: Int)
}

/**
 * A user's request to join my circle, from its notice: loads the requester (with the permissions
 * the requester grants) and sends my answer.
 */
class HandleUserAddCirclePresenter(view: HandleUserAddCircleView) : RxPresenter<HandleUserAddCircleView>(view) {

    fun getUserDetail(msgId: Long) {
        run(MessageStore.lookNoticeDetailForUser(msgId)) {
            view.showUserDetail(it)
        }
    }

    /**
     * accept is 1 to let the user in and 0 to refuse. The answer goes to the circle's join request
     * the notice msgId stands for.
     */
    fun handleRequest(msgId: Long, requestType: Int, accept: Int, fromUserId: Long) {
        run(UserApiImpl(ApiConnection.getInstance()).acceptCircleRequest(accept == 1, msgId, requestType)) {
            view.markMsgHandled(accept)
        }
    }
}
