/*
 * Exposes the wristband chart endpoints as a singleton. The Retrofit interface WristChatApi
 * declares the raw GET calls, and createService lets the QNApi base build it from its retrofit
 * instance. Each public method forwards to the resulting service and applies prepare, which turns
 * an Observable of ApiResult<T> into an Observable of T.
 */
package com.torravel.health.chart.view.store

import com.torravel.health.base.ApiResult
import com.torravel.health.base.QNApi
import com.torravel.health.chart.apiresult.WristHistoryDataResult
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

public object WristChatStore : QNApi<WristChatStore.WristChatApi>() {

    const val URL_WRIST_HISTORY_DATA = "wristbands.json"
    const val URL_WRIST_PERDAY_DETAIL = "wristbands/detail.json"

    /**
     * Builds the WristChatApi implementation from the inherited retrofit instance each time the
     * lambda is invoked.
     */
    override val createService: () -> WristChatApi = {
        retrofit.create(WristChatApi::class.java)
    }

    fun getCurrentData(startDate: String,endDate: String): Observable<WristHistoryDataResult> =
            service.getCurrentData(startDate, endDate).prepare()

    fun getWristHistoryData(page: Int, perPage: Int): Observable<WristHistoryDataResult>
            = service.getWristSportSweepHistory(page, perPage).prepare()

    fun getWristPeyDayDetail(recordType: String, recordDate: String): Observable<WristPeyDayDetailResult>
            = service.getWristPeyDayDetail(recordType, recordDate).prepare()

    interface WristChatApi {
        @GET(URL_WRIST_HISTORY_DATA)
        fun getWristSportSweepHistory(@Query("page") page: Int, @Query("per_page") perPage: Int): Observable<ApiResult<WristHistoryDataResult>>

        @GET(URL_WRIST_PERDAY_DETAIL)
        fun getWristPeyDayDetail(@Query("record_type") recordType: String, @Query("record_date") recordDate: String): Observable<ApiResult<WristPeyDayDetailResult>>

        // Same path as getWristSportSweepHistory; only the query changes, a start_date/end_date
        // range instead of page/per_page paging.
        @GET(URL_WRIST_HISTORY_DATA)
        fun getCurrentData(@Query("start_date") startDate: String,@Query("end_date") endDate: String): Observable<ApiResult<WristHistoryDataResult>>
    }

}
