/*
 * Shows one person's body-measurement history as a scrollable line chart, with week, month and
 * year modes, a morning, afternoon or whole-day filter, and a horizontal list for choosing which
 * indicator is plotted. initView builds the whole layout, sets up the chart through
 * initChartStyle, and then calls initData, which fills the indicator list, registers the broadcast
 * receiver and does the first load. Each load goes getDayPartDataList, then setOperateDataList,
 * then buildChartDataSource, then setChartData: records come from the presenter, are reduced to
 * one list, turned into chart entries and drawn. Fields such as measureDataList, dateArray,
 * dataNum, showNum and windowNum carry the state between these steps. The pan listener and the
 * x-axis formatter share minVisibleX and maxVisibleX, so mChart and xAxisFormatter must exist
 * before any data is loaded.
 */
package com.torravel.health.chart.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.listener.OnDrawListener
import com.torravel.health.R
import com.torravel.health.base.KotlinFragment
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.chart.model.IndexConstant
import com.torravel.health.chart.model.IndexData
import com.torravel.health.chart.presentation.NewChartPresenter
import com.torravel.health.chart.presentation.NewIChartView
import com.torravel.health.chart.view.custom.ChartDayAxisValueFormatter
import com.torravel.health.chart.view.custom.ChartValueFormatter
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.font
import com.torravel.health.extension.horizontalLayout
import com.torravel.health.extension.sectionBg
import com.torravel.health.extension.titleBar
import com.torravel.health.extension.viewId
import com.torravel.health.main.view.activity.MainActivity
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.view.activity.NewHistoryActivity
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.popupwindow.TopicPopupWindow
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel
import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView
import java.util.ArrayList
import java.util.Date

/**
 * Registers itself with mChart through setOnDrawListener in initChartStyle, which is how
 * onEntryMoved below gets called.
 */
class NewChartFragment : KotlinFragment<NewChartPresenter, NewIChartView>(), NewIChartView, OnDrawListener {
    //是否来自好友信息
    var fromFriendInfo: Boolean = false

    /**
     * The position in this array is the value stored in curTimeIndex: 0 is week, 1 is month, 2 is
     * year. The selected string is passed to the presenter as the period key, and "年" also marks
     * the last cell when the selector is built.
     */
    val timeStrs = arrayOf("周", "月", "年")
    lateinit var indexRlv: RecyclerView
    lateinit var dateValueTv: TextView
    lateinit var dayPartTv: TextView

    //保存时间tv
    var timeTvs = ArrayList<TextView>()
    //一天的数据
    val oneDayPartStrs = arrayOf("  上午  ", "  下午  ", "  全天  ")
    //当前时间段标识
    var curDayPartString = oneDayPartStrs[2]
    //当前指标类型
    var curIndexType = IndexConstant.indexTypeAry[IndexConstant.TYPE_WEIGHT]
    //当前显示的指标的数据
    var measureDataList: List<MeasuredDataModel> = ArrayList<MeasuredDataModel>()
    //有效数据集合
    var measureDataListValid: List<MeasuredDataModel> = ArrayList<MeasuredDataModel>()
    //包括无效数据的所有数据
    var measureDataListInvalid: List<MeasuredDataModel> = ArrayList<MeasuredDataModel>()

    //当前选中的时间索引
    var curTimeIndex = 0

    //默认可显示的点数 如果不是7 ，其余可能是30或者12
    var showNum = 0

    //判断一屏显示多少个item
    var windowNum = 7

    /**
     * Falls back to 0 when no user is logged in. initView tries the current user again when it is
     * still 0, and getDayPartDataList compares it with the current user's serverId to choose whose
     * goal to draw.
     */
    var userId = CurUser.getCurUser()?.serverId ?: 0L
    //首次数据日期
    lateinit var firstDate: Date

    //x轴的日期数组
    lateinit var dateArray: Array<Date>

    //目标体重
    var goalWeight = 0f


    /**
     * Assigned in initView just before initChartStyle. Every method that touches the chart depends
     * on that order.
     */
    lateinit var mChart: LineChart

    // 值集  点的集合
    val values by lazy { ArrayList<Entry>() }
    // 数据个数
    var dataNum = 0

    //是否需要进行缩放 (数据太少 就不缩放了)
    var needSetX = false

    //自定义的折线格式化类  用来把y上的折线点格式化为任意内容
    var chartValueFormatter = ChartValueFormatter()

    //y轴的最小值 最大值
    var min = 0f
    /**
     * min and max are the raw extremes of the plotted values. yMin and yMax are the padded axis
     * bounds derived from them in buildChartDataSource.
     */
    var max = 0f
    var yMax = 0f
    var yMin = 0f
    //折线数据中最大Y的x坐标
    var maxInX = 0
    //折线数据中最小Y的x坐标
    var minInX = 0

    // 当前的窗口最大的时间 用来换 月份
    var curWindowMaxDate: Date? = null

    // x轴的自定义日期格式化类
    lateinit var xAxisFormatter: ChartDayAxisValueFormatter
    /**
     * Indices of the first and last data points currently in view. They start at the right end of
     * the data and are kept in step with xAxisFormatter, both on rebuild and while panning.
     */
    var maxVisibleX = 0
    var minVisibleX = 0

