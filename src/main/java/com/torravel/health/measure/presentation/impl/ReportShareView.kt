/*
 * View for report sharing. One callback renders the result report and one renders the current
 * data. Each takes a list of report items and a ReportData.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.base.Presenter
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.model.ReportItemData
import java.util.ArrayList

interface ReportShareView:Presenter.View,Presenter.TitleBarView{
    fun rendReaultData(itemList: ArrayList<ReportItemData>,resultData: ReportData)
    fun rendCurData(itemList: ArrayList<ReportItemData>,curData: ReportData)
}
