/*
 * Loads a user's history plan data and step plan data as lists of TwentyOnePlanTotalDataModel.
 * Each method takes the master user's serverId, asks historyPlanRepository for raw JSON, converts
 * that JSON with a repository transform and then modelMapper, and applies prepareThread to the
 * resulting Observable.
 */
package com.torravel.health.twentyoneplan.bizcase

import com.torravel.health.base.prepareThread
import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.twentyoneplan.repository.HistoryPlanRepository
import com.torravel.health.domain.twentyoneplan.repository.impl.HistoryPlanRepositoryImpl
import com.torravel.health.twentyoneplan.mapper.TwentyOnePlanTotalDataModelMapper
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel
import com.torravel.health.user.model.CurUser
import rx.Observable

/**
 * 获取历史计划数据的业务逻辑
 */
class GetHistoryPlanDataCase : BizCase() {
    internal var curUser = CurUser
    internal var historyPlanRepository: HistoryPlanRepository = HistoryPlanRepositoryImpl()
    internal var modelMapper: TwentyOnePlanTotalDataModelMapper = TwentyOnePlanTotalDataModelMapper()

    /**
     * 获取历史数据集
     */
    fun getHistoryPlanData(): Observable<List<TwentyOnePlanTotalDataModel>> {
        // The !! throws NullPointerException at call time if no master user is set, before any
        // Observable exists, so the caller gets a thrown exception rather than an error emission.
        val userServerId = CurUser.masterUser!!.serverId
        return historyPlanRepository.getHistoryPlanData(userServerId)
                .map { jsonNode ->
                    modelMapper.tranformList(
                            historyPlanRepository.transformTotalDataListJson(jsonNode)
                    )
                }.prepareThread()
    }

    /**
     * 获取历史步数数据集
     */
    fun getStepPlanData(): Observable<List<TwentyOnePlanTotalDataModel>> {
        val userServerId = CurUser.masterUser!!.serverId
        // This follows the same flow as getHistoryPlanData but uses the step-data fetch and
        // transformStepDataListJson.
        return historyPlanRepository.getDetailStepData(userServerId)
                .map { jsonNode ->
                    modelMapper.tranformList(
                            historyPlanRepository.transformStepDataListJson(jsonNode)
                    )
                }.prepareThread()
    }
}
