/*
 * Fetches one record type's per-day detail for a date from WristChatStore and passes its detail
 * list to the view when the result arrives.
 */
package com.torravel.health.chart.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult
import com.torravel.health.chart.view.store.WristChatStore

class WristSportDetailPresenter(v: WristSportDetailView) : Presenter<WristSportDetailView>(v) {
    /**
     * Errors take TitleBarSubscriber's default handling, since only onNext is overridden.
     */
    fun getSportDetailData(recordType: String, recordDate: String) {


        WristChatStore.getWristPeyDayDetail(recordType, recordDate).subscribe(object : TitleBarSubscriber<WristPeyDayDetailResult>(view) {
            override fun onNext(t: WristPeyDayDetailResult) {

                view.rendDetailView(t.peyDayDetail)
            }
        })
    }

}
