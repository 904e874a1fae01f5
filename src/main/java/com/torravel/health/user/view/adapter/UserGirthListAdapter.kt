/*
 * Shows one row per girth measure, each with a name, an icon and a line chart of that measure's
 * stored values. A row's adapter position picks its name, icon, colour, y-axis range and decimal
 * format from fixed arrays and initMaxYtoMinYArr, so datas must follow that same order.
 * initGirthData swaps in the list and redraws every row. onBindViewHolder fills the text and icon
 * and hands the chart to setData, which builds the entries, sets both axes and scrolls to the last
 * points. One y-value formatter is shared by all rows.
 */
package com.torravel.health.user.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.torravel.health.R
import com.torravel.health.chart.LineChartUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.user.model.GirthAxisValueFormatter
import com.torravel.health.user.model.GirthModel
import com.torravel.health.user.model.GirthYAisValueFormatter
import org.jetbrains.anko.imageResource

class UserGirthListAdapter(val context: Context, val userGirthListRv: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Eight labels indexed by adapter position, matching the icon and colour arrays below entry
     * for entry.
     */
    val girthListNames = arrayOf(context.getResources().getString(R.string.bust_text), context.getResources().getString(R.string.waistline_text), context.getResources().getString(R.string.hip_text), context.getResources().getString(R.string.upper_arm_text), context.getResources().getString(R.string.thigh_text), context.getResources().getString(R.string.calt_text), context.getResources().getString(R.string.whr_text), context.getResources().getString(R.string.whtr_text))

    val girthListIcons = arrayOf(R.drawable.bust_report, R.drawable.waistline_report, R.drawable.hip_report, R.drawable.upper_arm_report, R.drawable.thigh_report, R.drawable.calf_report, R.drawable.whr_report, R.drawable.whtr_report)

    val girthListColors = arrayOf(R.color.color_f25c6d, R.color.color_64cdc5, R.color.color_fedf4c, R.color.color_00b5fe,
            R.color.color_ffb529, R.color.color_fc36dd, R.color.color_4060c3, R.color.color_ee7b2b)

    /**
     * Position i of this list is charted with the label, icon, colour and y-range at index i.
     */
    var datas: ArrayList<GirthModel> = arrayListOf()
    val girthYAisValueFormatter = GirthYAisValueFormatter()

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Empties the current list, then points datas at the given list and rebinds every row.
     */
    fun initGirthData(datas: ArrayList<GirthModel>) {
        this.datas.clear()
        this.datas = datas
        this.notifyDataSetChanged()
    }

    /**
     * Returns the left axis range as [minimum, maximum] for a row; position 1 gives 15 to 160, and
     * position 7 or any other unlisted position keeps the default -1 to 2.5.
     */
    fun initMaxYtoMinYArr(position: Int): FloatArray {
        var floatArr = floatArrayOf(-1.0f, 2.5f)
        when (position) {
            0,2-> floatArr = floatArrayOf(35.0f, 160.0f)
            1-> floatArr = floatArrayOf(15.0f, 160.0f)
            3, 5 ->floatArr = floatArrayOf(5.0f, 110.0f)
            4 -> floatArr = floatArrayOf(5.0f, 160.0f)
            6 -> floatArr = floatArrayOf(-1.0f, 3.5f)
        }

        return floatArr
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserGirthListViewHolder -> {
                // Holders are not reused, so one holder's chart is never redrawn with another
                // row's data.
                holder.setIsRecyclable(false)
                holder.girthListNameTv.text = girthListNames[position]
                // Every row gets the same unit text, including positions 6 and 7.
                holder.girthListUnitTv.text = "cm"
                holder.girthListIconIv.imageResource = girthListIcons[position]

                LogUtils.log("UserGirthListAdapter", "设置数据")
                setData(position, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.user_girth_list_view_item, parent, false)
        return UserGirthListViewHolder(v)
    }


    fun setData(position: Int, holder: UserGirthListViewHolder) {
        var chart = holder.mChart

        // This formatter object is shared by all rows, so its position holds whatever the most
        // recent bind set.
        girthYAisValueFormatter.position = position

        LineChartUtils.initLineChart(context, chart)
        val yEntityList = ArrayList<Entry>()


        val xAxis = chart.getXAxis()
        // With an empty list the chart is only initialised and invalidated, with no entries.
        if (datas.size > 0) {
            var xArrCount = datas[position].values.size

            if (xArrCount > 0) {

                for (i in 0..xArrCount - 1) {
                    // The x value is the record's index, not a time; the axis formatter turns
                    // indexes into labels.
                    yEntityList.add(Entry(i.toFloat(), datas[position].values[i]))
                }
            }


            val axisValueFormatter = GirthAxisValueFormatter()
            // Labels come from recordTimeList only when it has entries.
            if (datas[position].recordTimeList.size > 0) {
                axisValueFormatter.setValues(datas[position].recordTimeList)
            }

            xAxis.setValueFormatter(axisValueFormatter)

        }

        // Axes, data set and scrolling are set up only when the row has at least one value.
        if (yEntityList.size > 0) {
            val yMaxAndminArr = initMaxYtoMinYArr(position)
            val leftAxis = chart.getAxisLeft()
            leftAxis.setAxisMaximum(yMaxAndminArr[1])
            leftAxis.setAxisMinimum(yMaxAndminArr[0])

            var visibleNum = 7
            // The window shows at most seven points: with 10 values visibleNum stays 7 and 8
            // labels are requested, and with 4 values visibleNum becomes 4 and 5 labels are
            // requested.
            if (yEntityList.size >= 7) {
                chart.getXAxis().setLabelCount(visibleNum + 1)
            } else {
                visibleNum = yEntityList.size
                chart.getXAxis().setLabelCount(visibleNum + 1)
            }

            // Half a unit of padding on each side keeps the first and last points off the chart
            // edges.
            xAxis.setAxisMinimum(-0.5f)
            xAxis.setAxisMaximum(yEntityList.size.toFloat() - 0.5f)


            var set1 = LineDataSet(yEntityList, "")
            // Positions 0 to 5 are shown without two decimals; position 6 and above use two
            // decimals.
            if (position < 6) {
                girthYAisValueFormatter.showTwoPrecision = false
            } else {
                girthYAisValueFormatter.showTwoPrecision = true
            }
            // Point values are not drawn as text, even though a value formatter, size and colour
            // are set below.
            set1.setDrawValues(false)

            set1.setColor(context.getResources().getColor(girthListColors[position]))
            set1.setCircleColor(context.getResources().getColor(girthListColors[position]))
            set1.setLineWidth(2f)
            set1.setCircleRadius(3f)
            set1.setDrawCircles(true)
            set1.setValueFormatter(girthYAisValueFormatter)
            set1.setHighlightEnabled(true)
            set1.setValueTextSize(13f)
            set1.setValueTextColor(context.getResources().getColor(R.color.color_gray_808080))
            set1.setDrawFilled(true)
            set1.setCircleHoleRadius(2f)
            set1.setCircleHoleColor(Color.WHITE)
            set1.setDrawIcons(false)


            // create a data object with the data sets
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = LineData(dataSets)

            // Data is set before the visible range and scroll, so both apply to the loaded x axis.
            chart.setData(data)


            chart.setVisibleXRange(visibleNum.toFloat(), visibleNum.toFloat())
            // Scrolls so the last visibleNum points show: with 10 values the view moves to x = 2.5
            // and spans 2.5 to 9.5, and with 4 values it moves to -0.5 and shows them all.
            chart.moveViewToX((yEntityList.size - visibleNum) - 0.5f)
            LogUtils.log("UserGirthListAdapter", "数值:  " + visibleNum)

        }

        //刷新
        chart.invalidate()
    }

    inner class UserGirthListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val girthListIconIv = itemView.findViewById<View>(R.id.user_girth_icon) as ImageView
        val girthListNameTv = itemView.findViewById<View>(R.id.user_girth_name) as TextView
        val girthListUnitTv = itemView.findViewById<View>(R.id.user_girth_unit) as TextView
        val mChart: LineChart = itemView.findViewById<View>(R.id.user_girth_chart) as LineChart

    }
}
