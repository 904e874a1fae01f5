/*
 * Shows one day's sleep records as a bar chart, with a total and a split by sleep type. initView
 * reads the starting day from the launch intent and builds the layout: date arrows, chart, no-data
 * text, total text and a three-row breakdown. initData asks the presenter for "sleep" records for
 * currentDateString, so it needs initView to have run first. The presenter answers through
 * rendDetailView, which groups the records into back-to-back runs for setChartData and sums their
 * minutes in setSweepData. The arrows move currentDateString by one day and call resetView, which
 * clears the labels and requests data again.
 */
package com.torravel.health.chart.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.chart.apiresult.WristHistoryDataResult
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult
import com.torravel.health.chart.presentation.WristSweepDetailPresenter
import com.torravel.health.chart.presentation.WristSweepDetailView
import com.torravel.health.chart.view.widget.DataElement
import com.torravel.health.chart.view.widget.DataSeries
import com.torravel.health.chart.view.widget.RangeBarChartOnGestureListener
import com.torravel.health.chart.view.widget.SweepDetailView
import com.torravel.health.chart.view.widget.ThreeTwoLineTvView
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.viewId
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.toast.ToastMaker
import org.jetbrains.anko.*
import java.util.Date

class WristSweepDelDefActivity : KotlinActivityWithPresenter<WristSweepDetailPresenter, WristSweepDetailView>(), WristSweepDetailView {
    /**
     * Built with this activity as its view; its results come back through rendDetailView.
     */
    override val presenter = WristSweepDetailPresenter(this)
    companion object {
        // Key under which getCallIntent stores the parcelable sweep data that initView reads back.
        const val KEY_GET_SWEEP_DATA: String = "key_get_sweep_data"
        // The extra must be present, because initView unwraps it with !! and throws if it is
        // missing.
        fun getCallIntent(context: Context, sweepData: WristHistoryDataResult.WristSweepData): Intent {
            val intent = Intent(context, WristSweepDelDefActivity::class.java)
            intent.putExtra(KEY_GET_SWEEP_DATA, sweepData)
            return intent
        }
    }

    lateinit var sweepData: WristHistoryDataResult.WristSweepData
    /**
     * The day currently shown. It starts at sweepData.dayString and is moved by the arrows, so it
     * must stay in a form DateUtils.stringToDate accepts.
     */
    lateinit var currentDateString: String
    /**
     * Holds the last non-empty record list. An empty response does not replace it, and
     * setSweepData and the chart's start/end labels read it.
     */
    var list: ArrayList<WristPeyDayDetailResult.WristPeyDayDetailData> = arrayListOf()
    lateinit var topTimeTv: TextView
    lateinit var threeTwoLineView: ThreeTwoLineTvView
    lateinit var averageSweepTimeTv: TextView
    lateinit var mChart: SweepDetailView
    lateinit var noDataTv: TextView
    /**
     * One entry per run of records with no time gap; each entry becomes one series in the chart.
     */
    var departList: ArrayList<List<WristPeyDayDetailResult.WristPeyDayDetailData>> = arrayListOf()
    /**
     * Reads the lateinit currentDateString, so it fails if called before initView has set it.
     */
    override fun initData() {
        presenter.getSweepDetailData("sleep", currentDateString)
    }