    /**
     * Cleared when the full-data update broadcast arrives.
     */
    var isDownloading = false


    /**
     * Built lazily, so the adapter exists only once the fragment first reads it. It starts empty,
     * and initData fills it with reset(getIndexRecyclerViewData()).
     */
    val indexRlyAdapter by lazy {
        ListAdapter(emptyList<IndexData>(), {
            object : HolderConverter<IndexData>() {
                lateinit var topImage: ImageView
                lateinit var indexImage: ImageView
                override fun initData(data: IndexData, position: Int) {
                    nameTv.text = data.name
                    val indexIcon = BitmapFactory.decodeResource(resources, data.imageRes)
                    // The selected row gets a triangle marker, a filled circle behind a white
                    // icon, and coloured text. Both branches set the same views, so how a row
                    // looks depends only on whether its type is curIndexType.
                    if (curIndexType == data.type) {
                        val bitmap = ImageUtils.replaceColorPix(context, R.drawable.up_triangle, themeColor)
                        topImage.imageBitmap = bitmap
                        topImage.visibility = View.VISIBLE
                        val drawable = GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            // The OR with the full alpha mask makes the theme colour opaque even
                            // if it was stored without alpha. The same mask is used on every
                            // themed text and fill in this file.
                            setColor(themeColor or 0xff000000.toInt())
                        }
                        indexImage.background = drawable
                        indexImage.imageBitmap = ImageUtils.replaceColorPix(Color.WHITE, indexIcon)
                        nameTv.textColor = themeColor or 0xff000000.toInt()
                    } else {
                        topImage.visibility = View.GONE
                        indexImage.background = null
                        indexImage.imageBitmap = indexIcon
                        // Unselected rows drop the circle and show the icon with its original
                        // colours.
                        nameTv.textColor = -6710887
                    }
                }

                lateinit var nameTv: TextView

                override fun createView(context: Context): View {
                    return with(context) {
                        frameLayout {
                            // The 80dp row width matches the 80dp height given to the RecyclerView
                            // in initView.
                            layoutParams = ViewGroup.LayoutParams(dip(80), matchParent)

                            topImage = imageView {
                                id = viewId()
                                visibility = View.GONE
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            indexImage = imageView {
                                id = viewId()
                                scaleType = ImageView.ScaleType.CENTER
                            }.lparams(dip(40), dip(40)) {
                                topMargin = dip(10)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            nameTv = textView {
                                font(15f, 0x999999)
                            }.lparams(wrapContent, wrapContent) {
                                // The 50dp top margin puts the name just under the icon, which
                                // starts 10dp down and is 40dp tall (10 + 40 = 50).
                                topMargin = dip(50)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }
                    }
                }

                /**
                 * Changing the indicator does not fetch records again. resetChartDataWithIndex
                 * only re-picks a list from the data already loaded and rebuilds the chart.
                 */
                override fun onClick(data: IndexData, position: Int) {
                    curIndexType = data.type
                    resetChartDataWithIndex()
                }
            }
        })
    }
    /**
     * Every data-changing action reloads the current day part with the current period. The
     * theme-colour action is registered but does nothing. The receiver is registered in initData
     * and unregistered in onDestroy.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when {
                (intent?.action == "action_measured_data_update_all") -> {
                    // The flag is cleared before the reload, so it is already false while the new
                    // data is built.
                    isDownloading = false // 下载数据停止
                    getDayPartDataList(curDayPartString)
                    LogUtils.log("chartFragment", "ACTION_MEASURED_DATA_UPDATE_ALL")
                }
                (intent?.action == "action_delete_master_data") -> {
                    getDayPartDataList(curDayPartString)
                }
                (intent?.action == "action_delete_baby_data") -> {
                    getDayPartDataList(curDayPartString)
                }
                (intent?.action == "action_delete_family_data") -> {
                    getDayPartDataList(curDayPartString)
                }
                (intent?.action.equals("action_weight_unit_change"))
                        || (intent?.action.equals("ACTION_GOAL_CHANGE")) ->
                        getDayPartDataList(curDayPartString)

                (intent?.action.equals("theme_color_change")) -> {
                }
            }
        }
    }

    override val presenter = NewChartPresenter(this)


    var userModel: UserModel? = null


    /**
     * 设置图表数据信息
     */
    private fun buildChartDataSource() {
        // With no logged-in user the method returns without touching the chart. The user being
        // charted is userModel when set, otherwise the current user.
        val curUser = CurUser.getCurUser() ?: return
        val chartUser = userModel ?: curUser
        // The chart falls back to the no-data text when there is nothing to plot, or when the
        // charted user is under 10 and the indicator is neither weight nor BMI. For example, an
        // 8-year-old viewing body fat gets the placeholder.
        if (measureDataList.isEmpty() || (chartUser.calcAge() < 10 && !(curIndexType == IndexConstant.TYPE_WEIGHT || curIndexType == IndexConstant.TYPE_BMI))) {
            mChart.setNoDataText(context!!.resources.getString(R.string.no_data_for_now))
            mChart.setNoDataTextColor(themeColor)
            mChart.setData(null)
            //当 显示数据为0 的时候，mChart.invalidate()是不执行的
            //所以，设置完设置Data为null 后，需要手动 清空curWindowMaxDate
            curWindowMaxDate = null
            mChart.invalidate()
            return
        }

        firstDate = measureDataList[0].date
        xAxisFormatter.setTimeType(curTimeIndex)

        // dateArray[i] is the date of the point drawn at x = i, because entries are built below
        // with x equal to their list index. The value-selected listener and onEntryMoved look
        // dates up by that index. maxOrNull cannot be null here because the empty case returned
        // above.
        dateArray = measureDataList.map { it.date }.toTypedArray()
        curWindowMaxDate = dateArray.maxOrNull()!!
        dateValueTv.text = DateUtils.dateToString(curWindowMaxDate, "yyyy年MM月")
        xAxisFormatter.setDateArray(dateArray)

        // 根据指标处理为折线数据
        val indexDataArray = measureDataList.map { getIndexValue(curIndexType, it) }.toTypedArray()
        //最小值
        min = indexDataArray.minOrNull()!!
        //最大值
        max = indexDataArray.maxOrNull()!!
        //记录极值的X坐标 用来绘制折线最大最小点标签
        maxInX = indexDataArray.indexOf(max)
        minInX = indexDataArray.indexOf(min)
        LogUtils.log("maxAndMinInX", "maxInX:" + maxInX + ";minInX:" + minInX)
        LogUtils.log("maxAndMinInY", "maxInY:" + max + ";minInY:" + min)

        // Marker bubbles are shown only in week mode, and only when there are at least 3 points.
        if (curTimeIndex != 0 || indexDataArray.size <= 2) {
            mChart.setDrawMarkerViews(false)
            LogUtils.log("dataMarkView", "dataMarkView--false")
        } else {
            mChart.setDrawMarkerViews(true)
        }
        //周图每次刷新数据时更新高亮(气泡)
        setHights(maxInX, max, minInX, min)
        // With min 50 and max 60 the left axis runs from 36 to 72.
        yMin = min * 0.72f
        yMax = max * 1.2f
        //左边轴最大值 最小值
        mChart.axisLeft.setAxisMaximum(yMax)
        mChart.axisLeft.setAxisMinimum(yMin)

        mChart.axisLeft.removeAllLimitLines()
        //目标线
        var goalWeightValue = goalWeight
        // When SpHelper reports isJin the stored goal is doubled, so it lines up with weights
        // plotted in that unit. getIndexValue doubles weight whenever isKg is false.
        if (SpHelper.getInstance().isJin()) {
            goalWeightValue = goalWeight * 2
        }
        // The goal line appears only for weight, only when a goal is known, and only near the
        // data. With min 50 and max 60 it shows for goals from 45 to 66, which lie inside the 36
        // to 72 axis computed above.
        if (curIndexType == IndexConstant.TYPE_WEIGHT && goalWeightValue != 0f && goalWeightValue >= 0.9 * min && goalWeightValue <= 1.1 * max) {

            val limitLine = LimitLine(goalWeightValue, NumberUtils.format2(goalWeightValue))
            limitLine.setLineWidth(1f)
            limitLine.enableDashedLine(10f, 5f, 0f)
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
            limitLine.setTextSize(10f)

            limitLine.setTextColor(themeColor)
            limitLine.setLineColor(themeColor)
            mChart.axisLeft.addLimitLine(limitLine)
        }
        dataNum = measureDataList.size

        //x轴的最小最大显示 如果不设置 会自动伸缩 首尾会各有本身一半的空余 所以需要将范围拉大一点弥补 0.5
        mChart.xAxis.setAxisMinValue(-0.5f)
        // With 10 points the axis spans −0.5 to 9.5, so points 0 and 9 sit half a unit from the
        // edges.
        mChart.xAxis.setAxisMaxValue(dataNum - 0.5f)

        //数据太少 或不缩放
        if (curTimeIndex == 0) {
            if (dataNum >= 7) {
                mChart.xAxis.setLabelCount(8)
                showNum = 7
                needSetX = true
            } else {
                needSetX = false
                showNum = dataNum
                mChart.xAxis.setLabelCount(dataNum + 1)
            }

        } else if (curTimeIndex == 1) {
            // Month and year modes cap the window at 30 and 12 points. When there is less data
            // they show everything, and windowNum shrinks to match.
            mChart.xAxis.setLabelCount(getLabelCount(dataNum))
            if (dataNum >= 30) {
                showNum = 30
                windowNum = 30
                needSetX = true
            } else {
                needSetX = false
                windowNum = dataNum
                showNum = dataNum
            }
        } else {
            mChart.xAxis.setLabelCount(getLabelCount(dataNum))
            if (dataNum >= 12) {
                showNum = 12
                windowNum = 12
                needSetX = true
            } else {
                windowNum = dataNum
                needSetX = false
                showNum = dataNum
            }
        }

        // The visible window starts at the right end. With 20 points and showNum 7 it covers
        // indices 13 to 19.
        minVisibleX = dataNum - showNum
        maxVisibleX = dataNum - 1
        LogUtils.log("buildChartDataSource", "minVisibleX:" + minVisibleX + ",maxVisibleX:" + maxVisibleX)
        xAxisFormatter.setShowXMin(minVisibleX)
        xAxisFormatter.setShowXMax(maxVisibleX)


        var isDragEnabled = indexDataArray.size > windowNum
        // values is one lazily created list reused on every rebuild. Clearing it first stops the
        // previous indicator's points from staying in the new data set.
        values.clear()
        var index = 0
        indexDataArray.forEach {
            values.add(Entry(index++.toFloat(), it))
        }
        LogUtils.log("buildChartDataSource", "isDragEnabled:" + isDragEnabled + ",values:" + values.size)

        // setChartData ends with invalidate, which is why no redraw follows here.
        setChartData(max, min)

        //mChart.invalidate()方法 在setChartData（里面执行 所以不用再执行

    }

    /**
     * Highlights are set only in week mode. They mark the highest and lowest points in data set 0,
     * the only data set setChartData creates.
     */
    private fun setHights(maxInX: Int, maxInY: Float, minInX: Int, minInY: Float) {
        if (curTimeIndex == 0) {
            val highlights = arrayOf(Highlight(maxInX.toFloat(), maxInY, 0), Highlight(minInX.toFloat(), minInY, 0))
            mChart.highlightValues(highlights)
            LogUtils.log("setHights", "setHights---0")
        }
    }

    /**
     * 设置要展示的数据  是否含无效数据
     */
    private fun setOperateDataList() {
        // Weight and BMI plot every record, including invalid ones. All other indicators plot only
        // the valid one-per-day list.
        if (curIndexType == IndexConstant.TYPE_WEIGHT || curIndexType == IndexConstant.TYPE_BMI) {
            measureDataList = measureDataListInvalid
        } else {
            measureDataList = measureDataListValid
        }
    }


    /**
     * 获取全天、上午、下午的数据
     */
    fun getDayPartDataList(choseStr: String) {
        // The label shows the chosen day part after a fixed prefix. The padded strings from
        // oneDayPartStrs are both displayed and sent to the presenter as the filter.
        dayPartTv.text = "数据来源:" + choseStr
        val curUser = CurUser.getCurUser()

        // The goal line is the charted user's goal, read at draw time (0, no line, when none is known).
        goalWeight = (if (curUser?.serverId == userId) curUser?.goal else presenter.userRepository.getByServerIdFromLocal(userId)?.goal) ?: 0f

        // curTimeIndex  --控制按年、周、月显示数据
        // choseStr === 全天...
        // 包括无效数据的所有数据
        val measuredDataModelsFromAll = presenter.getDataListIncludeInvalid(userId, timeStrs[this.curTimeIndex], choseStr)
        // 有效数据集合
        val measuredDataModelOneDay = presenter.getOneDayOneDataList(userId, timeStrs[this.curTimeIndex], choseStr)
        LogUtils.log("hk", "userId:" + userId)
        // Only the list that includes invalid records decides the empty case. The early return
        // skips the goal line, the drag setting and buildChartDataSource.
        if (measuredDataModelsFromAll.isEmpty()) {
            measureDataListValid = emptyList()
            measureDataListInvalid = emptyList()
            mChart.setNoDataText("")
            mChart.setData(null)
            mChart.setNoDataText("暂无数据")
            mChart.invalidate()
            return
        }
        // In year mode a record is kept only when the next record falls in a different month, and
        // the last record is always added. For dates Jan 3, Jan 20 and Feb 5 this keeps Jan 20 and
        // Feb 5, one point per month run.
        if (curTimeIndex == 2) {
            val newMeasuredDataModelOneDay = ArrayList<MeasuredDataModel>()
            measuredDataModelOneDay.indices.filter { (it + 1) <= measuredDataModelOneDay.lastIndex && !DateUtils.isSameMonth(measuredDataModelOneDay[it + 1].date, measuredDataModelOneDay[it].date) }
                    .mapTo(newMeasuredDataModelOneDay) { measuredDataModelOneDay[it] }
            // 把数据里的最后一个算进去
            if (measuredDataModelOneDay.isNotEmpty()) {
                // This guard protects the valid list, which can be empty when the full list is
                // not. The full list below needs no guard because of the empty check above.
                newMeasuredDataModelOneDay.add(measuredDataModelOneDay[measuredDataModelOneDay.lastIndex])
            }
            measureDataListValid = newMeasuredDataModelOneDay

            // 设置数据集合
            val newMeasuredDataModelIncludeInvalid = ArrayList<MeasuredDataModel>()
            //得到索引 过滤数据集合
            measuredDataModelsFromAll.indices.filter {
                (it + 1) <= measuredDataModelsFromAll.lastIndex && !DateUtils.isSameMonth(
                    measuredDataModelsFromAll[it + 1].date,
                    measuredDataModelsFromAll[it].date
                )
            }.mapTo(newMeasuredDataModelIncludeInvalid) { measuredDataModelsFromAll[it] }
            // 把数据里的最后一个算进去
            newMeasuredDataModelIncludeInvalid.add(measuredDataModelsFromAll[measuredDataModelsFromAll.lastIndex])
            measureDataListInvalid = newMeasuredDataModelIncludeInvalid
        } else {
            measureDataListValid = measuredDataModelOneDay
            // 设置数据集合
            //将该类型的记录加入到点数据数组
            measureDataListInvalid = measuredDataModelsFromAll
        }
        // The plotted list must be chosen before windowNum is compared with its size, since weight
        // and BMI use a different list.
        setOperateDataList()
        // Dragging is allowed only when there are more points than fit in the window. A smaller
        // list shrinks windowNum to its size, so the later comparison in buildChartDataSource uses
        // the same count.
        mChart.setDragEnabled(measureDataList.size > windowNum)
        if (measureDataList.size <= windowNum) {
            windowNum = measureDataList.size
        }
        // 创建数据
        buildChartDataSource()
    }

    /**
     * Builds one IndexData per position of the parallel name, image and type arrays in
     * IndexConstant. When userModel reports isNotBabyAndAgeLess10, only the first entry is
     * returned, copied out of the sublist by toList.
     */
    fun getIndexRecyclerViewData(): List<IndexData> {
        val datas = ArrayList<IndexData>().apply {
            IndexConstant.nameArray.forEachIndexed { index, _ ->
                this.add(IndexData(IndexConstant.nameArray[index], IndexConstant.imageResArray[index], IndexConstant.indexTypeAry[index]))
            }
        }
        userModel?.run {
            if (isNotBabyAndAgeLess10()) {
                LogUtils.log("hk", "小于10,只显示体重,BMI")
                val subList = datas.subList(0, 1)
                return subList.toList()
            }
        }
        LogUtils.log("hk", "正常显示:" + datas.size)
        return datas
    }


    /**
     * Turns one record into the number plotted for the given indicator, in the display unit. Any
     * type not listed yields 0.
     */
    fun getIndexValue(indexType: Int, model: MeasuredDataModel): Float {
        return when (indexType) {
            IndexConstant.TYPE_WEIGHT ->
                if (SpHelper.getInstance().isKg())
                    // Weight is doubled whenever the unit setting is not kg.
                    model.weight else model.weight * 2
            IndexConstant.TYPE_BMI -> model.bmi
            IndexConstant.TYPE_BODYFAT -> model.bodyfat
            IndexConstant.TYPE_WATER -> model.water
            IndexConstant.TYPE_MUSCLE -> model.muscle
            //基础代谢: 10倍
            IndexConstant.TYPE_BMR -> Math.round((model.bmr * 10)).toFloat()
            IndexConstant.TYPE_FFM -> model.ffm
            IndexConstant.TYPE_SUBFAT -> model.subfat
            IndexConstant.TYPE_VISFAT -> model.visfat.toFloat()
            IndexConstant.TYPE_SKELETAL_MUSCLE -> model.skeletalMuscle
            IndexConstant.TYPE_BONE ->
                if (SpHelper.getInstance().isKg()) (model.bone / 10) else (model.bone / 10 * 2)
            IndexConstant.TYPE_PROTEIN -> model.protein
            IndexConstant.TYPE_BODYAGE -> model.bodyage.toFloat()
            //脂肪量:体重*体脂率
            IndexConstant.TYPE_FATWEIGHT -> {
                val kg = SpHelper.getInstance().isKg()
                if (kg)
                    // A weight of 60 and a body fat of 20 give 12. In other units the product goes
                    // through NumberUtils.getTwoPrecision before doubling.
                    model.weight * (model.bodyfat / 100)
                else
                    NumberUtils.getTwoPrecision(model.weight * (model.bodyfat / 100)) * 2
            }
            //肌肉率：骨骼肌/体重
            IndexConstant.TYPE_MUSCLE_RATE -> model.skeletalMuscle / model.weight * 100
            else -> 0f
        }
    }


    /**
     * Picks the x-axis label count from the number of points, using integer division, then adds
     * one. Examples: 30 or more gives 7; 27 gives 27/5 + 1 = 6; 20 gives 5 + 1 = 6; 10 gives 5 + 1
     * = 6; 4 gives 5.
     */
    fun getLabelCount(count: Int): Int {
        var showCount = 0
        showCount = when {
            (count >= 30) -> 6
            (count > 24) -> count / 5
            (count > 18) -> count / 4
            (count > 12) -> count / 3
            (count > 6) -> count / 2
            else -> count
        }
        showCount = showCount + 1
        return showCount
    }

    /**
     * Uses a hard cast, so any host activity that is not a BaseActivity throws here.
     */
    override val titleBar: TitleBar?
        get() = (activity as BaseActivity).titleBar

    fun initChartStyle() {

        // Tapping a point does nothing inside MainActivity. Elsewhere it opens the history screen
        // for that point's date, found through dateArray by the entry's x index. Friend mode
        // passes the full userModel and true; otherwise only userId is passed.
        mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (activity is MainActivity) {

                } else {
                    if (fromFriendInfo) {
                        startActivity(NewHistoryActivity.getCallIntent(ctx, DateUtils.dateToString(dateArray[e!!.x.toInt()]), userModel!!, true))
                    } else {
                        startActivity(NewHistoryActivity.getCallIntent(ctx, DateUtils.dateToString(dateArray[e!!.x.toInt()]), userId))
                    }
                }
            }
            override fun onNothingSelected() {
            }

        })

