/*
 * The screen contract for the sport manager: it receives grouped sport lists and is told when a
 * multiple-item delete has finished.
 */
package com.torravel.health.dietexercise.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.clubcircle.apiresult.SportData

interface SportManagerView : Presenter.TitleBarView {
    fun rendView(sportList: List<List<SportData>>)
    fun deleteMultipleSportSuccess()
}
