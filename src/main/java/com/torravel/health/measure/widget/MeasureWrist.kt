/*
 * Builds a transparent relative layout in code with the Anko DSL. A step ring sits centered at the
 * top, with bluetooth and network icons pinned to the top end. Two two-line labels for distance
 * and calories sit below the ring, split by a thin white divider. The public methods pass step and
 * theme values to the ring, swap the icon images or visibility, or rewrite the label text.
 */
package com.torravel.health.measure.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.torravel.health.R
import com.torravel.health.chart.view.widget.TwoLineTextView
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.extension.viewId

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.view

/**
 * The Anko base class supplies lparams and the builder functions; children created through
 * imageView or view are attached automatically, while directly constructed views need addView.
 */
class MeasureWrist(context: Context) : _RelativeLayout(context) {

    lateinit var bleLogo: ImageView
    lateinit var networkLogo: ImageView
    lateinit var instanceTv: TwoLineTextView
    lateinit var kcalTv: TwoLineTextView
    lateinit var wristCircle: MeasureWristCircle

    init {
        backgroundColor = Color.TRANSPARENT
        // The ring gets a generated id because the divider and both labels are positioned below
        // it.
        wristCircle = MeasureWristCircle(context).apply {
            id = viewId()
        }.lparams(dip(180), dip(180)) {
            topMargin = dip(5)
            centerHorizontally()
        }
        addView(wristCircle)

        // Both icons align to the parent end; right margins of 30 and 60 dp place the network icon
        // to the left of the bluetooth icon.
        bleLogo = imageView {
            imageResource = R.drawable.bluetooth_close
        }.lparams {
            topMargin = dip(10)
            alignParentEnd()
            rightMargin = dip(30)
        }

        networkLogo = imageView {
            imageResource = R.drawable.network_disconnected
        }.lparams {
            topMargin = dip(10)
            alignParentEnd()
            rightMargin = dip(60)
        }

        // Vertical divider between the distance and calorie labels
        val view = view {
            // The divider needs an id so that the labels can use leftOf and rightOf against it.
            id = viewId()
            backgroundColor = Color.WHITE
        }.lparams(dip(1), dip(28)) {
            centerHorizontally()
            below(wristCircle)
            topMargin = dip(15)
        }

        // The distance label sits left of the divider with a 15 dp end margin; the calorie label
        // mirrors it with a 15 dp start margin.
        instanceTv = TwoLineTextView(context).apply {
            id = viewId()
        }.lparams {
            below(wristCircle)
            leftOf(view)
            marginEnd = dip(15)
            topMargin = dip(5)
        }
        addView(instanceTv)

        kcalTv = TwoLineTextView(context).apply {
            id = viewId()
        }.lparams {
            below(wristCircle)
            rightOf(view)
            marginStart = dip(15)
            topMargin = dip(5)
        }
        addView(kcalTv)

        // Both labels start at zero until setDistanceKcal supplies real values.
        instanceTv.setStrings(arrayOf("0km", "\u8ddd\u79bb"), false, false, -1)

        kcalTv.setStrings(arrayOf("0kcal", "\u5361\u8def\u91cc"), false, false, -1)
    }

    fun showBleConnected() {
        bleLogo.visibility = View.VISIBLE
        bleLogo.setImageResource(R.drawable.bluetooth_connected)
    }

    fun showBleClosed() {
        bleLogo.visibility = View.VISIBLE
        bleLogo.setImageResource(R.drawable.bluetooth_close)
    }

    fun hideBleLogo() {
        bleLogo.visibility = View.GONE
    }

    fun setNetworkVisible(isConnected: Boolean) {
        // The network icon is shown only while disconnected.
        networkLogo.visibility = if (isConnected) View.GONE else View.VISIBLE
    }

    fun initThemeColor(themeColor: Int) {
        wristCircle.themeColor = themeColor
    }

    /**
     * These setters only assign properties on the ring; any redraw depends on the ring's own
     * property handling.
     */
    fun setGoalStep(step: Int) {
        wristCircle.goalStep = step
    }

    fun setCurStep(step: Int) {
        wristCircle.curStep = step
    }

    fun setDistanceKcal(distance: Float, kcal: Int) {
        // The distance is divided by 1000 before the km suffix, so 2500f becomes 2.5 before
        // format2 formats it; kcal is shown as a whole number.
        instanceTv.setStrings(arrayOf<String>("${NumberUtils.format2(distance / 1000)}km", "\u8ddd\u79bb"), false, false, -1)
        kcalTv.setStrings(arrayOf<String>("${kcal}kcal", "\u5361\u8def\u91cc"), false, false, -1)
    }
}
