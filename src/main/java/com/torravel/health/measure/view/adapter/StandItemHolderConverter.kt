/*
 * Draws one expandable report card. The top bar shows an icon, name, value and unit. The bottom
 * panel shows text and, for some types, a ReportBarView. On each bind initData rounds the card's
 * corners, fills both bars, restores the expanded state from extendSpareBoolean keyed by item
 * type, and sets the top bar's click handler. A click flips the panel and hands the type and the
 * new state to clickListener, which the adapter writes back into the same array.
 */
package com.torravel.health.measure.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.bindView
import com.torravel.health.measure.calc.ReportCalc
import com.torravel.health.measure.model.ReportItemData
import com.torravel.health.measure.widget.report.ReportBarView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.sdk25.listeners.onClick

/**
 * The array is only read here. Writes go through clickListener, so a new owner must store the flag
 * or the state is lost on rebind.
 */
class StandItemHolderConverter(val extendSpareBoolean: SparseBooleanArray, val clickListener: (Int, Boolean) -> Unit)
    : HolderConverter<ReportItemData>() {
    val topLy by bindView<ViewGroup>(R.id.topLy)
    val logoIv by bindView<ImageView>(R.id.logoIv)
    val nameTv by bindView<TextView>(R.id.nameTv)
    val valueTv by bindView<TextView>(R.id.valueTv)
    val unitTv by bindView<TextView>(R.id.unitTv)
    val extendIv by bindView<ImageView>(R.id.extendIv)
    val bottomLy by bindView<ViewGroup>(R.id.bottomLy)
    val reportBarView by bindView<ReportBarView>(R.id.reportBarView)
    val contentTv by bindView<TextView>(R.id.contentTv)

    /**
     * Mirrors whether bottomLy is shown. initData sets it from the array, and initBottomLyVisible
     * flips it.
     */
    var extend = false

    /**
     * Starts at 0 and changes only when a weight item is bound, so other items keep the last
     * weight seen.
     */
    var weight: Float = 0f

    override fun createView(context: Context): View {
        // Inflating with a null parent drops the root's layout_ attributes, so initData supplies
        // RecyclerView.LayoutParams itself.
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.service_report_item_view, null)
    }

    fun initBottomBar(d: ReportItemData) {
        contentTv.text = d.textInfo
        when (d.type) {
            // The listed types show the bar, and FFM, BMR and body age hide it. Any other type
            // leaves the visibility as the previous bind set it.
            ReportCalc.TYPE_BONE, ReportCalc.TYPE_MUSCLE, ReportCalc.TYPE_SUBFAT, ReportCalc.TYPE_VISFAT,
            ReportCalc.TYPE_WATER, ReportCalc.TYPE_SKELETAL_MUSCLE, ReportCalc.TYPE_WEIGHT, ReportCalc.TYPE_BMI,
            ReportCalc.TYPE_BODYFAT, ReportCalc.TYPE_PROTEIN, ReportCalc.TYPE_WHR -> {
                reportBarView.visibility = View.VISIBLE
                reportBarView.init(d)
            }
            ReportCalc.TYPE_FFM, ReportCalc.TYPE_BODYAGE, ReportCalc.TYPE_BMR -> reportBarView.visibility = View.GONE
            else -> {
            }
        }
    }

    /**
     * The caller reads extend right after this call to learn the new state, so the flag must be
     * flipped here together with the view.
     */
    fun initBottomLyVisible() {
        if (extend) {
            bottomLy.visibility = View.GONE
            extendIv.setImageResource(R.drawable.measure_report_shrink_normal)
            extend = false
        } else {
            bottomLy.visibility = View.VISIBLE
            extendIv.setImageResource(R.drawable.measure_report_extend_normal)
            extend = true
        }
    }

    fun initTopBar(d: ReportItemData) {
        logoIv.setImageResource(d.logoResId)
        nameTv.text = d.name
        valueTv.text = d.valueString()
        unitTv.text = d.unit
        if (d.type == ReportCalc.TYPE_WEIGHT) {
            // Only the weight item sets weight. Its valueString must parse as a float, or toFloat throws.
            weight = d.valueString().toFloat()
        }
    }

    override fun initData(data: ReportItemData, position: Int) {
        // The layout is full width and wraps its height, with 10dp side margins. It is set on each
        // bind because the inflated root has no params of its own.
        val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.horizontalMargin = context.dip(10)
        view.layoutParams = lp
        // A new drawable on each bind keeps reused views from sharing one shape's corner state.
        val shape = GradientDrawable()
        if (data.type == ReportCalc.TYPE_WEIGHT) {
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // Weight rounds the top and the last item rounds the bottom. Weight wins if both
            // apply.
            shape.cornerRadii = floatArrayOf(
                    context.dip(10).toFloat(),
                    context.dip(10).toFloat(),
                    context.dip(10).toFloat(),
                    context.dip(10).toFloat(),
                    0f, 0f, 0f, 0f)
        } else if (data.isLast) {
            shape.cornerRadii = floatArrayOf(
                    0f, 0f, 0f, 0f,
                    context.dip(10).toFloat(),
                    context.dip(10).toFloat(),
                    context.dip(10).toFloat(),
                    context.dip(10).toFloat())
        } else {
            // Middle items get square corners, so the stacked cards join into one block.
            shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        }
        shape.setColor(Color.WHITE)
        view.background = shape

        initTopBar(data)
        initBottomBar(data)
        // SparseBooleanArray.get returns false for a missing key, so a type never toggled starts
        // collapsed. For example, after the user expands type T, the adapter stores true under T
        // and the next bind of T opens expanded.
        if (extendSpareBoolean.get(data.type)) {
            bottomLy.visibility = View.VISIBLE
            extendIv.setImageResource(R.drawable.measure_report_extend_normal)
            extend = true
        } else {
            bottomLy.visibility = View.GONE
            extendIv.setImageResource(R.drawable.measure_report_shrink_normal)
            extend = false
        }
        // The handler is replaced on each bind, so it reports the type of the item now shown. The
        // toggle runs first so that clickListener gets the state after the click.
        topLy.onClick {
            initBottomLyVisible()
            clickListener.invoke(data.type, extend)
        }
    }
}