        mChart.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {

                // Converts the visible float range into whole point indices. The low end is
                // rounded up, so a lowestVisibleX of 2.3 gives 3 while 2.0 stays 2.
                var showXMax = mChart.highestVisibleX.toInt()
                //X轴的显示范围  如果显示0号坐标 就从0开始 如果只显示1号坐标 就从0.1开始 用Int 运算 就是1
                var showXMin = if (mChart.lowestVisibleX > mChart.lowestVisibleX.toInt()) mChart.lowestVisibleX.toInt() + 1 else mChart.lowestVisibleX.toInt()
                LogUtils.log("onChartTranslate", "origin--showXMin:" + showXMin + ",showXMax:" + showXMax)
                //当 向右滑到X轴最大值时，showXMin++ 后面提供的showXMax 应为总数据-1
                if (showXMax >= dataNum - 1) {
                    showXMax = dataNum - 1
                    showXMin = showXMax - showNum + 1
                }

                //当 向左滑到X轴最小值时，showXMin 应为 最小0
                if (showXMin <= 0) {
                    showXMax = 0 + showNum - 1
                    showXMin = 0

                }

                LogUtils.log("onChartTranslate", "showXMin:" + showXMin + ",showXMax:" + showXMax + ",maxVisibleX:" + maxVisibleX + ",minVisibleX:" + minVisibleX)

                // The formatter is updated only when a bound actually changes, so a pan within the
                // same whole index causes no update.
                if (minVisibleX != showXMin) {
                    minVisibleX = showXMin
                    xAxisFormatter.setShowXMin(minVisibleX)
                }
                if (maxVisibleX != showXMax) {
                    maxVisibleX = showXMax
                    xAxisFormatter.setShowXMax(maxVisibleX)
                }


            }

