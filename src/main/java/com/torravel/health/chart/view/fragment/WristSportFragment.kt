/*
 * Shows daily step history as a scrollable bar chart and shows averages for the days currently
 * visible. initView builds the layout and calls initChart to set up the chart and its listeners,
 * then requests the first page from the presenter. rendHistoryView appends each returned page to
 * dataList, maps entries to x values counted from base, places a seven-slot window and redraws.
 * Scrolling updates curMaxIndex, can request the next page, and calls setThreeTwoLineValue to
 * recompute the averages and the date range. Tapping a bar that has steps opens the detail screen
 * for that day.
 */
package com.torravel.health.chart.view.fragment

import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.torravel.health.base.KotlinFragment
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.chart.apiresult.WristHistoryDataResult
import com.torravel.health.chart.presentation.IWristChartView
import com.torravel.health.chart.presentation.WristChartPresenter
import com.torravel.health.chart.view.activity.WristSportDetailActivity
import com.torravel.health.chart.view.custom.DayAxisValueFormatter
import com.torravel.health.chart.view.custom.MyAxisValueFormatter
import com.torravel.health.chart.view.custom.XYMarkerView
import com.torravel.health.chart.view.widget.ThreeTwoLineTvView
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.number.NumberUtils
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
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import java.util.Date

class WristSportFragment : KotlinFragment<WristChartPresenter,IWristChartView>(), IWristChartView {
    lateinit var mChart:BarChart
    override val presenter: WristChartPresenter = WristChartPresenter(this)
    lateinit var threeTwoLineView:ThreeTwoLineTvView
    /**
     * Grows with every page passed to rendHistoryView. Entry i sits at x = base + i, so list order
     * and x order must match.
     */
    var dataList = ArrayList<WristHistoryDataResult.WristSportData>()
    lateinit var topTimeTv: TextView
    var goalStep = 0//运动目标

    //page页数，base是月份中的某天是从1-31日，curMaxIndex是当前最大的日期
    var page = 0;var base = 0; var curMaxIndex = 0
    /**
     * Page size sent to the presenter. It is also compared against the visible axis range when
     * deciding whether to load more.
     */
    var pageNum = 30
    lateinit var xAxisFormatter: DayAxisValueFormatter
    /**
     * Reused buffer that getBarBounds fills on each selection, so no new RectF is created per tap.
     */
    var mOnValueSelectedRectF = RectF()

