/*
 * Follows the same flow as the sport detail presenter: it requests per-day detail for a record
 * type and date, then renders the result's detail list on the sweep view.
 */
package com.torravel.health.chart.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult
import com.torravel.health.chart.view.store.WristChatStore

class WristSweepDetailPresenter(v: WristSweepDetailView) : Presenter<WristSweepDetailView>(v) {
    /**
     * Only onNext is overridden, so failures take TitleBarSubscriber's default path.
     */
    fun getSweepDetailData(recordType: String, recordDate: String) {

        WristChatStore.getWristPeyDayDetail(recordType, recordDate).subscribe(object : TitleBarSubscriber<WristPeyDayDetailResult>(view) {
            override fun onNext(t: WristPeyDayDetailResult) {
                view.rendDetailView(t.peyDayDetail)

            }
        })

    }

}
