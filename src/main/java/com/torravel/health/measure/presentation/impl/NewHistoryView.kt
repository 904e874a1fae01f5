/*
 * Callbacks that render a month's history list and confirm that the selected records were deleted.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.base.Presenter
import com.torravel.health.measure.model.MeasuredDataModel

interface NewHistoryView:Presenter.TitleBarView{
    fun renderListData(dataList:List<MeasuredDataModel>)
    fun deleteListSuccess()
}