            override fun onChartSingleTapped(me: MotionEvent) {
            }

            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            }

            override fun onChartDoubleTapped(me: MotionEvent) {
            }

            override fun onChartLongPressed(me: MotionEvent) {
            }

            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            }

            override fun onChartScale(me: MotionEvent, dX: Float, dY: Float) {
            }

            override fun onChartFling(me1: MotionEvent, me2: MotionEvent, dX: Float, dY: Float) {
            }
        })
        mChart.setDrawGridBackground(false) // 关闭背景绘制
        // 描述关闭
        var desc: Description = Description()
        desc.setText("")
        mChart.description = desc
        mChart.setNoDataText(context!!.resources.getString(R.string.no_data_for_now))
        mChart.setNoDataTextColor(themeColor)
        mChart.setTouchEnabled(true)
        mChart.setDragEnabled(true)
        // Scaling is off, so the visible width stays at the showNum window that setChartData
        // fixes. Dragging and per-tap highlighting stay on, and tap highlighting drives the
        // value-selected listener above.
        mChart.setScaleEnabled(false)
        mChart.setPinchZoom(true)
        mChart.setHighlightPerDragEnabled(true)
        mChart.setHighlightPerTapEnabled(true)

        mChart.setLogEnabled(false)
        mChart.setOnDrawListener(this)
        // The formatter is created here with the current period. buildChartDataSource later calls
        // setTimeType, setDateArray and the visible-range setters on it, so this must run before
        // the first data load.
        xAxisFormatter = ChartDayAxisValueFormatter(context, mChart, curTimeIndex)
        // X轴操作
        val xAxis = mChart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        // 底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // These starting label counts only apply until buildChartDataSource sets counts from the
        // real number of points.
        if (curTimeIndex == 0) {
            xAxis.setLabelCount(8)
        } else if (curTimeIndex == 1) {
            mChart.xAxis.setLabelCount(6)
        } else {
            mChart.xAxis.setLabelCount(13)
        }
        xAxis.setXOffset(0f)
        xAxis.setTextColor(-6710887)
        // A granularity of 1 keeps labels on whole x values, which are the indices into dateArray.
        xAxis.setGranularity(1f)
        xAxis.setValueFormatter(xAxisFormatter)
        xAxis.setAvoidFirstLastClipping(true)

        // y轴配置
        val yAxisLeft = mChart.axisLeft
        yAxisLeft.removeAllLimitLines()
        yAxisLeft.setDrawZeroLine(false)
        yAxisLeft.setEnabled(true)
        yAxisLeft.setAxisLineColor(Color.TRANSPARENT)
        yAxisLeft.setGridColor(Color.TRANSPARENT)
        yAxisLeft.setTextColor(context!!.resources.getColor(R.color.color_gray_4d4d4d))
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART) //Label 壁内绘画
        yAxisLeft.setDrawLabels(true)
        // The left axis stays enabled for its range and limit line, but every tick label is an
        // empty string, so no numbers are drawn.
        yAxisLeft.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                return ""
            }
        })

        // y轴 右不显示
        var yAxisRight = mChart.axisRight
        yAxisRight.setEnabled(false)

        mChart.setDragDecelerationEnabled(true)
        var legend = mChart.legend
        legend.setForm(Legend.LegendForm.LINE)
        legend.setEnabled(false)
        mChart.invalidate()
    }

    /**
     * Does the first load once the views exist. Called from the end of initView.
     */
    fun initData() {
        UmengUtils.onEvent(context, "view_measure_chart")
        // The list is filled before userModel is looked up below, so the age check in
        // getIndexRecyclerViewData only sees a userModel assigned before initData runs.
        indexRlyAdapter.reset(getIndexRecyclerViewData())
        LogUtils.log("hk", "initData--userId:" + userId)
        if (userModel == null) {
            userModel = presenter.getUserModel(userId)
        }
        userModel?.run {
            // For a baby profile the indicator list is hidden.
            indexRlv.visibility = if (isBaby()) View.GONE else View.VISIBLE
        }

        // 注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_measured_data_update_all")
        intentFilter.addAction("action_delete_master_data")
        intentFilter.addAction("action_delete_family_data")
        intentFilter.addAction("action_delete_baby_data")
        intentFilter.addAction("action_weight_unit_change")
        intentFilter.addAction("theme_color_change")
        intentFilter.addAction("ACTION_GOAL_CHANGE")
        // Registered with LocalBroadcastManager, so only broadcasts sent through the same manager
        // reach the receiver. The action strings must match the ones tested in broadcastReceiver.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(broadcastReceiver
                , intentFilter)

        // The first load uses the default whole-day part and period index 0.
        getDayPartDataList(curDayPartString)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in initData, so the receiver does not
        // outlive the fragment.
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(broadcastReceiver)
    }

    override fun onEntryAdded(e: Entry?) {
    }

    /**
     * x轴移动的时候 更新显示的年月
     */
    override fun onEntryMoved(e: Entry?) {
        val curDate = dateArray[mChart.lowestVisibleX.toInt()]
        dateValueTv.text = DateUtils.dateToString(curDate, "yyyy年MM月")
    }

    override fun onDrawFinished(dataSet: DataSet<*>?) {

    }

    /**
     * 重置数据为当前类型
     */
    fun resetChartDataWithIndex() {
        indexRlyAdapter.notifyDataSetChanged()
        setOperateDataList()
        buildChartDataSource()
    }

    /**
     * 设置折线图数据
     */
    fun setChartData(max: Float = 0f, min: Float = 0f) {
        //如果数据为空
        if (values.size == 0) return

        var set1: LineDataSet
        // 创建一个数据集,并给它一个类型
        set1 = LineDataSet(values, "TTQ")
        set1.setCircleColors(themeColor)
        set1.setColor(themeColor)
        // The fill under the line fades from a fully transparent theme colour at the bottom to the
        // opaque theme colour at the top.
        val bottomColor = Color.argb(0, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))//颜色渐变
        val topColor = Color.argb(255, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))
        val style = GradientDrawable.Orientation.BOTTOM_TOP
        val background = GradientDrawable(style, intArrayOf(bottomColor, topColor))
        set1.setFillDrawable(background)
        // With a dash gap of 0 the dash pattern draws as a continuous line, for both the data line
        // and the highlight line.
        set1.enableDashedLine(10f, 0f, 0f)
        set1.enableDashedHighlightLine(10f, 0f, 0f)
        set1.setHighLightColor(themeColor)
        set1.setLineWidth(1f)
        set1.setCircleHoleRadius(3f)
        set1.setDrawCircleHole(true)
        set1.setValueTextSize(9f)
        set1.setDrawFilled(true)

        set1.setDrawHighlightIndicators(false)

        // The formatter is given the current indicator, and point values are drawn only in week
        // mode.
        chartValueFormatter.curIndexType = curIndexType
        //只有周里面需要显示折线数值
        if (curTimeIndex == 0) {
            set1.setDrawValues(true)
            set1.setValueFormatter(chartValueFormatter)
        } else {
            set1.setDrawValues(false)//不显示值
        }
        set1.setDrawCircles(true)
        set1.setCubicIntensity(0.15f)
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets
        // create a data object with the datasets
        val data = LineData(dataSets)
        mChart.setData(data)
        LogUtils.log("setChartData", "showNum" + showNum + ",dataNum" + dataNum + ",needSetX:" + needSetX)

        // Called after setData, because the chart measures visible ranges against its data. Fixing
        // both limits to showNum makes the window exactly showNum points wide.
        mChart.setVisibleXRange(showNum.toFloat(), showNum.toFloat())
        // Scrolls to the right end. With 20 points and showNum 7 the left edge goes to 12.5,
        // showing 13 to 19 as set in minVisibleX and maxVisibleX.
        mChart.moveViewToX(dataNum - showNum - 0.5f)

        mChart.invalidate()
    }


    /**
     * 设置当前时间索引的背景
     */
    fun setCurTimeTvBg() {
        (0..timeTvs.lastIndex).forEach {
            val tv = timeTvs[it]
            tv.textColor = -6710887
            tv.background = null
        }
        val timeTv = timeTvs[curTimeIndex]
        timeTv.textColor = Color.WHITE
        val drawable = GradientDrawable()
        if (curTimeIndex == 0) {
            val radius = ctx.dip(6).toFloat()
            // 只改左侧两个角
            drawable.cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
            drawable.setColor(themeColor)
        } else if (curTimeIndex == 2) {
            val radius = ctx.dip(6).toFloat()
            // The year cell rounds its top-right and bottom-right corners. This matches the 6dp
            // outer border radius of the selector, while the middle month cell gets a plain square
            // fill.
            drawable.cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
            drawable.setColor(themeColor)
        } else {
            timeTv.backgroundColor = (themeColor or 0xff000000.toInt())
            return
        }
        timeTv.background = drawable

    }

    /**
     * Builds the layout top to bottom, then resolves userId and loads data. Every lateinit view
     * and mChart must be assigned before initData runs at the end.
     */
    override fun initView(context: Context): LinearLayout {
        return with(context) {
            verticalLayout {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                backgroundColor = Color.WHITE

                val bar = titleBar {
                    id = viewId()
                    setCaptionText("图表")
                    backBtn.visibility = View.GONE
                    bottomLineView.visibility = View.VISIBLE
                }.lparams(wrapContent, wrapContent) {
                    height = context.resources.getDimension(R.dimen.title_bar_height).toInt()
                }
                // The fragment's own title bar is shown only when it is hosted in MainActivity.
                if (activity is MainActivity) {
                    bar.visibility = View.VISIBLE
                } else {
                    bar.visibility = View.GONE

                }
                //时间控件
                horizontalLayout {
                    id = viewId()
                    sectionBg()
                    val corners = GradientDrawable()
                    corners.cornerRadius = dip(6).toFloat()
                    corners.setStroke(dip(1), 0xffe6e6e6.toInt())
                    background = corners
                    // Each period becomes an equal-width cell. A 1dp divider follows every cell
                    // except the year cell, which is the last.
                    for (s in timeStrs) {
                        var timeTv = textView {
                            gravity = Gravity.CENTER
                            textSize = 14f
                            textColor = -6710887
                            text = s

                            onClick {
                                // The tapped cell's index is found by matching its text against
                                // timeStrs.
                                for (ii in 0..timeStrs.lastIndex) {
                                    if (timeStrs[ii] == s) {
                                        curTimeIndex = ii
                                        break
                                    }
                                }
                                setCurTimeTvBg()
                                // windowNum is reset to the period's full window before reloading,
                                // because getDayPartDataList may shrink it.
                                when (curTimeIndex) {
                                    0 -> windowNum = 7
                                    1 -> windowNum = 30
                                    else -> windowNum = 12
                                }
                                getDayPartDataList(curDayPartString)
                            }
                        }.lparams(0, matchParent) {
                            weight = 1f
                        }

                        timeTvs.add(timeTv)
                        if (s != "年") {
                            view { backgroundColor = 0xffe6e6e6.toInt() }.lparams(dip(1), matchParent)
                        }
                    }

                    // Called after the loop, because it indexes timeTvs by curTimeIndex and needs
                    // all three cells added.
                    setCurTimeTvBg()
                }.lparams(matchParent, dip(25)) {
                    horizontalMargin = dip(20)
                    topMargin = dip(20)
                }
                relativeLayout {
                    //日期
                    dateValueTv = textView {
                        textSize = 16f
                        textColor = -6710887
                    }.lparams(wrapContent, wrapContent) {
                        alignParentStart()
                        marginStart = dip(30)
                    }

                    //时间段切换
                    dayPartTv = textView {

                        id = viewId()
                        textSize = 16f
                        textColor = themeColor or 0xff000000.toInt()
                        onClick {
                            var dayPartItems = ArrayList<Pair<Int, String>>()
                            dayPartItems.add(Pair(R.drawable.morning_image, oneDayPartStrs[0]))
                            dayPartItems.add(Pair(R.drawable.afternoon_image, oneDayPartStrs[1]))
                            dayPartItems.add(Pair(R.drawable.all_day_image, oneDayPartStrs[2]))
                            //传入当前选中的字符串--时间段
                            var popupWindow = TopicPopupWindow(context, themeColor, dayPartItems, curDayPartString)
                            popupWindow.onIndexClickListener = { p: String ->
                                curDayPartString = p
                                getDayPartDataList(p)
                            }
                            popupWindow.show(dayPartTv, true)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(30)
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = dip(25)
                }
                // A weight of 1 lets the chart take all height left over by the fixed-height rows.
                val chart = LineChart(context)
                chart.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    weight = 1f
                    topMargin = dip(60)
                    bottomMargin = dip(20)
                }
                mChart = chart
                // Chart styling, including creation of xAxisFormatter, has to happen before
                // initData triggers the first build.
                initChartStyle()
                addView(mChart)

                recyclerView {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = indexRlyAdapter
                }.lparams(width = matchParent, height = dip(80)) {
                    gravity = Gravity.BOTTOM
                    bottomMargin = dip(30)
                }.also {
                    indexRlv = it
                }
                // Fills in userId from the current user when none was known when the field was
                // initialised, so the queries do not run with 0 if a user exists.
                if (this@NewChartFragment.userId == 0L) {
                    val curUser = CurUser.getCurUser()
                    if (curUser != null) {
                        this@NewChartFragment.userId = curUser.serverId
                    }

                }
                // Runs last, since it writes to dateValueTv, dayPartTv, indexRlv and mChart, all
                // created above.
                initData()
            }
        }

    }
}
