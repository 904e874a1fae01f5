/*
 * Loads a page of wrist history data from WristChatStore and hands one of its two lists to the
 * view.
 */
package com.torravel.health.chart.presentation

import android.content.IntentFilter
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.chart.apiresult.WristHistoryDataResult
import com.torravel.health.chart.view.store.WristChatStore

class WristChartPresenter(v: IWristChartView) : Presenter<IWristChartView>(v) {

    override fun initData() {
        val filter=IntentFilter();
        filter.addAction("action_sport_goal")
    }

    /**
     * radio picks the list: 0 renders sport history, and any other value renders sweep history;
     * pageIndex and pageSize go to the store unchanged.
     */
    fun getWristSportHistoryData(pageIndex: Int, pageSize: Int, radio: Int) {

        val historyData=WristChatStore.getWristHistoryData(pageIndex, pageSize);

        historyData.subscribe(object : TitleBarSubscriber<WristHistoryDataResult>(view) {
            // Passes errors on to TitleBarSubscriber's own handling.
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(t: WristHistoryDataResult) {
                if (radio == 0) {
                    view.rendHistoryView(t.getSportHistoryListData())
                } else {
                    view.rendSweepHistoryView(t.getSweepHistoryListData())
                }
            }
        })
    }

}
