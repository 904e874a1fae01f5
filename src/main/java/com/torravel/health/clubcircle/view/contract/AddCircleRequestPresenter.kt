package com.torravel.health.clubcircle.view.contract

import com.google.gson.Gson
import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.clubcircle.apiresult.CircleConditionResult
import com.torravel.health.clubcircle.apiresult.PurViewModel
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.AjaxParams
import com.torravel.health.domain.base.http.ApiConnection

interface AddCircleRequestView : Presenter.View {
    fun showPurviews(purViewList: List<PurViewModel>)
    fun onSendSuccess()
}

/**
 * Asking to join a circle: loads the permissions the circle asks of its members, then sends the
 * request with the permissions I chose.
 */
class AddCircleRequestPresenter(view: AddCircleRequestView) : RxPresenter<AddCircleRequestView>(view) {

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())

    fun getCirclePurviewList(circleId: Long) {
        run(circleApi.getAddCircleCondition(circleId).map { Gson().fromJson(it, CircleConditionResult::class.java) }) {
            view.showPurviews(it.purviewList)
        }
    }

    /** Each permission goes as flag = chosen switch (1/0); my_topic as 1 when topics are open. */
    fun doJoinRequest(requestFlag: Int, userId: Long, circleId: Long, roleType: Int,
                      purviews: List<PurViewModel>, myTopic: Boolean) {
        val params = AjaxParams()
        params.put("request_flag", requestFlag)
        params.put("user_id", userId)
        params.put("club_id", circleId)
        params.put("role_type", roleType)
        purviews.forEach { params.put(it.nameFlag, it.selectFlag) }
        params.put("my_topic", if (myTopic) 1 else 0)
        run(circleApi.getCircleJoin(params)) { view.onSendSuccess() }
    }
}
