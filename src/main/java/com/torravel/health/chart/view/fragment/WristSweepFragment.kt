/*
 * Shows a stacked bar chart of daily sleep records, with an averages summary, inside a vertical
 * layout built in code. initView creates the views, configures the chart through initChart, clears
 * the stored records and asks the presenter for the first page. The presenter calls
 * rendSweepHistoryView with the records. That method appends them to dataList, fixes base and
 * curMaxIndex from the first record, then calls setChartData to draw bars and setThreeTwoLineValue
 * to fill the text views. Tapping a bar turns its x value back into a list position and opens
 * WristSweepDelDefActivity for that record.
 */
package com.torravel.health.chart.view.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.torravel.health.base.KotlinFragment
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.chart.apiresult.WristHistoryDataResult
import com.torravel.health.chart.presentation.IWristChartView
import com.torravel.health.chart.presentation.WristChartPresenter
import com.torravel.health.chart.view.activity.WristSweepDelDefActivity
import com.torravel.health.chart.view.custom.DayAxisValueFormatter
import com.torravel.health.chart.view.custom.MyAxisValueFormatter
import com.torravel.health.chart.view.custom.XYMarkerView
import com.torravel.health.chart.view.widget.ThreeTwoLineTvView
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.extension.getGray999999
import com.torravel.health.extension.viewId
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.titlebar.TitleBar
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import java.util.Date

class WristSweepFragment : KotlinFragment<WristChartPresenter, IWristChartView>(), IWristChartView {
    var curMaxIndex = 0 //图表最右边显示的Index
    var base = 0//第一个数据在当月的日期数值,即从此开始画图，比如值为2的话,就是从2号开始画图
    /**
     * pageNum and page are passed unchanged to the presenter in initView, along with the literal
     * 1; nothing shown here changes them.
     */
    var pageNum = 30
    var page = 0
    lateinit var averageSweepTimeTv: TextView
    /**
     * Holds every record received, in arrival order. Index 0 fixes base and the first chart date.
     * A bar's x value maps back to a position here by subtracting base.
     */
    var dataList: ArrayList<WristHistoryDataResult.WristSweepData> = ArrayList()
    override val presenter: WristChartPresenter = WristChartPresenter(this)
    lateinit var xAxisFormatter: DayAxisValueFormatter
    lateinit var topTimeTv: TextView//顶部时间日期显示Tv
    lateinit var mChart: BarChart
    /**
     * Reused by the selection listener to receive bar bounds, so no new rect is allocated per tap.
     */
    var mOnValueSelectedRectF = RectF()
    lateinit var threeTwoLineView: ThreeTwoLineTvView


