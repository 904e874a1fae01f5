/*
 * Callback through which the update presenter returns a successfully saved exercise record.
 */
package com.torravel.health.clubcircle.view.present

import com.torravel.health.base.Presenter
import com.torravel.health.clubcircle.apiresult.SportData

interface UpdateRecordView : Presenter.View {
    fun updateRecordSportSuccess(sportData: SportData)
}
