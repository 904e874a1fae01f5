/*
 * Loads a day's managed food entries and deletes several of them at once through DietStore, then
 * passes the results to the view. Each call subscribes a TitleBarSubscriber bound to the view, so
 * failures go through that base subscriber. Only the success callbacks are overridden here: they
 * forward the nested food lists or a deletion notice.
 */
package com.torravel.health.dietexercise.presentation

import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.clubcircle.apiresult.FoodData
import com.torravel.health.dietexercise.DietStore
import com.torravel.health.domain.other.log.LogUtils

class PictureManagerPresenter(view: PictureManagerView): Presenter<PictureManagerView>(view) {

    /**
     * The ids reach the store as one unchanged string. The view hears of success only when the
     * store emits a status.
     */
    fun deleteMultipleFood(deleteIds: String){
        DietStore.deleteMultipleFood(deleteIds).subscribe(object : TitleBarSubscriber<ApiResult.Status>(view){
            override fun onNext(t: ApiResult.Status) {
                view.deleteMultipleFoodSuccess()
            }
        })
    }

    /**
     * The date string is passed through as given. The result, a list of food lists, is handed to
     * the view whole and not reshaped.
     */
    fun getManageFoodList(curDate: String){
        DietStore.getManageFoodList(curDate).subscribe(object : TitleBarSubscriber<List<List<FoodData>>>(view){
            // A failed load logs a fixed message and then goes to the base error handling,
            // which informs the view.
            override fun onError(e: Throwable) {
                LogUtils.log("hr","error")
                super.onError(e)
            }

            override fun onNext(t: List<List<FoodData>>) {
                view.rendView(t)
            }

        })
    }
}