    /**
     * Must run after mChart exists and before any data arrives, because rendSweepHistoryView uses
     * xAxisFormatter, which is assigned here.
     */
    fun initChart() {
        mChart.setOnChartValueSelectedListener(object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {

            override fun onValueSelected(e: com.github.mikephil.charting.data.Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {

                if (e == null) {
                    return
                }
                mChart.getBarBounds(e as com.github.mikephil.charting.data.BarEntry, mOnValueSelectedRectF)
                val pos = mChart.getPosition(e, com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
                com.github.mikephil.charting.utils.MPPointF.recycleInstance(pos)

                // Bars sit at x = base + position, so subtracting base recovers the position; e.g.
                // base 3 and a tapped bar at x 5 opens dataList[2].
                val index = e.x.toInt() - base
                context!!.startActivity(WristSweepDelDefActivity.getCallIntent(context, dataList[index]))
            }

            override fun onNothingSelected() {

            }
        })

        // Scaling and pinch zoom are off, so the view can only move by horizontal dragging, which
        // rendSweepHistoryView enables when there are more than seven records.
        mChart.run {
            setScaleEnabled(false)
            setDragDecelerationEnabled(true)
            // 阴影
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            setMaxVisibleValueCount(60)
            setPinchZoom(false)
            setDrawGridBackground(false)
            setMinOffset(0f)
            setNoDataText("")
            setDrawMarkerViews(false)
        }

        // create a custom ValueFormatter
        xAxisFormatter = DayAxisValueFormatter(mChart, Date())//从什么日期开始显示
        // The formatter starts from the current date here; rendSweepHistoryView later resets its
        // minimum date to the first record's day.
        val xAxis = mChart.getXAxis()
        xAxis.run {
            setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)
            // Granularity 1 keeps labels on whole x values, one per day slot.
            setGranularity(1f)
            setLabelCount(6)
            setValueFormatter(xAxisFormatter)
        }

        val limitLine = LimitLine(60f, "1W").apply {
            setLineWidth(1f)
            enableDashedLine(10f, 5f, 0f)
            setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
            setTextSize(16f)
            setTextColor(0xFF0FBFEF.toInt())
            setLineColor(0xFF0FBFEF.toInt())
        }


        val custom = MyAxisValueFormatter()

        // The bar set depends on this axis, so its fixed range of 0 to 1440 sets the bar height
        // scale even though the axis itself is hidden.
        val leftAxis = mChart.getAxisLeft()
        leftAxis.run {
            setLabelCount(6, false)
            setValueFormatter(custom)
            setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setSpaceTop(15f)
            setAxisMinimum(0f)
            setAxisMaximum(1440f)
            setDrawZeroLine(false)
            setEnabled(false)
        }


        val rightAxis = mChart.getAxisRight()
        rightAxis.run {
            setDrawGridLines(false)
            setLabelCount(6, false)
            setValueFormatter(custom)//右边
            setSpaceTop(15f)
            setAxisMinimum(0f)
            setEnabled(false)
        }


        mChart.getLegend().run {
            setPosition(Legend.LegendPosition.BELOW_CHART_LEFT)
            setForm(Legend.LegendForm.SQUARE)
            setFormSize(9f)
            setTextSize(11f)
            setXEntrySpace(4f)
        }


        // The marker shares xAxisFormatter, so its labels follow the same x-to-date mapping as the
        // axis.
        val mv = XYMarkerView(context, xAxisFormatter)

        mChart.setMarkerView(mv)
    }


    /**
     * Lays out, top to bottom, the date range text, the chart with weight 1 filling the remaining
     * height, the average text and the three-row summary. It issues the request last, so every
     * lateinit view is assigned before results can arrive.
     */
    override fun initView(context: Context): View {

        return context.verticalLayout {
            backgroundColor = Color.WHITE


            textView {
                id = viewId()
                textColor = context.getGray999999()
                textSize = 16f
                text = "2016年7月1日-2016年7月7日"
            }.lparams {
                topMargin = dip(20)
                gravity = Gravity.CENTER_HORIZONTAL
            }.apply {
                topTimeTv = this@apply
            }


            // Layout params are attached before addView, and initChart configures the chart before
            // it joins the layout.
            mChart = BarChart(context).lparams(matchParent) {
                weight = 1f
                topMargin = dip(10)
            }

            initChart()
            addView(mChart)


            textView {
                id = viewId()
                textColor = 0xFF666666.toInt()
                textSize = 16f
                text = "日均睡眠 0小时0分"
            }.lparams {
                gravity = Gravity.CENTER_HORIZONTAL
            }.apply {
                averageSweepTimeTv = this@apply
            }


            ThreeTwoLineTvView(context).lparams(matchParent, wrapContent) {
                gravity = Gravity.NO_GRAVITY
                bottomMargin = dip(30)
                topMargin = dip(5)
            }.apply {
                threeTwoLineView = this@apply
            }
            threeTwoLineView.setColorViewVisible(true)
            threeTwoLineView.setViewColor(themeColor)
            addView(threeTwoLineView)
            // Zero placeholders in the same deep, light, sober row order that setThreeTwoLineValue
            // later writes.
            threeTwoLineView.setStrings(
                    arrayOf(
                            arrayOf("0小时", "0分", "日均深睡"),
                            arrayOf("0小时", "0分", "日均浅睡"),
                            arrayOf("0小时", "0分", "日均清醒")
                    ), true, true, 0xFF666666.toInt()
            )


            // rendSweepHistoryView appends rather than replaces, so without this clear a rebuilt
            // view would keep old records ahead of the new ones.
            this@WristSweepFragment.dataList.clear()
            presenter.getWristSportHistoryData(page, pageNum, 1)

        }
    }


    override val titleBar: TitleBar?
        get() = (activity as BaseActivity).titleBar

    /**
     * refreshGoal and rendHistoryView are interface callbacks with empty bodies; this fragment
     * reacts only to sweep data.
     */
    override fun refreshGoal(goal: Int) {
    }

    override fun rendHistoryView(dataList: List<WristHistoryDataResult.WristSportData>) {
    }

    /**
     * Appends the new page, then derives base, dragging, bar arrays, axis maximum and summary from
     * the whole accumulated list.
     */
    override fun rendSweepHistoryView(dataList: List<WristHistoryDataResult.WristSweepData>) {
        UmengUtils.onEvent(context, "view_band_sleep_chart")

        this.dataList.addAll(dataList)

        // On an empty list only the no-data text changes; base, curMaxIndex, the summary and the
        // chart data keep their previous values.
        if (this.dataList.size == 0) {
            mChart.setNoDataText("还没有数据")
            return
        }

        base = DateUtils.getDayOfMonth((DateUtils.stringToDate(this.dataList[0].dayString)))

        // Dragging is needed only when records exceed the seven day slots shown at once.
        mChart.setDragEnabled(this.dataList.size > 7)

        // With base 3 and four records, xVals is 3, 4, 5, 6.
        val xVals = Array(this.dataList.size) { (base + it).toFloat() }
        val deepTime = Array(this.dataList.size) { this.dataList[it].deepSleepTime }
        val lightTime = Array(this.dataList.size) { this.dataList[it].lightSleepTime }
        val sberTime = Array(this.dataList.size) { this.dataList[it].soberTime }

        xAxisFormatter.setMinValueDate(DateUtils.stringToDate(this.dataList[0].dayString))
        //至少显示7天
        val max = if (this.dataList.size >= 7) this.dataList.size else 7

        // Uses Date.date for the first day. If that day is the 3rd and there are 10 records, max
        // is 10 and curMaxIndex is 12; with 4 records max is 7 and curMaxIndex is 9, leaving empty
        // slots to the right.
        curMaxIndex = DateUtils.stringToDate(this.dataList[0].dayString).date + max - 1
        // The extra half unit leaves room beside the last bar instead of cutting it at the edge.
        mChart.getXAxis().setAxisMaximum(curMaxIndex + 0.5f)

        // The chart is drawn first; the summary then reads the curMaxIndex and base just set.
        setChartData(xVals, deepTime, lightTime, sberTime)
        setThreeTwoLineValue()


    }

    /**
     * Averages over the record window covered by the seven x slots ending at curMaxIndex, and
     * shows that window's date range.
     */
    fun setThreeTwoLineValue() {
        //curMaxIndex : 1 2 3 4 5 6 7  X0 X1 X2
        val startIndex = curMaxIndex - 7 + 1 - base
        // Converts the slots to list positions and clamps the end. Base 3, curMaxIndex 12 and 10
        // records give 3..9. Four records with curMaxIndex 9 give 0..min(6, 3), so 0..3.
        val endIndex = minOf(curMaxIndex - base, dataList.lastIndex)
        var count = 0
        var allSleep = 0L
        var allDeep = 0L
        var allLight = 0L
        var allSober = 0L
        var deep: Long
        var light: Long
        var sber: Long
        if (startIndex <= endIndex) {
            for (index in startIndex..endIndex) {
                val dayData = dataList[index]
                // Days with zero sleepTime are left out of the count, so they do not lower the
                // averages; seven days with two zeros are averaged over five.
                if (dayData.sleepTime != 0L) {
                    count++
                    allSleep += dayData.sleepTime
                    allDeep += dayData.deepSleepTime
                    allLight += dayData.lightSleepTime
                    allSober += dayData.soberTime
                }
            }
        }
        // With no counted day, allSleep is still 0 as well, because skipped days added nothing to
        // it.
        if (count == 0) {
            deep = 0
            light = 0
            sber = 0
        } else {
            val i = count.toLong()
            // Integer division truncates: a total of 1000 over 3 days gives 333.
            allSleep /= i //总睡眠时间除以天数
            deep = allDeep / i
            light = allLight / i
            sber = allSober / i
        }
        // After the division allSleep holds the per-day average; each Long is narrowed to Int for
        // the DateUtils helpers.
        averageSweepTimeTv.text = "日均睡眠" + DateUtils.minTransformToStr(allSleep.toInt())

        val deepStringArray = DateUtils.minTransformToHourMin(deep.toInt())
        val lightSleepStringArray = DateUtils.minTransformToHourMin(light.toInt())
        val sleepStringArray = DateUtils.minTransformToHourMin(sber.toInt())

        val stringArray = arrayOf(
                arrayOf(deepStringArray[0], deepStringArray[1], "日均深睡"),
                arrayOf(lightSleepStringArray[0], lightSleepStringArray[1], "日均浅睡"),
                arrayOf(sleepStringArray[0], sleepStringArray[1], "日均清醒")
        )

        threeTwoLineView.setStrings(stringArray, true, true, 0xFF666666.toInt())

        // The range uses the first and last records of the window, even if those days were skipped
        // in the averages.
        topTimeTv.text = DateUtils.stringToFormatString(dataList[startIndex].dayString) + "-" +
                DateUtils.stringToFormatString(dataList[endIndex].dayString)//第1个和第X个的数据。

    }


    /**
     * Builds one stacked BarEntry per x value and places all of them in a single data set.
     */
    private fun setChartData(xVals: Array<Float>, deepTimes: Array<Long>, lightTimes: Array<Long>, soberTimes: Array<Long>) {
        val yVals = ArrayList<com.github.mikephil.charting.data.BarEntry>()


        (0..xVals.lastIndex).forEach {

            // Stack values go bottom to top as sober, light, deep; the colours below follow the
            // same order.
            yVals.add(com.github.mikephil.charting.data.BarEntry(xVals[it], floatArrayOf(soberTimes[it].toFloat(), lightTimes[it].toFloat(), deepTimes[it].toFloat())))

        }


        val set1: com.github.mikephil.charting.data.BarDataSet

        set1 = com.github.mikephil.charting.data.BarDataSet(yVals, "")
        val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>()


        set1.setStackLabels(arrayOf("Stack 1", "Stack 2", "Stack 3"))
        // The first two colours reuse themeColor's RGB with alpha 77 and 153. The third forces
        // full alpha by OR-ing, so sober is the palest part and deep is opaque.
        set1.setColors(
                Color.argb(77, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor)),
                Color.argb(153, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor)),
                themeColor or 0xff000000.toInt())

        set1.setHighLightColor(Color.rgb(61, 165, 255))
        set1.setValueTextSize(10f)
        set1.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
        dataSets.add(set1)
        val data = com.github.mikephil.charting.data.BarData(dataSets)
        data.setValueTextSize(10f)
        // Each bar takes half of one x unit, leaving a gap between days.
        data.setBarWidth(0.5f)
        mChart.setData(data)

        // invalidate makes the chart redraw with the new data.
        mChart.invalidate()
    }
}
