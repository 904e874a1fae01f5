/*
 * Sends an edited exercise record (record id, sport code, calories and sport name) to DietStore.
 * On success the view gets the same SportData back, and on failure the error message is shown as a
 * toast.
 */
package com.torravel.health.clubcircle.view.present

import com.torravel.health.base.ApiResult
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.clubcircle.apiresult.SportData
import com.torravel.health.dietexercise.DietStore
import com.torravel.health.other.toast.ToastMaker

class UpdateRecordPresenter(view: UpdateRecordView) : Presenter<UpdateRecordView>(view) {
    fun updateRecordSport(sportData: SportData) {
        DietStore.updateRecordSport(sportData.recordId, sportData.sportCode, sportData.calories,
                sportData.sportName).subscribe(object : DefaultSubscriber<ApiResult.Status>() {
            override fun onNext(t: ApiResult.Status) {
                // The returned Status is not read; the view receives the SportData the call was
                // made with.
                view.updateRecordSportSuccess(sportData)
            }

            override fun onError(e: Throwable?) {
                ToastMaker.show(view.ctx, e!!.message)
            }
        })
    }

}
