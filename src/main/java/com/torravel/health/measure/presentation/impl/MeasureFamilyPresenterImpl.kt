/*
 * Measure presenter for the family screen. On resume it starts data sync for the signed-in user,
 * then loads the extra measurement data and shows the diary when one exists.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.measure.model.MeasureMainDataModel
import com.torravel.health.measure.presentation.MeasureFamilyPresenter
import com.torravel.health.measure.service.MeasureDataSyncHelper
import com.torravel.health.measure.view.behavior.IMeasureView
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel

class MeasureFamilyPresenterImpl : AbstractMeasurePresenter<IMeasureView>(), MeasureFamilyPresenter {
    override fun getMeasureUser(): UserModel {
        // Uses the signed-in user if one is set, and otherwise the use case's current user, which
        // must not be null.
        return CurUser.getCurUser() ?: getMeasureDataCase.curUser.curUser!!
    }

    override fun resume() {
        // Throws if no user is signed in. Sync starts before the extra data load begins.
        MeasureDataSyncHelper.startSyn(CurUser.getCurUser()!!.serverId)
        getOtherData()
    }

    override fun getOtherData() {
        getMeasureDataCase.getMeasureOtherDataModel().subscribe(object : DefaultSubscriber<MeasureMainDataModel>() {
            override fun onNext(t: MeasureMainDataModel) {
                showOtherData(t)
            }
        })
    }

    private fun showOtherData(otherData: MeasureMainDataModel) {
        // A model without a diary leaves the view as it is.
        if (otherData.measureDiaryModel != null) {
            view.showDiary(otherData.measureDiaryModel)
        }
    }
}
