/*
 * Presenter for measurement history. It loads one month of a user's records from the local
 * repository and deletes selected records through the store, reporting each result to
 * NewHistoryView.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.ProgressSubscriber
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.measure.mapper.MeasuredDataModelMapper
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.other.toast.ToastMaker
import java.util.Date

class NewHistoryPresenter(view:NewHistoryView): Presenter<NewHistoryView>(view){

    val measureRepository = MeasureDataRepositoryImpl()
    val measureDataMapper = MeasuredDataModelMapper()

    //获取整个月的数据集合
    fun getMeasureDataList(userId: Long,startDate: Date) {
        // A synchronous repository read on the calling thread. The result is mapped to view models
        // before rendering.
        var list = measureRepository.getPeyMonthMeasuredDataWithUserId(userId,startDate)
        view.renderListData(measureDataMapper.tranformList(list))
    }

    fun deleteSelectDataList(selectDataList:List<MeasuredDataModel>){
        // Failure shows a network toast. deleteListSuccess runs only when the stream completes
        // without error.
        MeasuredDataStore.deleteMeasuredData(selectDataList).subscribe(object :ProgressSubscriber<ApiResult<*>>(view){
            override fun onError(e: Throwable) {
                super.onError(e)
                ToastMaker.show(view.ctx,"网络不给力")
            }
            override fun onCompleted() {
                super.onCompleted()
                view.deleteListSuccess()
            }
        })
    }
}
