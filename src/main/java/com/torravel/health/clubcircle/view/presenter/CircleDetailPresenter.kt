/*
 * Fetches one circle by id or by a scanned code and parses the JSON into a CircleModel for the
 * view. It also sends join and exit requests, which differ only in the flag passed to
 * getCircleJoinOrExit.
 */
package com.torravel.health.clubcircle.view.presenter

import com.google.gson.Gson
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.RxPresenter
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.ApiConnection

/**
 * Loads a circle by id or by its code (a scanned card), and joins or leaves it.
 */
class CircleDetailPresenter(view: CircleDetailView) : RxPresenter<CircleDetailView>(view) {

    /**
     * The join/exit flag values; CircleSettingPresenter reuses REQUEST_EXIT when quitting a
     * circle.
     */
    companion object {
        const val REQUEST_JOIN = 1
        const val REQUEST_EXIT = 0
    }

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())

    fun loadCircle(circleId: Long?, code: String?) {
        // A non-null id wins, so with both given the code is ignored, and with neither,
        // getScanCircleDetail receives null.
        val call = if (circleId != null) circleApi.getCircleDetail(circleId) else circleApi.getScanCircleDetail(code)
        run(call.map { Gson().fromJson(it, CircleModel::class.java) }) { view.showCircle(it) }
    }

    fun joinCircle(circleId: Long, roleType: Int) {
        // Only the flag and circle id reach the server call; roleType is not sent.
        run(circleApi.getCircleJoinOrExit(REQUEST_JOIN, circleId)) { view.onJoinSuccess() }
    }

    fun exitCircle(circleId: Long, roleType: Int) {
        run(circleApi.getCircleJoinOrExit(REQUEST_EXIT, circleId)) { view.onExitSuccess() }
    }
}
