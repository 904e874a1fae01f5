package com.torravel.health.clubcircle.view.contract

import com.google.gson.Gson
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.clubcircle.apiresult.ClassInfoResult
import com.torravel.health.clubcircle.apiresult.PurViewModel
import com.torravel.health.clubcircle.view.presenter.CircleDetailPresenter
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.AjaxParams
import com.torravel.health.domain.base.http.ApiConnection

interface CircleSettingView : Presenter.View {
    fun exitCircle()
    fun showClassInfo(classInfoResult: ClassInfoResult)
}

/**
 * The circle settings: the members and my permissions in the circle, changing a permission,
 * dismissing (owner) or quitting the circle.
 */
class CircleSettingPresenter(view: CircleSettingView) : RxPresenter<CircleSettingView>(view) {

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())

    /** Loads the circle's members and my permissions (page and keyword are not used by the call). */
    fun getClassInfo(circleId: Long, page: Int, keyword: String?) {
        run(circleApi.getSelfCircleMemberData(circleId).map { Gson().fromJson(it, ClassInfoResult::class.java) }) {
            view.showClassInfo(it)
        }
    }

    fun requestDeleteCircle(circle: CircleModel) {
        run(circleApi.deleteCircle(circle.serverId)) { view.exitCircle() }
    }

    fun requestExitCircle(circle: CircleModel, roleType: Int) {
        run(circleApi.getCircleJoinOrExit(CircleDetailPresenter.REQUEST_EXIT, circle.serverId)) { view.exitCircle() }
    }

    /** Sends every permission as flag = value (1 open, 0 closed); rows without a flag are titles. */
    fun requestSetRight(circle: CircleModel, purviews: List<PurViewModel>) {
        val params = AjaxParams()
        params.put("club_id", circle.serverId)
        purviews.filter { it.nameFlag.isNotEmpty() }.forEach { params.put(it.nameFlag, it.value) }
        run(circleApi.saveCirclePermission(params)) {}
    }
}
