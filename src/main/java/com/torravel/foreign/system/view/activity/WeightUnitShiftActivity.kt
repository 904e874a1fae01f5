/*
 * Screen that lists weight units and lets the user switch between them. initData looks up the
 * current scale device and asks the presenter for rows. Those rows arrive through rendView into a
 * lazily built adapter. Tapping a row calls resetAdapter, which re-marks the selection, warns for
 * a broadcast scale and hands the index to the presenter to save.
 */
package com.torravel.foreign.system.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torravel.foreign.system.presentation.impl.UnitData
import com.torravel.foreign.system.presentation.impl.UnitShiftPresent
import com.torravel.foreign.system.presentation.impl.UnitShiftView
import com.torravel.foreign.system.view.adapter.UnitAdapter
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.domain.measure.constant.MeasureConst
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.model.TorraVelDeviceModel
import com.torravel.health.measure.utils.MeasureUnit
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider
import com.dravanex.tian.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout

class WeightUnitShiftActivity : KotlinActivityWithPresenter<UnitShiftPresent, UnitShiftView>(), UnitShiftView {
    companion object {
        fun getCallIntent(context: Context): Intent = Intent(context, WeightUnitShiftActivity::class.java)
    }

    var currentDevice: TorraVelDeviceModel? = null
    override val presenter: UnitShiftPresent = UnitShiftPresent(this)
    /**
     * Index of the selected unit, starting from MeasureUnit's current unit; tapped positions are
     * compared against it, so a tap on the already chosen row does nothing.
     */
    var curIndex = MeasureUnit.getCurrentUnit()
    val bleCase by lazy {
        BleCase()
    }

    override fun initData() {
        currentDevice = bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE)
        presenter.initData()
    }

    override fun initView() {
        verticalLayout {
            backgroundColor = Color.WHITE

            titleBar {
                setCaptionText(context.resources.getString(R.string.personalize_unit_switch))
            }

            recyclerView {
                layoutManager = LinearLayoutManager(this@WeightUnitShiftActivity)
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = unitAdapter
                addItemDecoration(LinearDivider.Builder()
                        .setStartPadding(dip(20))
                        .setEndPadding(dip(20))
                        .setColor(context.resources.getColor(R.color.list_divider_color))
                        .build())
            }.lparams {
                topMargin = dip(20)
            }
        }
    }



    fun resetAdapter(cur: Int) {
        if (curIndex != cur) {
            // Only the tapped index stays chosen; for example, cur 1 sets row 0 to false and row 1
            // to true.
            unitAdapter.sections.forEachIndexed { index, weightUnitModel ->
                weightUnitModel.choose = index == cur
            }
            unitAdapter.notifyDataSetChanged()
            curIndex = cur
            // A missing device counts as not a broadcast scale. The toast tells the user that a
            // broadcast scale's unit must be changed on the scale itself.
            if(currentDevice?.isBroadcastScale()?:false){
                ToastMaker.show(ctx, "广播秤修改单位需要在秤上进行设置")
            }
            presenter.saveWeightUnit(cur)
        }
    }

    override fun rendView(units: List<UnitData>) {
        unitAdapter.reset(units)

    }

    /**
     * Built on first use; the click callback ignores the view and forwards only the row position.
     */
    val unitAdapter by lazy {
        UnitAdapter(this@WeightUnitShiftActivity, themeColor){view, position ->  resetAdapter(position) }
    }

}
