/*
 * Title-bar view that receives GirthRecordPresenter's save confirmation and the loaded girth
 * record.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.Presenter
import com.torravel.health.user.model.UserGirthCurDayModel

interface GirthRecordView : Presenter.TitleBarView {

    fun saveSuccess()

    fun getUserGirthSuccess(model: UserGirthCurDayModel)
}
