/*
 * Callback through which the presenter hands the built unit rows to the screen.
 */
package com.torravel.foreign.system.presentation.impl

import com.torravel.health.base.Presenter

interface UnitShiftView : Presenter.View {
    fun rendView(units: List<UnitData>)
}
