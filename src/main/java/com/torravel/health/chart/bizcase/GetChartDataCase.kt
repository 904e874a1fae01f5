/*
 * Keeps per-user, per-day chart rows in step with measurements and gives the current user's chart
 * data as mapped models. Reads and resets go through ChartRepository, are mapped with
 * chartDataModelMapper and then pass through prepareThread. An update takes one measurement or a
 * batch. A batch is first reduced to the latest date per user. The work runs in doUpdateChartData
 * inside an Observable that is subscribed at once with no result handler. That method replaces the
 * day's chart row with that day's latest measurement, but only when the user's chart_data flag is
 * true.
 */
package com.torravel.health.chart.bizcase

import com.torravel.health.base.prepareThread
import com.torravel.health.chart.mapper.ChartDataModelMapper
import com.torravel.health.chart.model.ChartDataModel
import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.chart.ChartData
import com.torravel.health.domain.chart.repository.ChartRepository
import com.torravel.health.domain.measure.repository.MeasureDataRepository
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.user.model.CurUser

import rx.Observable

import java.util.Date
import java.util.HashMap

object GetChartDataCase : BizCase() {


    private val measureDataRepository: MeasureDataRepository = MeasureDataRepositoryImpl()
    private val spHelper = SpHelper.getInstance()
    internal val chartDataModelMapper = ChartDataModelMapper()


    /**
     * 更新指定用户在指定日期的图表数据：先删除该日期的图表数据，再取当天最后一次测量的数据作为该天的图表数据
     */
    internal fun doUpdateChartData(userID:Long,date:Date) {
        //需要判断该用户是否已经初始化过图表了，未初始化则不存储图表数据
        val isFirstUpdate= spHelper.getBoolean("chart_data_$userID",false)
        if(isFirstUpdate) {
            //先清空数据
            ChartRepository.deleteChartDataWithDate(userID,date)
            // The day's row is deleted before the lookup, so a day with no measurement ends with
            // no chart row at all.
            val latestMeasuredData = measureDataRepository.getLatestDataInDay(userID, date)
            if (latestMeasuredData == null){
                //当天没有测量数据
            }else{
                val chartData = ChartData()
                chartData.measureDate = date
                chartData.userId = userID
                chartData.weight = latestMeasuredData.weight
                chartData.bodyfat = latestMeasuredData.bodyfat
                chartData.bmi = latestMeasuredData.bmi
                chartData.water = latestMeasuredData.water
                chartData.muscle = latestMeasuredData.muscle
                chartData.bmr = latestMeasuredData.bmr
                ChartRepository.addChartData(chartData)
            }
        }
    }

    fun getChartData() : Observable<List<ChartDataModel>> {
        // This read and the reset below both need a current user, because the !! throws when none
        // is set.
        return ChartRepository.getChartData(CurUser.getCurUser()!!.serverId)
                .map { chartDataModelMapper.transform(it) }
                .prepareThread()
    }

    fun resetChartData() : Observable<List<ChartDataModel>> {
        return ChartRepository.resetChartData(CurUser.getCurUser()!!.serverId)
                .map { chartDataModelMapper.transform(it) }
                .prepareThread()
    }

    fun updateChartData(md:MeasuredDataModel) {
        val d = Observable.create<Any> {
            doUpdateChartData(md.userId, DateUtils.stringToDate(DateUtils.dateToString(md.date)))
        }
        d.prepareThread().subscribe()
    }

    fun updateChartData(datas:List<MeasuredDataModel>) {
        val tempMap = HashMap<Long,Date>()
        for (item in datas){
            // Keeps only the latest date per user. For example, measurements at times 100 and 250
            // for one user leave 250, so only that day is refreshed for that user even when the
            // batch spans several days.
            if(tempMap[item.userId] != null) {
                if(tempMap[item.userId]!!.time < item.date.time) {
                    tempMap[item.userId] = item.date
                }
            }else{
                tempMap[item.userId] = item.date
            }
        }

        val d = Observable.create<Any> {
            tempMap.forEach { item ->
                doUpdateChartData(item.key,DateUtils.stringToDate(DateUtils.dateToString(item.value)))
            }
        }
        d.prepareThread().subscribe()
    }

}
