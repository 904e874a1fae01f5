package com.torravel.health.airhealth.presentation.request

import com.google.gson.Gson
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.AjaxParams
import com.torravel.health.domain.base.http.Api
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.user.result.PermissionSettings
import com.torravel.health.user.view.store.MessageStore
import rx.Observable

interface HandleCircleRequestView : Presenter.View {
    fun bindCircle(circle: CircleModel)
    fun onRequestHandled(accept: Int)
}

/**
 * A circle's invitation, from its notice: loads the circle the notice names and sends my answer
 * with the permissions I open to the circle.
 */
class HandleCircleRequestPresenter(view: HandleCircleRequestView) : RxPresenter<HandleCircleRequestView>(view) {

    fun requestCircle(msgId: Long) {
        val params = AjaxParams().put("id", msgId)
        run(Observable.fromCallable { ApiConnection.getInstance().get(Api.baseUrl + MessageStore.URL_LOOK_NOTICE_DETAIL, params) }
                .map { Gson().fromJson(it, CircleModel::class.java) }) { view.bindCircle(it) }
    }

    /** accept is 1 to join and 0 to refuse; each permission goes as its flag. */
    fun handleRequest(msgId: Long, accept: Int, toUserId: Long, userSettings: PermissionSettings) {
        val params = AjaxParams().put("id", msgId).put("request_flag", accept).put("user_id", toUserId)
        Gson().toJsonTree(userSettings).asJsonObject.entrySet().forEach { params.put(it.key, it.value.asInt) }
        run(CircleApiImpl(ApiConnection.getInstance()).memberAcceptOrRefuseCircleInvitation(params)) {
            view.onRequestHandled(accept)
        }
    }
}
