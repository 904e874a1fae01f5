package com.torravel.health.clubcircle.view.presenter

import com.google.gson.Gson
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.other.toast.ToastMaker
import rx.Subscription

/**
 * Loads a circle by id or by its code (a scanned card), and joins or leaves it.
 */
class CircleDetailPresenter(view: CircleDetailView) : Presenter<CircleDetailView>(view) {

    companion object {
        const val REQUEST_JOIN = 1
        const val REQUEST_EXIT = 0
    }

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())
    private val subscriptions = ArrayList<Subscription>()

    fun loadCircle(circleId: Long?, code: String?) {
        val call = if (circleId != null) circleApi.getCircleDetail(circleId) else circleApi.getScanCircleDetail(code)
        subscriptions += call.map { Gson().fromJson(it, CircleModel::class.java) }
                .prepareThread()
                .subscribe({ view.showCircle(it) }, { showError(it) })
    }

    fun joinCircle(circleId: Long, roleType: Int) {
        subscriptions += circleApi.getCircleJoinOrExit(REQUEST_JOIN, circleId)
                .prepareThread()
                .subscribe({ view.onJoinSuccess() }, { showError(it) })
    }

    fun exitCircle(circleId: Long, roleType: Int) {
        subscriptions += circleApi.getCircleJoinOrExit(REQUEST_EXIT, circleId)
                .prepareThread()
                .subscribe({ view.onExitSuccess() }, { showError(it) })
    }

    private fun showError(error: Throwable) {
        ToastMaker.show(view.ctx, error.message ?: "")
    }

    override fun onDestroy() {
        subscriptions.forEach { it.unsubscribe() }
    }
}
