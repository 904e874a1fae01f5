/*
 * Exposes synchronous reads of a user's stored measurements and profile, each fetching entities
 * from a repository and converting them through a mapper into view models. The repositories and
 * mapper are created once per presenter, and the view passed to the base class is not used here.
 */
package com.torravel.health.chart.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl
import com.torravel.health.measure.mapper.MeasuredDataModelMapper
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.UserModel

class NewChartPresenter(v: NewIChartView): Presenter<NewIChartView>(v) {


    val measureRepository = MeasureDataRepositoryImpl()
    val measureDataModelMapper = MeasuredDataModelMapper()
    val userRepository = UserRepositoryImpl()

    fun getAllMeasuredDataWithUserId(userId: Long): List<MeasuredDataModel> {
        return measureDataModelMapper.simpleTransformList(measureRepository.getAllMeasuredDataWithUserId(userId))
    }

    /**
     * Runs the same query as getOneDayOneDataList but with the final flag set to true, which the
     * name says includes invalid records.
     */
    fun getDataListIncludeInvalid(id: Long, timeLimit: String, dayPartLimit: String): List<MeasuredDataModel> {
        return measureDataModelMapper.simpleTransformList(
                measureRepository.getOneDayOneDataWithUserId(id, timeLimit, dayPartLimit, true))
    }

    fun getOneDayOneDataList(userId: Long, timeLimit: String, dayPartLimit: String): List<MeasuredDataModel> {
        return measureDataModelMapper.simpleTransformList(
                measureRepository.getOneDayOneDataWithUserId(userId, timeLimit, dayPartLimit, false))
    }

    /**
     * Looks the user up in local storage by server id and maps it with a new mapper on each call.
     */
    fun getUserModel(userId: Long): UserModel {
        return UserModelMapper().transform(userRepository.getByServerIdFromLocal(userId))
    }
}
