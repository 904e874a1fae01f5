/*
 * Sends a circle's edits to the server. updateCircle maps the model to request params and adds the
 * circle id. For institution circles it also adds the contact details and picture keys. It then
 * calls editCircle, with the view's saveChanges as the success block.
 */
package com.torravel.health.clubcircle.view.mvp

import com.torravel.health.airhealth.mapper.CircleModelMapper
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.ApiConnection

interface ClubCircleView : Presenter.View {
    fun saveChanges()
}

/**
 * Saves the edits of a circle. An institution circle also sends its contact, phone, address and
 * the keys of its newly uploaded pictures.
 */
class ClubCirclePresenter(view: ClubCircleView) : RxPresenter<ClubCircleView>(view) {

    /**
     * A public var, so another CircleApi can be assigned before updateCircle is called.
     */
    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())

    fun updateCircle(circle: CircleModel, picHashList: List<String>) {
        val params = CircleModelMapper().transformToAjaxParams(circle)
        params.put("club_id", circle.serverId)
        // Circles that are not institutions send only the mapped fields and club_id, and
        // picHashList is ignored for them.
        if (circle.isInstitution) {
            params.put("contact", circle.contact)
            params.put("tel", circle.tel)
            params.put("address", circle.address)
            // The keys go as one comma-joined string, so ["a1","b2"] becomes "a1,b2", and an empty
            // list sends an empty string.
            params.put("img_list", picHashList.joinToString(","))
        }
        run(circleApi.editCircle(params)) { view.saveChanges() }
    }
}
