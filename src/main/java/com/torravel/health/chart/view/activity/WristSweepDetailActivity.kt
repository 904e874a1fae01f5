/*
 * Shows one day's wrist-band sleep records as a minute-by-minute bar chart with deep, light and
 * awake totals, and lets the user step to the previous or next day. initView reads the sweep data
 * from the launching intent, builds the layout and configures the chart. initData then sets the
 * three stage levels and asks the presenter for that day's records. rendDetailView takes a record
 * list, groups it into contiguous runs, and calls setChartData to draw the bars and setSweepData
 * to fill the totals. The arrow buttons change currentDateString and call resetView, which blanks
 * the screen and runs initData again.
 */
package com.torravel.health.chart.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.chart.apiresult.WristHistoryDataResult
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult
import com.torravel.health.chart.presentation.WristSweepDetailPresenter
import com.torravel.health.chart.presentation.WristSweepDetailView
import com.torravel.health.chart.view.custom.SweepDetailAxisValueFormatter
import com.torravel.health.chart.view.widget.ThreeTwoLineTvView
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.extension.viewId
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.umengutil.UmengUtils
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class WristSweepDetailActivity : KotlinActivityWithPresenter<WristSweepDetailPresenter, WristSweepDetailView>(), WristSweepDetailView {

    override fun initView() {
        // The extra is required: launching without KEY_GET_SWEEP_DATA (getCallIntent sets it)
        // makes the !! throw. Its dayString is the first date shown and requested.
        sweepData = intent.getParcelableExtra<WristHistoryDataResult.WristSweepData>(KEY_GET_SWEEP_DATA)!!
        currentDateString = sweepData.dayString
        verticalLayout {
            titleBar {
                setCaptionText("睡眠详情")
                initThemeColor(themeColor)
                setRightIvResId(R.drawable.wrist_question)
                setRightClickAction { _: View ->
                    startActivity(Intent(this@WristSweepDetailActivity, WristExplainActivity::class.java))
                }
            }
            relativeLayout {

                topTimeTv = textView {
                    id = viewId()
                    textColor = 0xff666666.toInt()
                    textSize = 16f
                    text = DateUtils.stringToFormatString(currentDateString)
                }.lparams {
                    centerHorizontally()
                }

                imageView {
                    id = viewId()
                    setImageBitmap(ImageUtils.replaceColorPix(themeColor, BitmapFactory.decodeResource(resources, R.drawable.left_arrow)))
                    setOnClickListener {
                        // Parses the current date string, shifts it back one day and formats it
                        // again, so the string must stay in the form DateUtils.stringToDate
                        // accepts; resetView then refreshes the header and fetches again.
                        currentDateString = DateUtils.dateToString(DateUtils.getDifferDay(DateUtils.stringToDate(currentDateString), -1))
                        resetView()
                    }
                }.lparams(width = dip(25), height = dip(25)) {
                    alignParentStart()
                    marginStart = dip(45)
                    gravity = Gravity.CENTER
                }

                imageView {
                    id = viewId()
                    setImageBitmap(ImageUtils.replaceColorPix(themeColor, BitmapFactory.decodeResource(resources, R.drawable.right_arrow)))
                    setOnClickListener {
                        // Same round trip as the left arrow, but one day forward.
                        currentDateString = DateUtils.dateToString(DateUtils.getDifferDay(DateUtils.stringToDate(currentDateString), 1))
                        resetView()
                    }
                }.lparams(width = dip(25), height = dip(25)) {
                    alignParentEnd()
                    marginEnd = dip(45)
                    gravity = Gravity.CENTER
                }

            }.lparams(width = matchParent) {
                topMargin = dip(20)
            }

            // Weight 1 gives the chart whatever vertical space the header and the text rows below
            // it leave free.
            mChart = BarChart(context).lparams(width = matchParent) {
                weight = 1f
            }
            // initChart sets the listener and styling on the new chart before addView attaches it
            // to the layout.
            initChart()
            addView(mChart)

            averageSweepTimeTv = textView {
                id = viewId()
                textColor = 0xff666666.toInt()
                textSize = 17f
                text = "全天睡眠 0小时0分"
            }.lparams {
                topMargin = dip(10)
                gravity = Gravity.CENTER_HORIZONTAL
            }

            threeTwoLineView = ThreeTwoLineTvView(context).lparams(width = matchParent, height = wrapContent) {
                bottomMargin = dip(30)
                topMargin = dip(5)
                gravity = Gravity.NO_GRAVITY
            }
            threeTwoLineView.setColorViewVisible(true)
            threeTwoLineView.setViewColor(themeColor)
            addView(threeTwoLineView)
            // Each row holds hours, minutes and a stage label (deep, light, awake); these zero
            // placeholders stay until setSweepData replaces them.
            threeTwoLineView.setStrings(arrayOf(arrayOf("0小时", "0分", "深睡"), arrayOf("0小时", "0分", "浅睡"), arrayOf("0小时", "0分", "清醒")), true, true, 0xff666666.toInt())
        }
    }

    override fun navigate(intent: Intent) {
        // Both the activity base class and WristSweepDetailView declare navigate, so Kotlin
        // requires an override that names which supertype implementation to call; this one uses
        // the view interface's.
        super<WristSweepDetailView>.navigate(intent)
    }

    override val presenter: WristSweepDetailPresenter = WristSweepDetailPresenter(this)

    override fun rendDetailView(list: ArrayList<WristPeyDayDetailResult.WristPeyDayDetailData>) {
        // With no records, the chart's no-data text shows the window being covered, from 18:00 on
        // the day before currentDateString to 18:00 on that day, and nothing else is updated.
        if (list.size <= 0) {
            val date = DateUtils.stringToDate(currentDateString)
            mChart.setNoDataText("${DateUtils.dateToString(DateUtils.getDifferDay(date, -1), "MM月dd日") + "18点到" +
                    DateUtils.dateToString(date, "yyyy年MM月dd日") + "18点"}")
            mChart.invalidate()
            return
        }
        // Old records and runs are dropped before the new list replaces them, so results from a
        // previous day never mix in.
        if (this.list.size > 0) this.list.clear()
        if (departList.size > 0) departList.clear()
        this.list = list

        // Splits the records into runs where each record starts exactly when the previous one
        // ends, comparing the time strings for equality. For example, A 22:00–22:30, B 22:30–23:10
        // and C 23:40–00:20 give runs [A, B] and [C].
        var itemList: ArrayList<WristPeyDayDetailResult.WristPeyDayDetailData> = ArrayList()
        itemList.add(list[0])
        for (i in 0..list.size - 2) {
            if (list[i + 1].startTime.equals(list[i].endTime)) {
                itemList.add(list[i + 1])
            } else {
                departList.add(itemList)
                itemList = ArrayList()
                itemList.add(list[i + 1])
            }
        }
        // The run still open when the loop ends is added here; a single record gives one run of
        // one.
        departList.add(itemList)

        // Receives the chart and the runs; this method keeps no reference to the new object.
        SweepDetailAxisValueFormatter(mChart, departList)
        mChart.setDrawMarkerViews(true)
        setChartData()
        setSweepData()
    }

    lateinit var mChart: BarChart
    lateinit var currentDateString: String
    lateinit var sweepData: WristHistoryDataResult.WristSweepData
    lateinit var averageSweepTimeTv: TextView
    lateinit var threeTwoLineView: ThreeTwoLineTvView
    lateinit var topTimeTv: TextView
    var list: ArrayList<WristPeyDayDetailResult.WristPeyDayDetailData> = ArrayList()
    var departList: ArrayList<MutableList<WristPeyDayDetailResult.WristPeyDayDetailData>> = ArrayList()
    /**
     * Bar levels for deep, light and awake in pixels. They are zero until initData sets them, and
     * getValueColor matches exact values against them.
     */
    var SLEEP_VALUE = 0
    var LIGHT_VALUE = 0
    var SOBER_VALUE = 0
    /**
     * Reused buffer that receives the bounds of the selected bar.
     */
    var mOnValueSelectedRectF = RectF()

    companion object {
        const val KEY_GET_SWEEP_DATA = "key_get_sweep_data"

        fun getCallIntent(context: Context, sweepData: WristHistoryDataResult.WristSweepData): Intent {
            val resultIntent = Intent(context, WristSweepDetailActivity::class.java)
            resultIntent.putExtra(KEY_GET_SWEEP_DATA, sweepData)
            return resultIntent
        }
    }

    /**
     * 得到时间字符串对应的毫秒数
     */
    private fun getMillis(timeStr: String): Long {
        // Returns epoch milliseconds; the input must be "yyyy-MM-dd HH:mm:ss".
        val date = DateUtils.stringToDate(timeStr, "yyyy-MM-dd HH:mm:ss")
        return date.time
    }

    /**
     * 得到两个时间之间间隔的分钟
     */
    private fun getMinuteRange(timeStrBegin: String, timeStrEnd: String): Int {
        // Integer division truncates toward zero, so a 90-second span counts as 1 minute.
        return ((getMillis(timeStrEnd) - getMillis(timeStrBegin)) / (1000 * 60)).toInt()
    }

    /**
     * Picks the theme color at full alpha for deep sleep, 153 for light and 77 for awake. Any
     * other value, such as the 0 left in gaps, gives 0, a fully transparent color. Because the
     * branches compare against variables, the first matching level wins if two are equal.
     */
    private fun getValueColor(value: Float): Int {
        var result = 0;
        when (value.toInt()) {
            SLEEP_VALUE -> result = Color.argb(255, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
            LIGHT_VALUE -> result = Color.argb(153, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
            SOBER_VALUE -> result = Color.argb(77, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
        }
        return result;
    }

    private fun getYAxisValue(type: String): Int {
        when (type) {
            "deep" -> return SLEEP_VALUE
            "light" -> return LIGHT_VALUE
            "sober" -> return SOBER_VALUE
        }
        // Unknown record types get 100, which draws transparent unless it happens to equal one of
        // the three pixel levels.
        return 100
    }

    private fun setChartData() {
        //每份数据间隔10分钟
        val distance = 10
        //一日的间隔数为
        var minuteCount = 0;
        // One bar per minute of each run, plus a fixed 10 bars between runs, however long the real
        // gap was. Runs of 60 and 90 minutes give 60 + 10 + 90 = 160 bars.
        for (i in 0..departList.size - 1) {
            minuteCount += getMinuteRange(departList[i][0].startTime, departList[i][departList[i].size - 1].endTime)
            if (i > 0) minuteCount += distance
        }

        val beginStr = DateUtils.stringToHourMinString(list[0].startTime)
        val endStr = DateUtils.stringToHourMinString(list[list.size - 1].endTime)
        mChart.setMaxVisibleValueCount(minuteCount)
        mChart.axisLeft.setAxisMinValue(0f)
        // Every bar is SOBER_VALUE high against a maximum of LIGHT_VALUE, so bars fill 130/195,
        // two thirds of the height.
        mChart.axisLeft.setAxisMaxValue(LIGHT_VALUE.toFloat())    //校准比例用的轴数据
        mChart.xAxis.setLabelCount(2, true)

        // Slots not covered by any record, such as the 10-minute separators, stay 0 and so are
        // drawn transparent.
        var yValues: FloatArray = FloatArray(minuteCount, { 0F })
        var newStart = 0;
        for (i in 0..departList.size - 1) {
            // This run starts after the previous run's end plus the 10-minute gap.
            if (i >= 1) newStart += getMinuteRange(departList[i - 1][0].startTime, departList[i - 1][departList[i - 1].size - 1].endTime) + distance
            // newStart is where this run begins on the compressed axis; with runs of 60 and 90
            // minutes the second run spans bars 70 to 159.
            var newEnd = getMinuteRange(departList[i][0].startTime, departList[i][departList[i].size - 1].endTime) + newStart
            for (j in newStart..newEnd - 1) {
                for (k: Int in 0..departList[i].size - 1) {
                    var recordStart = getMinuteRange(departList[i][0].startTime, departList[i][k].startTime) + newStart
                    var recordEnd = getMinuteRange(departList[i][0].startTime, departList[i][k].endTime) + newStart
                    // The range is inclusive at both ends and the loop stops at the first match,
                    // so a minute on a boundary between two records takes the earlier record's
                    // stage.
                    if (j in recordStart..recordEnd) {
                        yValues[j] = getYAxisValue(departList[i][k].recordType).toFloat()
                        break
                    } else continue
                }
            }
        }
        // One color per minute slot, in the same order as the entries below, so each bar carries
        // its own stage color.
        var bColors = ArrayList<Int>()
        for (i: Int in 0.rangeTo(yValues.size - 1)) {
            bColors.add(getValueColor(yValues[i]))
        }

        var values = ArrayList<BarEntry>()   //生成分钟数据
        // All bars have the same height; only their color shows the sleep stage.
        for (i: Int in 0..minuteCount - 1) values.add(BarEntry(i.toFloat(), SOBER_VALUE.toFloat()))

        var barDataSet: BarDataSet = BarDataSet(values, "")
        barDataSet.setColors(bColors)
        barDataSet.setDrawValues(false)

        var dataSets: ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()
        dataSets.add(barDataSet)
        var barData: BarData = BarData(dataSets)
        mChart.setData(barData)
        mChart.setFitBars(true)
        mChart.invalidate()

    }

    fun initChart() {
        mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                // Entries with y 0 are ignored. For others the bar bounds go into
                // mOnValueSelectedRectF, the x index is logged, and the pooled point is handed
                // back with recycleInstance.
                if (entry != null && entry.y != 0F) {
                    mChart.getBarBounds(entry as BarEntry?, mOnValueSelectedRectF)
                    var pos: MPPointF = mChart.getPosition(entry, YAxis.AxisDependency.LEFT)
                    Log.i("p0", entry.x.toString())
                    MPPointF.recycleInstance(pos)
                }
            }

            override fun onNothingSelected() {
            }
        })

        mChart.setMaxVisibleValueCount(60)
        mChart.setPinchZoom(false) //false.可以分别缩放x轴和y轴.true.x轴和y轴同时缩放
        mChart.setDrawBarShadow(false) //false.无阴影效果
        mChart.setDrawGridBackground(false) //false.无格子背景
        mChart.setScaleEnabled(false)
        mChart.setDragEnabled(false)
        mChart.setNoDataText("")
        val xAxis: XAxis = mChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false) //false.去除竖向的网格

        mChart.axisLeft.setAxisMinValue(0f)
        // Starting maximum only; setChartData replaces it with LIGHT_VALUE once data arrives.
        mChart.axisLeft.setAxisMaxValue(dip(260).toFloat())    //校准比例用的轴数据
        mChart.axisLeft.setEnabled(false)
        mChart.axisRight.setEnabled(false)
        mChart.legend.setEnabled(false)

    }

    override fun initData() {
        // The levels are in density-independent units converted to pixels, so they vary by screen
        // while keeping the 260:195:130 ratio.
        SLEEP_VALUE = dip(260)
        LIGHT_VALUE = dip(195)
        SOBER_VALUE = dip(130)
        UmengUtils.onEvent(this, "view_band_sleep_chart_detail")
        // Requests "sleep" records for currentDateString; rendDetailView is the view method that
        // takes such a list and draws it.
        presenter.getSweepDetailData("sleep", currentDateString)
    }

    fun resetView() {
        topTimeTv.text = DateUtils.stringToFormatString(currentDateString)
        // Clearing the data shows the chart's no-data text until the new day's records are
        // rendered.
        mChart.setData(null)
        mChart.invalidate()
        averageSweepTimeTv.text = "全天睡眠 0小时0分"
        threeTwoLineView.setStrings(arrayOf(arrayOf("0小时", "0分", "深睡"), arrayOf("0小时", "0分", "浅睡"), arrayOf("0小时", "0分", "清醒")), true, true, 0xff666666.toInt())
        // initData sets the levels again, records the analytics event again and fetches the newly
        // selected day.
        initData()
    }

    private fun setSweepData() {
        var minAll = 0
        var minDeep = 0
        var minLight = 0
        var minSober = 0

        // Sums over every record rather than per run, so separator gaps add nothing. Types other
        // than the three known ones count only toward the overall total.
        for (i in 0..list.size - 1) {
            minAll += getMinuteRange(list[i].startTime, list[i].endTime)
            when (list[i].recordType) {
                "deep" -> minDeep += getMinuteRange(list[i].startTime, list[i].endTime)
                "light" -> minLight += getMinuteRange(list[i].startTime, list[i].endTime)
                "sober" -> minSober += getMinuteRange(list[i].startTime, list[i].endTime)
            }
        }

        // minTransformToHourMin returns hour and minute strings, used as the first two cells of
        // each row below.
        averageSweepTimeTv.text = "全天睡眠" + DateUtils.minTransformToStr(minAll)
        val deepSleep = DateUtils.minTransformToHourMin(minDeep)
        val lightSleep = DateUtils.minTransformToHourMin(minLight)
        val sobelSleep = DateUtils.minTransformToHourMin(minSober)

        val sleepArray: Array<Array<String>> = arrayOf(
                arrayOf(deepSleep[0], deepSleep[1], "深睡"),
                arrayOf(lightSleep[0], lightSleep[1], "浅睡"),
                arrayOf(sobelSleep[0], sobelSleep[1], "清醒")
        )
        threeTwoLineView.setStrings(sleepArray, true, true, 0xff666666.toInt())
    }
}
