package com.torravel.health.airhealth.presentation.circle

import com.torravel.health.airhealth.mapper.CircleModelMapper
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.ApiConnection

interface CreateNewCircleView : Presenter.View {
    fun onPageReady()
    fun finishActivity()
}

/**
 * Creates a circle from the name, declaration, join mode and uploaded pictures the screen filled
 * in; the screen closes once the server has it.
 */
class CreateNewCirclePresenter(view: CreateNewCircleView) : RxPresenter<CreateNewCircleView>(view) {

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())

    override fun initData() {
        view.onPageReady()
    }

    fun createCircle(circle: CircleModel) {
        run(circleApi.createCircle(CircleModelMapper().transformToAjaxParams(circle))) { view.finishActivity() }
    }
}