    fun initChart() {
        mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {
                if (e == null)
                    return

                mChart.getBarBounds(e as BarEntry, mOnValueSelectedRectF)
                val pos = mChart.getPosition(e, YAxis.AxisDependency.LEFT)
                com.github.mikephil.charting.utils.MPPointF.recycleInstance(pos)

                // Reverses the x = base + i mapping from rendHistoryView. With base 3, a bar at x
                // 8 is dataList[5].
                val index = e.x.toInt() - base
                // Days with zero steps do not open the detail screen.
                if (dataList[index].stepNum == 0L)
                    return

                requireContext().startActivity(WristSportDetailActivity.getCallIntent(requireContext(),dataList[index]))
            }

            override fun onNothingSelected() {}
        })
        mChart.setScaleEnabled(false)
        mChart.setDragDecelerationEnabled(true)

        mChart.setDrawBarShadow(false)
        mChart.setDrawValueAboveBar(true)

        //无描述
        mChart.description.setEnabled(false)
        mChart.setMaxVisibleValueCount(60)
        mChart.setPinchZoom(false)
        mChart.setDrawGridBackground(false)
        mChart.setMinOffset(0f)
        mChart.setNoDataText("")
        mChart.setDrawMarkerViews(false)
        mChart.setLogEnabled(false)


        mChart.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}
            override fun onChartLongPressed(me: MotionEvent?) {}
            override fun onChartDoubleTapped(me: MotionEvent?) {}
            override fun onChartSingleTapped(me: MotionEvent?) {}
            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {

//            测量当前视图显示最大日期
//            因为是柱状图显示，所以x轴的时间是预期之后的一天，即字符串日期=x-0.5
            curMaxIndex = mChart.xAxis.getAxisMaximum().toInt()

            // Rounds up only when the maximum has passed the right half of the next bar's slot.
            // With bar width 0.5 the threshold is curMaxIndex + 0.75, so 12.5 stays 12 and 12.8
            // becomes 13.
            if (mChart.xAxis.getAxisMaximum() > curMaxIndex + (1 - mChart.barData.getBarWidth() / 2))
                curMaxIndex++



            if (curMaxIndex - mChart.xAxis.mAxisRange - 1 <= curMaxIndex - pageNum)

                presenter.getWristSportHistoryData(++page,pageNum,0)

            // Recomputes the averages and the header text on every drag step.
            setThreeTwoLineValue()



            }
        })

        // Starts from the current date. rendHistoryView resets the start with setMinValueDate once
        // data arrives.
        xAxisFormatter = DayAxisValueFormatter(mChart, Date())
        val xAxis = mChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(6)
        xAxis.setValueFormatter(xAxisFormatter)

        // Uses goalStep as it is when initChart runs. A later change to goalStep does not move
        // this line.
        val targetLine = LimitLine(goalStep.toFloat(), goalStep.toString())
        targetLine.setLineWidth(1f)
        targetLine.enableDashedLine(10f, 5f, 0f)
        targetLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
        targetLine.setTextSize(16f)
        // OR-ing with 0xff000000 forces full opacity whatever alpha themeColor carries.
        targetLine.setTextColor(0xff000000.toInt() or themeColor)
        targetLine.setLineColor(0xff000000.toInt() or themeColor)

        //初始化竖直坐标轴
        val yAxisFormatter = MyAxisValueFormatter()
        val leftAxis = mChart.axisLeft
        leftAxis.setLabelCount(6, false)
        leftAxis.setValueFormatter(yAxisFormatter)
        leftAxis.addLimitLine(targetLine)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setSpaceTop(15f)
        leftAxis.setAxisMinimum(0f)
        // The range is fixed at 0..20000 rather than derived from the data, so both axes share one
        // scale.
        leftAxis.setAxisMaximum(20000f)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setEnabled(false)
        val rightAxis = mChart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(6, false)
        rightAxis.setValueFormatter(yAxisFormatter)
        rightAxis.setSpaceTop(15f)
        rightAxis.setAxisMinimum(0f)
        rightAxis.setAxisMaximum(20000f)
        rightAxis.setEnabled(false)


        val l = mChart.legend
        l.setPosition(com.github.mikephil.charting.components.Legend.LegendPosition.BELOW_CHART_LEFT)
        l.setForm(com.github.mikephil.charting.components.Legend.LegendForm.SQUARE)
        l.setFormSize(9f)
        l.setTextSize(11f)
        l.setXEntrySpace(4f)

        val mv = XYMarkerView(requireContext(), xAxisFormatter)
        mChart.setMarkerView(mv)
    }

    /**
     * xVals and stepes are parallel arrays. stepes must be at least as long as xVals, because
     * index i is read from both.
     */
    private fun setChartData(xVals:Array<Float>,stepes:Array<Long>) {
        val yVals = ArrayList<BarEntry>()

        for (i in xVals.indices) {
            yVals.add(BarEntry(xVals[i], stepes[i].toFloat()))
        }

        val colorList = ArrayList<Int>()
        stepes.indices.forEach {
            // Days at or above goalStep use the full theme color. Other days use the same RGB with
            // alpha 153. With goal 8000, 9000 steps gets the full color and 5000 gets the faded
            // one.
            colorList.add(if (stepes[it]>= goalStep) themeColor else Color.argb(153, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor)))
        }

        val set1 = BarDataSet(yVals, "")
        set1.setColors(colorList)
        set1.setDrawValues(false)

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)

        val data = com.github.mikephil.charting.data.BarData(dataSets)
        data.setValueTextSize(10f)
        // The 0.5 width is the value the translate handler halves for its rounding threshold.
        data.setBarWidth(0.5f)

        mChart.data = data

        mChart.invalidate()
    }


    /**
     * initChart must run after mChart exists and before the presenter call, because
     * rendHistoryView uses the lateinit xAxisFormatter set there.
     */
    override fun initView(context: Context): View {
        return context.verticalLayout {
            backgroundColor = Color.WHITE

            // Placeholder text that setThreeTwoLineValue replaces once data is shown.
            topTimeTv = textView("2016年7月1日-2016年7月7日") {
                id = viewId()
                textColor = context.getGray999999()
                textSize = 16f
            }.lparams {
                topMargin = dip(20)

                gravity = Gravity.CENTER_HORIZONTAL
            }

            mChart = BarChart(context).lparams {
                width = matchParent
                height = wrapContent
                weight = 1f
                topMargin = dip(10)
            }

            initChart()
            addView(mChart)

            threeTwoLineView = ThreeTwoLineTvView(context).lparams {
                width = matchParent
                height = wrapContent
                bottomMargin = dip(30)
                gravity = Gravity.NO_GRAVITY
            }

            addView(threeTwoLineView)
            threeTwoLineView.setStrings(arrayOf(arrayOf<String>("0步", "日均步数"), arrayOf<String>("0km", "日均里程"), arrayOf<String>("0kcal", "日均卡路里")), false, true, -0x99999a)

            // Requests the first page. Later pages come from the translate handler.
            presenter.getWristSportHistoryData(page,pageNum,0)
        }
    }

    /**
     * Borrows the host activity's title bar. The cast throws if the host is not a BaseActivity.
     */
    override val titleBar: TitleBar?
        get() = (activity as BaseActivity).titleBar

    override  fun rendHistoryView(dataList: List<WristHistoryDataResult.WristSportData>) {
        UmengUtils.onEvent(context,"view_band_sport_chart")


        LogUtils.error("活动数据",dataList.toString())
        // Appends rather than replaces, so later pages extend the same series.
        this.dataList.addAll(dataList)
        if (this.dataList.size == 0){
            mChart.setNoDataText("还没有数据")
            return
        }

        // base is the day-of-month of the first entry. Entries are therefore assumed to be
        // consecutive days starting there.
        base = DateUtils.getDayOfMonth(DateUtils.stringToDate(this.dataList[0].dayString))
        // Dragging is enabled only when there are more than seven days, since seven slots fit the
        // window.
        mChart.setDragEnabled(this.dataList.size > 7)

        val xVals = Array<Float>(this.dataList.size){(base+it).toFloat()}
        val stepes = Array<Long>(this.dataList.size){this.dataList[it].stepNum}

        xAxisFormatter.setMinValueDate(DateUtils.stringToDate(this.dataList[0].dayString))

        // At least seven slots are kept, so short histories still get a seven-slot window.
        val curVisCount = if (this.dataList.size >=7) this.dataList.size else 7

        //设置最大值
        curMaxIndex = DateUtils.stringToDate(this.dataList[0].dayString).date + curVisCount -1

        // The half-unit offsets centre bars on integer x. With curMaxIndex 12 the axis spans
        // 5.5..12.5, showing x 6 through 12.
        mChart.xAxis.setAxisMinimum(curMaxIndex - 7 +0.5f) //设置开始位置
        mChart.xAxis.setAxisMaximum(curMaxIndex+ 0.5f)

        setChartData(xVals,stepes)
        setThreeTwoLineValue()
    }

    override  fun rendSweepHistoryView(dataList: List<WristHistoryDataResult.WristSweepData>) {
        // Sweep data is not handled by this fragment.
        throw UnsupportedOperationException()
    }

    fun setThreeTwoLineValue(){
        //当前屏上最大的值
        val curVisTopMax = curMaxIndex
        // With curMaxIndex 12 and range 7 (12.5 − 5.5), the first visible x is 6.
        val curVisBadMin = curVisTopMax - mChart.xAxis.mAxisRange.toInt() + 1 //最小值
        // Converts x values to dataList indices. With base 3, x 6..12 maps to indices 3..9.
        val curBadValue = curVisBadMin - base
        var curTopValue = curVisTopMax - base //需要用最大值
        // Clamped so that empty slots past the last entry are not indexed. With 4 entries and top
        // index 6, the loop stops at 3.
        if (curTopValue > dataList.size - 1) curTopValue = dataList.size - 1

        var totalStep = 0L
        var totalDistance = 0f
        var totalCalorie = 0
        var effectDays = 0
        for(i in curBadValue..curTopValue){
            val dayData = dataList[i]
            // Zero-step days are skipped, so they lower neither the totals nor the day count.
            if (dayData.stepNum == 0L)
             continue
            else {
                totalStep += dayData.stepNum
                totalDistance += dayData.distance
                totalCalorie += dayData.calorie
                effectDays++
            }
        }

        var avgStep = 0L
        var avgDistance = 0f
        var avgCalorie = 0
        if (effectDays !=0){
            // Integer division truncates. For example, 17000 steps over 3 days gives 5666.
            avgStep = totalStep/effectDays
            avgDistance = totalDistance / effectDays
            avgCalorie = totalCalorie / effectDays
        }

        // Distance is divided by 1000 before the km suffix is added.
        val arr = arrayOf(arrayOf("${avgStep}步","日均步数"),arrayOf(NumberUtils.format2(avgDistance/1000)+"km","日均里程"),arrayOf("${avgCalorie}kcal","日均卡路里"))

        threeTwoLineView.setStrings(arr, false, true, -0x99999a)

        // The header spans from the first to the last visible index, including zero-step days at
        // either end.
        val timeStr = DateUtils.stringToFormatString(dataList[curBadValue].dayString) + "-" + DateUtils.stringToFormatString(dataList[curTopValue].dayString)

        topTimeTv.text = timeStr

    }
    override fun refreshGoal(goal: Int) {
    }

}
