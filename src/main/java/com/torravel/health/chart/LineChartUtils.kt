/*
 * Applies one fixed look to an MPAndroidChart LineChart: no description, legend, grid or y axes,
 * with grey labels on a bottom x axis and horizontal drag only. The utility keeps no state of its
 * own and only sets properties on the chart it is given.
 */
package com.torravel.health.chart

import android.content.Context
import android.graphics.Typeface
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.torravel.health.R

class LineChartUtils {

    companion object {
        fun initLineChart(context: Context, chart: LineChart) {
            chart.noDataText = "暂无记录"
            chart.noDataTextColor = context.resources.getColor(R.color.color_gray_808080)
            chart.setDrawGridBackground(false)
            chart.description.isEnabled = false

            // enable touch gestures
            chart.setTouchEnabled(true)

            // enable scaling and dragging
            chart.isDragXEnabled = true
            // Only horizontal dragging is allowed and scaling is off, so the user pans along the x
            // axis at a fixed zoom.
            chart.isDragYEnabled = false
            chart.setScaleEnabled(false)

            // if disabled, scaling can be done on x- and y-axis separately
            chart.setPinchZoom(true)

            val legend = chart.legend
            legend.isEnabled = false

            val x = chart.xAxis
            x.setDrawGridLines(false)
            x.setDrawAxisLine(false)
            // Granularity 1 keeps adjacent x labels at least one x unit apart.
            x.granularity = 1f
            x.labelCount = 96
            x.position = XAxis.XAxisPosition.BOTTOM
            x.typeface = Typeface.DEFAULT
            x.textColor = context.resources.getColor(R.color.color_gray_808080)
            x.textSize = 11f
            x.yOffset = -5f

            // With both y axes disabled the chart shows no value scale, and only the line and the
            // x labels are drawn.
            val leftAxis = chart.axisLeft
            leftAxis.setDrawGridLines(false)
            leftAxis.setDrawAxisLine(false)
            leftAxis.isEnabled = false
            chart.axisRight.isEnabled = false
            chart.legend.isEnabled = false


        }
    }

}
