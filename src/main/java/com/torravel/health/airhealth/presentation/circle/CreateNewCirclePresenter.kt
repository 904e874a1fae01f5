package com.torravel.health.airhealth.presentation.circle

import com.torravel.health.airhealth.mapper.CircleModelMapper
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.other.toast.ToastMaker
import rx.Subscription

interface CreateNewCircleView : Presenter.View {
    fun onPageReady()
    fun finishActivity()
}

/**
 * Creates a circle from the name, declaration, join mode and uploaded pictures the screen filled
 * in; the screen closes once the server has it.
 */
class CreateNewCirclePresenter(view: CreateNewCircleView) : Presenter<CreateNewCircleView>(view) {

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())
    private var subscription: Subscription? = null

    override fun initData() {
        view.onPageReady()
    }

    fun createCircle(circle: CircleModel) {
        subscription = circleApi.createCircle(CircleModelMapper().transformToAjaxParams(circle))
                .prepareThread()
                .subscribe({ view.finishActivity() }, { ToastMaker.show(view.ctx, it.message ?: "") })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
    }
}
