/*
 * Shows one day's wrist-band sport record: a three-column summary of steps, distance and calories,
 * then a list of that day's step counts per time slot. getCallIntent packs the day's record into
 * the intent, and initView unpacks it and builds the layout. initData then fills the summary and
 * asks the presenter for the day's step details. The presenter answers through rendDetailView,
 * which swaps the rows shown by the lazily created list adapter.
 */
package com.torravel.health.chart.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.chart.apiresult.WristHistoryDataResult
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult
import com.torravel.health.chart.presentation.WristSportDetailPresenter
import com.torravel.health.chart.presentation.WristSportDetailView
import com.torravel.health.chart.view.widget.ThreeTwoLineTvView
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.extension.viewId
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class WristSportDetailActivity : KotlinActivityWithPresenter<WristSportDetailPresenter, WristSportDetailView>(), WristSportDetailView {
    /**
     * The presenter gets this activity as its view, so its results come back through
     * rendDetailView.
     */
    override val presenter: WristSportDetailPresenter = WristSportDetailPresenter(this)
    /**
     * Assigned only in initView; initData reads it, so initView must run first or the lateinit
     * access throws.
     */
    lateinit var wristSportData: WristHistoryDataResult.WristSportData

    companion object {
        /**
         * The same key is used to write the extra in getCallIntent and to read it in initView.
         */
        const val KEY_GET_SPORT_DATA = "key_get_sport_data"
        fun getCallIntent(context: Context, sportData: WristHistoryDataResult.WristSportData): Intent {
            val intent = Intent(context, WristSportDetailActivity::class.java)
            intent.putExtra(KEY_GET_SPORT_DATA, sportData)
            return intent
        }
    }

    lateinit var timeTv: TextView
    lateinit var threeTwoLineView: ThreeTwoLineTvView
    lateinit var stepRecyclerView: RecyclerView
    /**
     * The list starts empty. Each call of the factory lambda builds a new converter, so each one
     * keeps its own timeTv and stepTv fields.
     */
    val adapter by lazy { ListAdapter(emptyList<WristPeyDayDetailResult.WristPeyDayDetailData>(), { object : HolderConverter<WristPeyDayDetailResult.WristPeyDayDetailData>() {
        lateinit var timeTv: TextView
        lateinit var stepTv: TextView
        override fun createView(context: Context): View = with(context) {
            relativeLayout {
                backgroundColor = Color.WHITE
                layoutParams = RelativeLayout.LayoutParams(matchParent, dip(50))

                // The placeholder text is only seen until initData overwrites it with the row's
                // data.
                timeTv = textView {
                    id = viewId()
                    text = "23:00-24:00"
                    textSize = 16f
                }.lparams {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginStart = dip(20)
                }

                stepTv = textView {
                    id = viewId()
                    text = "23"
                    textSize = 16f
                }.lparams {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    marginEnd = dip(20)
                }
            }
        }

        override fun initData(data: WristPeyDayDetailResult.WristPeyDayDetailData, postion: Int) {
            // Both times are parsed with the same full date-time pattern, so a value in any other
            // format makes stringToDate handle the mismatch in its own way.
            val startTimeString= DateUtils.dateToHourMinString(DateUtils.stringToDate(data.startTime,"yyyy-MM-dd HH:mm:ss"))
            val endTimeString=DateUtils.dateToHourMinString(DateUtils.stringToDate(data.endTime,"yyyy-MM-dd HH:mm:ss"))
            timeTv.text=startTimeString+"-"+endTimeString
            // recordNum is shown as a plain number; the unit "步" appears once, in the header row
            // above the list.
            stepTv.text=data.recordNum.toString()
        }
    } }) }

    override fun initData() {
        val threeData: Array<Array<String>> = arrayOf(
                arrayOf("${wristSportData.stepNum}步", "步数"),
                arrayOf("${NumberUtils.format2(wristSportData.distance / 1000)}km", "里程"),
                arrayOf("${wristSportData.calorie}kcal", "卡路里")
        )
        // Each inner array is a value and its label, giving one column each for steps, distance
        // and calories.
        threeTwoLineView.setStrings(threeData, false, true, 0xff666666.toInt())
        // The list is fetched only after the summary has been filled; "step" selects the detail
        // type and dayString the day.
        presenter.getSportDetailData("step", wristSportData.dayString)
    }

    override fun initView() {
        // The !! throws if the extra is missing, and the cast fails if a different Parcelable was
        // stored under the key.
        wristSportData = intent.getParcelableExtra<Parcelable>(KEY_GET_SPORT_DATA)!! as WristHistoryDataResult.WristSportData
        verticalLayout {
            titleBar {
                setCaptionText("运动详情")
                setBackClickAction { _: View -> finish() }
            }.lparams(matchParent, dip(45))
            // ThreeTwoLineTvView has no DSL builder, so it is created directly, given layout
            // params here and then added with addView below.
            threeTwoLineView = ThreeTwoLineTvView(context).apply {
                backgroundColor = Color.WHITE
            }.lparams(matchParent, dip(80)) {
                gravity = Gravity.CENTER_VERTICAL
            }
            addView(threeTwoLineView)
            relativeLayout {
                backgroundColor = 0xfff4f4f4.toInt()
                timeTv = textView {
                    textSize = 16f
                    textColor = 0xff666666.toInt()
                    // This header shows the same day as the list rows below it.
                    text = DateUtils.stringToFormatString(wristSportData.dayString)
                }.lparams{
                    marginStart=dip(20)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                textView {
                    text = "步"
                    textSize = 16f
                    textColor = 0xff666666.toInt()
                }.lparams{
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginEnd=dip(20)
                }

            }.lparams(matchParent, dip(50))
            stepRecyclerView = recyclerView {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(LinearDivider.Builder().build())
            }.lparams(matchParent, 0) {
                weight = 1f
            }
            // This first use of adapter creates the lazy instance.
            stepRecyclerView.adapter = adapter
        }
    }

    override fun rendDetailView(list: List<WristPeyDayDetailResult.WristPeyDayDetailData>) {
        // Replaces the whole list with the new data rather than appending, so calling again with
        // the same data just shows it again.
        adapter.reset(list)
    }
}
