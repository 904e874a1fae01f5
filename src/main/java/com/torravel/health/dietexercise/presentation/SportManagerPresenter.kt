/*
 * Loads a day's managed sport entries and deletes several of them at once through DietStore,
 * forwarding the results to the view. Errors from either call go to the view-bound
 * TitleBarSubscriber. The load path first logs the exception's own message, whereas the food
 * presenter logs fixed text. Success simply forwards the nested lists or a deletion notice.
 */
package com.torravel.health.dietexercise.presentation

import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.clubcircle.apiresult.SportData
import com.torravel.health.dietexercise.DietStore
import com.torravel.health.domain.other.log.LogUtils

class SportManagerPresenter(view: SportManagerView) : Presenter<SportManagerView>(view) {

    /**
     * The id string goes to the store untouched, and the view is notified once for each status
     * emitted.
     */
    fun deleteMultipleSport(deleteIds: String) {
        DietStore.deleteMultipleSport(deleteIds).subscribe(object : TitleBarSubscriber<ApiResult.Status>(view) {
            override fun onNext(t: ApiResult.Status) {
                view.deleteMultipleSportSuccess()
            }
        })
    }

    fun getManageSportList(curDate: String) {
        DietStore.getManageSportList(curDate).subscribe(object : TitleBarSubscriber<List<List<SportData>>>(view) {
            // This override logs the error message, then hands the failure to the base subscriber.
            override fun onError(e: Throwable) {
                LogUtils.log("hr", e.message)
                super.onError(e)
            }

            override fun onNext(t: List<List<SportData>>) {
                view.rendView(t)
            }

        })
    }
}
