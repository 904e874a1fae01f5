package com.torravel.health.airhealth.view.presenter

import android.app.Activity
import com.google.gson.Gson
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.ApiConnection

/**
 * Loads the circle of the circle home when the screen was opened without one: by the code of a
 * dravanex:// link (as the circle detail screen reads it), else by the "key_circle_id" extra.
 */
class CircleHomePresenter(view: CircleHomeView) : RxPresenter<CircleHomePresenter.CircleHomeView>(view) {

    interface CircleHomeView : Presenter.View {
        fun showCircle(circle: CircleModel)
    }

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())

    fun loadCircle() {
        val intent = (view.ctx as? Activity)?.intent
        val code = intent?.data?.getQueryParameter("code")
        val call = if (code != null) circleApi.getScanCircleDetail(code)
                else circleApi.getCircleDetail(intent?.getLongExtra("key_circle_id", 0L) ?: 0L)
        run(call.map { Gson().fromJson(it, CircleModel::class.java) }) { view.showCircle(it) }
    }
}