    override fun initView() {
        // The !! throws if the activity was started without the extra from getCallIntent.
        sweepData = intent.getParcelableExtra<WristHistoryDataResult.WristSweepData>(KEY_GET_SWEEP_DATA)!!
        currentDateString = sweepData.dayString
        verticalLayout {
            titleBar {
                setCaptionText("睡眠详情")
                initThemeColor(themeColor)
                setRightIvResId(R.drawable.wrist_question)
                setRightClickAction { _: View ->
                    startActivity(Intent(this@WristSweepDelDefActivity, WristExplainActivity::class.java))
                }
            }
            relativeLayout() {
                topTimeTv = textView {
                    id = viewId()
                    textColor = 0xff666666.toInt()
                    textSize = 16f
                    text = DateUtils.stringToFormatString(currentDateString)
                }.lparams {
                    topMargin = dip(5)
                    centerHorizontally()
                }

                imageView() {
                    id = viewId()
                    setImageBitmap(ImageUtils.replaceColorPix(themeColor, BitmapFactory.decodeResource(resources, R.drawable.left_arrow)))
                    scaleType = ImageView.ScaleType.CENTER
                    onClick {
                        // Steps back one day with no lower limit, then reloads through resetView.
                        currentDateString = DateUtils.dateToString(DateUtils.getDifferDay(DateUtils.stringToDate(currentDateString), -1))
                        resetView()
                    }
                }.lparams {
                    width = dip(35)
                    height = dip(35)
                    alignParentStart()
                    marginStart = dip(45)
                    gravity = Gravity.CENTER
                }
                imageView {
                    id = viewId()
                    val bitmap = ImageUtils.replaceColorPix(themeColor, BitmapFactory.decodeResource(resources, R.drawable.right_arrow))
                    setImageBitmap(bitmap)
                    scaleType = ImageView.ScaleType.CENTER
                    onClick {
                        // Stops at today, comparing against the device's current date.
                        if (DateUtils.isSameDay(DateUtils.stringToDate(currentDateString), Date())) {
                            ToastMaker.show(this@WristSweepDelDefActivity, "已是最新日期")
                            return@onClick
                        }
                        currentDateString = DateUtils.dateToString(DateUtils.getDifferDay(DateUtils.stringToDate(currentDateString), 1))
                        resetView()
                    }
                }.lparams {
                    width = dip(35)
                    height = dip(35)
                    alignParentEnd()
                    marginEnd = dip(45)
                    gravity = Gravity.CENTER
                }
            }.lparams(width = matchParent, height = wrapContent) {
                topMargin = dip(20)
            }
            // Weight 1 lets the chart share the free height with noDataTv; rendDetailView keeps
            // only one of the two visible.
            mChart = SweepDetailView(context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    weight = 1f
                }
            }
            initChart()
            addView(mChart)
            // Stays hidden until an empty result arrives.
            noDataTv = textView {
                textSize = 16f
                textColor = 0xff888888.toInt()
                visibility = View.GONE
                gravity = Gravity.CENTER
            }.lparams(width = matchParent, height = wrapContent) {
                weight = 1f
            }
            averageSweepTimeTv = textView {
                id = viewId()
                textColor = 0xff666666.toInt()
                textSize = 18f
                text = "全天睡眠 0小时0分"
            }.lparams(wrapContent, wrapContent) {
                gravity = Gravity.CENTER_HORIZONTAL
                bottomMargin = dip(20)
            }
            threeTwoLineView = ThreeTwoLineTvView(context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    bottomMargin = this@verticalLayout.dip(30)
                    topMargin = this@verticalLayout.dip(5)
                    gravity = Gravity.NO_GRAVITY
                }
            }
            threeTwoLineView.setColorViewVisible(true)
            threeTwoLineView.setViewColor(themeColor)
            addView(threeTwoLineView)
            // Zero placeholders until setSweepData fills in real totals.
            threeTwoLineView.setStrings(arrayOf(arrayOf("0小时", "0分", "深睡"), arrayOf("0小时", "0分", "浅睡"), arrayOf("0小时", "0分", "清醒")), true, true, 0xff666666.toInt())
        }
    }


    override fun rendDetailView(list: ArrayList<WristPeyDayDetailResult.WristPeyDayDetailData>) {
        // With no records, the message spans 18:00 of the previous day to 18:00 of the shown day
        // and the chart is hidden. list and departList keep their old contents.
        if (list.size <= 0) {
            var date = DateUtils.stringToDate(currentDateString)
            noDataTv.text = DateUtils.dateToString(DateUtils.getDifferDay(date, -1), "MM月dd日") + "18点到" + DateUtils.dateToString(date, "yyyy年MM月dd日") + "18点\n之间没有睡眠数据"
            noDataTv.visibility = View.VISIBLE
            mChart.visibility = View.GONE
            return
        }
        noDataTv.visibility = View.GONE
        mChart.visibility = View.VISIBLE
        // departList must be emptied, because the grouping below only appends to it.
        if (this.list.size > 0) {
            this.list.clear()
        }
        if (departList.size > 0) {
            departList.clear()
        }
        this.list = list
        // A new run starts whenever a record's startTime text differs from the previous record's
        // endTime. For example, 22:00–23:00, 23:00–23:30 and 00:10–01:00 give the runs [first two]
        // and [third].
        var currentRun: ArrayList<WristPeyDayDetailResult.WristPeyDayDetailData> = arrayListOf()
        currentRun.add(list[0])
        (0..list.lastIndex - 1).forEach {
            if (list[it + 1].startTime == list[it].endTime) {
                currentRun.add(list[it + 1])
            } else {
                departList.add(currentRun)
                currentRun = arrayListOf()
                currentRun.add(list[it + 1])
            }
        }
        departList.add(currentRun)

        // A width of 0 means the chart has not been laid out yet, and setChartData derives pixel
        // widths from mChart.width. So the call waits for the first layout change, and the
        // listener removes itself so it runs only once.
        if (mChart.width == 0) {
            mChart.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    mChart.removeOnLayoutChangeListener(this)
                    setChartData()
                }
            })
        } else {
            setChartData()
        }
        // The totals do not depend on layout, so they are filled in at once.
        setSweepData()
    }

    /**
     * Resets the labels to zero and reloads. invalidate only redraws, and the chart gets new bars
     * when the response reaches setChartData.
     */
    fun resetView() {
        topTimeTv.text = DateUtils.stringToFormatString(currentDateString)
        mChart.invalidate()
        averageSweepTimeTv.text = "全天睡眠 0小时0分"
        threeTwoLineView.setStrings(arrayOf(arrayOf("0小时", "0分", "深睡"), arrayOf("0小时", "0分", "浅睡"), arrayOf("0小时", "0分", "清醒")), true, true, 0xff666666.toInt())
        initData()
    }

    /**
     * 绑定数据
     */
    private fun setChartData() {
        // dpX is the margin on each side, dpPadding the gap between runs, and maxHeight the normal
        // bar height.
        var dpX = dip(25).toFloat()
        var dpPadding = dip(10).toFloat()
        var maxHeight = dip(195)
        var minuteRangeWidth = 0
        (0..departList.lastIndex).forEach {
            minuteRangeWidth += getMinuteRange(departList[it][0].startTime, departList[it][departList[it].lastIndex].endTime)
        }
        // Pixels per minute. For example, a width of 1000 px, dpX of 50 px, a padding of 20 px, 2
        // runs and 480 minutes give (1000-100-20)/480 ≈ 1.83 px per minute.
        var minuteRangePxWidth = (mChart.width - 2 * dpX - (departList.size - 1) * dpPadding) / minuteRangeWidth
        var series = DataSeries()
        (0..departList.lastIndex).forEach {
            var list = departList[it]
            var totalWidth: Int = 0
            var start: String = list[0].startTime
            var end: String = list[0].endTime
            var color: Int = getBarColor(list[0].recordType)
            var elems: ArrayList<DataElement> = arrayListOf()
            (0..list.lastIndex).forEach {
                color = getBarColor(list[it].recordType)
                totalWidth += getMinuteRange(list[it].startTime, list[it].endTime)//加完后计算完当前值
                end = list[it].endTime
                // The last record has no next record to compare, so its span is closed after the
                // loop.
                if (it + 1 >= list.size) {//处理边界
                } else {
                    if (!list[it + 1].recordType.equals(list[it].recordType)) {
                        var elem: DataElement = DataElement()
                        elem.width = totalWidth * minuteRangePxWidth
                        elem.color = getBarColor(list[it].recordType)
                        elem.height = maxHeight
                        elem.startTime = start
                        elem.endTime = end
                        elems.add(elem)
                        totalWidth = 0
                        start = list[it + 1].startTime
                    }
                }
            }
            // Closes the leftover span, using the colour of the run's last record.
            if (totalWidth != 0) {
                var elem: DataElement = DataElement()
                elem.width = totalWidth * minuteRangePxWidth
                elem.color = color
                elem.height = maxHeight
                elem.startTime = start
                elem.endTime = end
                elems.add(elem)
            }
            series.addSeries(elems)
        }

        //计算位置属性
        var lastX: Float = 0f;
        // count is the running left edge: each element starts where the previous one ended, and
        // each later run is pushed right by dpPadding. For example, with dpX 50 and widths 30 and
        // 60, the bars span 50–80 and 80–140, and the next run starts at 160.
        var count = dpX
        (0..series.seriesCount - 1).forEach {
            var list: List<DataElement> = series.list[it]
            if (it > 0) {
                count += dpPadding
            }
            (list).forEach {
                count += lastX
                lastX = it.width

                it.startPos = count
                it.endPos = count + lastX
                // Bars are bottom-aligned to the chart's height, so a taller element reaches
                // higher.
                it.topPos = mChart.height.toFloat() - it.height
                it.bottomPos = mChart.height.toFloat()
            }

        }

        // The axis labels come from the first record's start and the last record's end.
        series.startStr = (DateUtils.stringToHourMinString(list[0].startTime)).toString()
        series.endStr = (DateUtils.stringToHourMinString(list[list.lastIndex].endTime)).toString()

        mChart.setSeries(series)
        // On a tap, every bar goes back to 195 dp and the tapped one is raised to 215 dp. The
        // index counts elements across all series in order.
        mChart.initListener(object : RangeBarChartOnGestureListener.OnRangeBarItemClickListener {
            override fun onItemClick(index: Int) {
                LogUtils.log("hr", index)
                (0..series.seriesCount - 1).forEach { i ->
                    (0..series.list[i].lastIndex).forEach { j ->
                        series.list[i][j].height = dip(195)
                    }
                }

                // innerPosition is the number of elements in earlier series, so index -
                // innerPosition is the position inside the matching series. For example, with
                // sizes 3 and 2, index 4 maps to series 1, element 1.
                var innerPosition: Int = 0
                var totalSize: Int = 0
                (0..series.seriesCount - 1).forEach { outterPosition ->
                    if (outterPosition > 0) {
                        innerPosition += series.list[outterPosition - 1].size
                    }
                    totalSize += series.list[outterPosition].size

                    if (index < totalSize) {
                        series.list[outterPosition][index - innerPosition].height = dip(215);
                        mChart.setSeries(series);
                        // Returns after the first match; an index past the last element changes
                        // only the heights reset above.
                        return
                    }
                }
            }

        })
    }

    /**
     * Whole minutes, truncated. For example, a 90-second gap gives 1.
     */
    private fun getMinuteRange(start: String, end: String): Int {
        return ((getMillis(end) - getMillis(start)) / (1000 * 60)).toInt()
    }

    /**
     * Record times must match yyyy-MM-dd HH:mm:ss for this to parse.
     */
    private fun getMillis(time: String): Long {
        return DateUtils.stringToDate(time, "yyyy-MM-dd HH:mm:ss").getTime()
    }

    /**
     * 绘制数据时统计总时间
     */
    private fun setSweepData() {
        // sleepMinute adds every record whatever its type, so types other than sober, light and
        // deep count only in the total.
        var sleepMinute = 0
        var deepMinute = 0
        var lightMinute = 0
        var soberMinute = 0
        (0..list.lastIndex).forEach {
            sleepMinute += getMinuteRange(list[it].startTime, list[it].endTime)
            when (list[it].recordType) {
                "sober" -> {
                    soberMinute += getMinuteRange(list[it].startTime, list[it].endTime)
                }

                "light" -> {
                    lightMinute += getMinuteRange(list[it].startTime, list[it].endTime)
                }

                "deep" -> {
                    deepMinute += getMinuteRange(list[it].startTime, list[it].endTime)
                }
            }
        }

        averageSweepTimeTv.text = "全天睡眠" + StringUtils.formatDigit(DateUtils.minTransformToStr(sleepMinute))
        // The first two entries of each result are used as the hour and minute cells of the
        // breakdown.
        var deepSweepArrays = DateUtils.minTransformToHourMin(deepMinute)
        var lightSweepArrays = DateUtils.minTransformToHourMin(lightMinute)
        var soberSweepArrays = DateUtils.minTransformToHourMin(soberMinute)
        var array = arrayOf(arrayOf(deepSweepArrays[0], deepSweepArrays[1], "深睡"), arrayOf(lightSweepArrays[0], lightSweepArrays[1], "浅睡"), arrayOf(soberSweepArrays[0], soberSweepArrays[1], "清醒"))
        threeTwoLineView.setStrings(array, true, true, 0xff666666.toInt())
    }

    /**
     * The colour is the theme colour with a different alpha per type: sober 40, light 153 and deep
     * fully opaque. Any other type returns the starting value 100.
     */
    private fun getBarColor(type: String): Int {
        var color = 100
        when (type) {
            "sober" -> {
                color = Color.argb(40, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))
            }
            "light" -> {
                color = Color.argb((255 * 0.6).toInt(), Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))
            }
            "deep" -> {
                // ORing with 0xff000000 sets alpha to 255 and keeps the theme's RGB.
                color = 0xff000000.toInt() or themeColor
            }
        }
        return color
    }

    /**
     * Called once in initView, before the chart is added to the layout.
     */
    fun initChart() {

    }

}
