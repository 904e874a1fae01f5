/*
 * Builds the two weight-unit rows for the view and saves a newly picked unit. initData marks a row
 * chosen when its label equals the current unit string. saveWeightUnit broadcasts the change,
 * stores the picked index, then pushes a matching unit code to the scale config.
 */
package com.torravel.foreign.system.presentation.impl

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torravel.health.base.Presenter
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.measure.utils.MeasureUnit
import com.dravanex.scale.model.UnitSettings
import com.dravanex.tian.R
import com.dravanex.scale.manager.ScaleConfigManager

class UnitShiftPresent(view: UnitShiftView) : Presenter<UnitShiftView>(view) {

    fun buildUnitData(name: String, choose: Boolean): UnitData {
        return UnitData(name, choose)
    }

    override fun initData() {
        val units = arrayListOf<UnitData>()
        // Rows are added kilograms first, then jin, so list positions 0 and 1 are the values later
        // stored under weight_unit.
        units.add(buildUnitData(view.ctx.resources.getString(R.string.system_weight_kg), MeasureUnit.currentUnitString(view.ctx) == view.ctx.resources.getString(R.string.system_weight_kg)))
        units.add(buildUnitData(view.ctx.resources.getString(R.string.system_weight_jin), MeasureUnit.currentUnitString(view.ctx) == view.ctx.resources.getString(R.string.system_weight_jin)))
        view.rendView(units)
    }


    fun saveWeightUnit(cur: Int) {
        LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("action_weight_unit_change"))
        SpHelper.getInstance().persistentEditor.apply {
            putInt("weight_unit", cur)
            commit()
        }
        // The current unit is re-read after the index has been stored; jin gives code 4 and any
        // other unit gives 1.
        val unitCode = if (MeasureUnit.currentUnitString(view.ctx) == view.ctx.getString(R.string.system_weight_jin)){
            4
        }else{
            1
        }
        ScaleConfigManager.getInstance().setConfig(UnitSettings().apply { setUnit(unitCode)  })
    }


}
