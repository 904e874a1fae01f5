/*
 * Keeps each user's chart entries in a local database table and refreshes them from the chart API.
 * getChartData serves cached rows when the user's preference flag is set and the cached data still
 * matches the last measurement. Otherwise it fetches from the server, replaces all of that user's
 * rows and then sets the flag. resetChartData clears the flag and always fetches.
 */
package com.torravel.health.domain.chart.repository

import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.domain.chart.ChartData
import com.torravel.health.domain.chart.dao.ChartDataDao
import com.torravel.health.domain.chart.mapper.ChartDataJsonMapper
import com.torravel.health.domain.chart.net.ChartApi
import com.torravel.health.domain.chart.net.impl.ChartApiImpl
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.other.sp.SpHelper
import rx.Observable
import java.util.Date

object ChartRepository{

    val chartApi: ChartApi = ChartApiImpl(ApiConnection.getInstance())

    /**
     * The account id is appended to this prefix to form the per-user flag key, e.g. account 7
     * gives "chart_data_7".
     */
    const val CACHE_KEY_CHART_DATA ="chart_data_"

    val spHelper: SpHelper = SpHelper.getInstance()

    internal val chartDataDao=DbHelper.getDaoSession().chartDataDao

    internal val chartDataJsonMapper = ChartDataJsonMapper()


    fun addChartData(chartData: ChartData) {
        chartDataDao.insert(chartData)
    }


    private val measureRepository= MeasureDataRepositoryImpl()

    /**
     * Deletes only rows whose measure date equals the given date exactly and whose user matches;
     * entities already loaded in the session are not detached.
     */
    fun deleteChartDataWithDate(accountId: Long, date: Date) {

        val queryBuilder = chartDataDao.queryBuilder()
        queryBuilder
                .where(ChartDataDao.Properties.MeasureDate.eq(date),ChartDataDao.Properties.UserId.eq(accountId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()

    }

    fun getChartData(accountId: Long): Observable<List<ChartData>> {

       // Only its date is used, compared below with the newest cached chart entry.
       val lastData= measureRepository.getLastMeasuredData(accountId)

        // newest locally cached chart entry of this user
        val newestChartData: ChartData? = chartDataDao.queryBuilder()
                .where(ChartDataDao.Properties.UserId.eq(accountId))
                .orderDesc(ChartDataDao.Properties.MeasureDate)
                .limit(1)
                .unique()
        // A refetch is forced only when both values exist and their timestamps differ; if either
        // is null, the preference flag alone decides.
        var needFetchChartData=false
        if(lastData!=null&&newestChartData!=null){
            if(lastData.date.time!=newestChartData.measureDate.time){
                needFetchChartData=true
            }
        }

        if (spHelper.getBoolean(CACHE_KEY_CHART_DATA+accountId,false)&&!needFetchChartData) {
            // The table is read when the observable is subscribed, emitting all of the user's rows
            // newest first.
            return Observable.create<List<ChartData>> {
                it.onNext(chartDataDao.queryBuilder()
                        .where(ChartDataDao.Properties.UserId.eq(accountId))
                        .orderDesc(ChartDataDao.Properties.MeasureDate)
                        .list())
                it.onCompleted()
            }
        } else {
            return chartApi.getChartData(accountId)
                    .map {
                        val list = chartDataJsonMapper.transform(accountId, it)
                        // The user's old rows are deleted before the insert, so a refetch replaces
                        // the cache instead of adding duplicates.
                        chartDataDao.queryBuilder()
                                .where(ChartDataDao.Properties.UserId.eq(accountId))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities()
                        chartDataDao.insertInTx(list)
                        // The flag is written only after the rows are stored, so an exception in
                        // mapping or inserting leaves the flag as it was.
                        spHelper.getConfigEditor().putBoolean(CACHE_KEY_CHART_DATA+accountId, true).commit()
                        list
                    }
        }
    }

    fun getChartDataWithServer(serverId:Long):ChartData{
      return  chartDataDao.load(serverId)
    }

    fun resetChartData(accountId: Long): Observable<List<ChartData>> {
        // The flag is cleared before fetching, so if the fetch fails, the next getChartData call
        // also goes to the server.
        spHelper.configEditor.putBoolean(CACHE_KEY_CHART_DATA+accountId,false).apply()
        return chartApi.getChartData(accountId)
                .map {
                    val list = chartDataJsonMapper.transform(accountId, it)
                    chartDataDao.queryBuilder()
                            .where(ChartDataDao.Properties.UserId.eq(accountId))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities()
                    chartDataDao.insertInTx(list)
                    spHelper.configEditor.putBoolean(CACHE_KEY_CHART_DATA+accountId,true).commit()
                    list
                }
    }

}
