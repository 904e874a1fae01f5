/*
 * Renders the header card of a measurement report: a score split into whole and decimal parts, a
 * score description, the measurement time, an optional body-shape picture, and a panel comparing
 * this measurement with another one. initData runs when the row is bound. It stores the report in
 * lastData, fills the views and registers a local broadcast receiver. When the action
 * "action_report_vs_item_change" arrives, the receiver reloads the comparison record from the
 * repository and redraws only the comparison panel through initVsItem. onViewDetached unregisters
 * the receiver, and both the receiver and initVsItem require lastData to have been set by
 * initData.
 */
package com.torravel.health.measure.view.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.domain.measure.MeasuredData
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.bindView
import com.torravel.health.measure.calc.ReportCalc
import com.torravel.health.measure.mapper.MeasuredDataModelMapper
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.view.activity.BodyShapeActivity
import com.torravel.health.other.image.ImageUtils

import org.jetbrains.anko.dip

import java.util.Calendar
import java.util.Locale

/**
 * themeColor tints the score text, the images and the comparison background.
 * canJumpHistoryCalendar decides whether tapping the comparison panel does anything.
 * vsClickListener receives the current measurement, followed by the compared one when it exists.
 */
class CaptionHolderConverter(
        var themeColor: Int,
        val canJumpHistoryCalendar: Boolean,
        val vsClickListener: ((ArrayList<MeasuredDataModel>) -> Unit)?
) : HolderConverter<TopHoldData>() {

    val scoreTv1: TextView by bindView(R.id.scoreTv1)
    val scoreTv2: TextView by bindView(R.id.scoreTv2)
    val healthInfoTv: TextView by bindView(R.id.healthTv)
    val timeTv: TextView by bindView(R.id.timeTv)

    val bodyTypeIv: ImageView by bindView(R.id.bodyTypeIv)
    val bodyDescription by bindView<ImageView>(R.id.bodyDescription)

    val compareRly: ViewGroup by bindView(R.id.compareRly)
    val bodyRly: ViewGroup by bindView(R.id.bodyRly)

    val vsImageView: ImageView by bindView(R.id.vsImageView)

    val compareTv1: TextView by bindView(R.id.compareTv1)
    val compareTv2: TextView by bindView(R.id.compareTv2)

    /**
     * Report from the most recent initData call. initData compares against it to skip rebinding
     * the same report, and the comparison code reads its date, user and item values.
     */
    var lastData: ReportData? = null

    /**
     * Assigned in initData, so onViewDetached relies on initData having run first.
     */
    lateinit var localBroadCastManager: LocalBroadcastManager

    val broadCastReceiver = object : BroadcastReceiver() {
        override
        fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_report_vs_item_change") {
                // getLongExtra returns 0 when the extra is absent. A 0 id is only logged and does
                // not change what follows.
                val reportId: Long? = intent?.getLongExtra("key_report_vs_server_id", 0)
                LogUtils.log("he", "收到Vs数据改变的广播")
                if (reportId != null && reportId == 0L) {
                    LogUtils.log("he", "收到Vs数据改变的广播，自动选择，且没有对比数据")
                }
                // Looks the comparison record up by the bound report's user serverId and date, so
                // a broadcast handled before any initData would fail on lastData!!.
                val uiReportData = MeasureDataRepositoryImpl().getReportVSData(lastData!!.user!!.serverId, lastData?.md?.date)
                initVsItem(uiReportData)
            }
        }
    }

    /**
     * Fills the comparison panel from vsData, or hides it when vsData is null. The text is built
     * in sb from a weight clause and a body-fat clause, each reading rise, fall or no change plus
     * the absolute difference.
     */
    private fun initVsItem(vsData: MeasuredData?) {
        val sb = StringBuilder()
        sb.append("体重")
        if (vsData != null) {
            val drawable = GradientDrawable()
            drawable.setCornerRadius(context.dip(10).toFloat())
            drawable.setColor(themeColor)
            compareRly.setBackground(drawable)
            compareRly.setVisibility(View.VISIBLE)
            // Both dates are moved to 12:00:00 on their own day before getDaysDiff, so the hour
            // and minute of each measurement play no part in the inputs.
            val calendar = Calendar.getInstance()
            calendar.setTime(vsData.getDate())
            calendar.set(Calendar.HOUR_OF_DAY, 12)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val vsTime = calendar.getTime()

            calendar.setTime(lastData!!.md.date)
            calendar.set(Calendar.HOUR_OF_DAY, 12)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val preTime = calendar.time

            val number = DateUtils.getDaysDiff(vsTime, preTime)
            val vsImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.vs_image);
            vsImageView.setImageBitmap(ImageUtils.replaceColorPixExceptWhite(vsImage, themeColor))
            compareTv1.setText("与 $number 天前的同一时间段的测量相比")

            // The stored id is keyed by the compared record's userId. When it is non-zero, the
            // day-count sentence is replaced with a date sentence, and the panel is hidden when
            // the stored id equals the current measurement's serverId.
            val reportSelectServerId = SpHelper.getInstance().getLong("key_report_vs_data_serverId" + vsData.userId, 0, true)
            if (reportSelectServerId != 0L) {
                if (reportSelectServerId == lastData!!.md.serverId) {
                    compareRly.setVisibility(View.GONE)
                    return
                }
                // For a comparison on the same day as the current measurement, only the time of
                // day is shown; otherwise the full date is shown.
                val date = if (DateUtils.isSameDay(lastData!!.md.date, vsData.date)) {
                    DateUtils.dateToHourMinString(vsData.date)
                } else {
                    DateUtils.dateToString(vsData.date, "yyyy年MM月dd日")
                }
                compareTv1.setText("与 $date 的测量数据相比")
            }
            // vsWeight is doubled when isJin() is true, while curWeight is used as returned by
            // getItemData. A larger compared weight reads as a decrease; for example, vs 70 and
            // current 68 gives fall, then 2 and the weight unit.
            var vsWeight = vsData.weight
            val curWeight = lastData!!.getItemData(ReportCalc.TYPE_WEIGHT).value
            if (SpHelper.getInstance().isJin()) {
                vsWeight *= 2
            }
            if (vsWeight > curWeight) {
                sb.append("下降")
            } else if (vsWeight < curWeight) {
                sb.append("上升")
            } else {
                sb.append("没有变化")
            }
            if (vsWeight != curWeight) {
                val diff = Math.abs(vsWeight - curWeight)
                // The difference is formatted with format2 in kg mode and with format in every
                // other unit.
                if (SpHelper.getInstance().isKg()) {
                    sb.append(NumberUtils.format2(diff))
                } else {
                    sb.append(NumberUtils.format(diff))
                }
                sb.append(SpHelper.getInstance().getWeightUnit())
            }
            sb.append(",体脂率")
            // Same direction rule as weight: a higher compared body fat reads as a fall. The unit
            // comes from the current report's body-fat item.
            if (vsData.bodyfat > lastData!!.getItemData(ReportCalc.TYPE_BODYFAT).value) {
                sb.append("下降")
            } else if (vsData.bodyfat < lastData!!.getItemData(ReportCalc.TYPE_BODYFAT).value) {
                sb.append("上升")
            } else {
                sb.append("没有变化")
            }

            if (vsData.bodyfat != lastData!!.getItemData(ReportCalc.TYPE_BODYFAT).value) {
                sb.append(NumberUtils.format(Math.abs(vsData.bodyfat - lastData!!.getItemData(ReportCalc.TYPE_BODYFAT).value)))
                sb.append(lastData!!.getItemData(ReportCalc.TYPE_BODYFAT).unit)
            }

            compareTv2.setText(sb.toString())

            // Kept for the click handler. It is only updated when a record exists, so a null
            // vsData leaves the previous value in place.
            this.vsData = vsData
        } else {
            compareRly.setVisibility(View.GONE)
        }
    }

    override fun createView(context: Context): View {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the adapter base class decides how the view is attached.
        val captionView = mInflater.inflate(R.layout.service_report_score, null)
        return captionView!!
    }

    override fun onViewDetached() {
        localBroadCastManager.unregisterReceiver(broadCastReceiver)
    }

    var vsData: MeasuredData? = null

    override
    /**
     * Skips all work when the same report is bound again, including receiver registration.
     * Otherwise it redraws every section and registers the receiver.
     */
    fun initData(data: TopHoldData, position: Int) {
        val uiReportData = data.reportData
        if (lastData == uiReportData)
            return
        lastData = uiReportData
        scoreTv1.setTextColor(themeColor)
        scoreTv2.setTextColor(themeColor)
        if (uiReportData.md.showBodyshape() || uiReportData.deviceInfo.showBodyshape()) {
            val bodyshapeImage = BitmapFactory.decodeResource(context.resources, uiReportData.getItemData(ReportCalc.TYPE_BODYSHAPE).barResId)
            // Swaps the fixed ARGB color literal in the body-shape bar image for themeColor.
            bodyTypeIv.setImageBitmap(ImageUtils.replaceColor(bodyshapeImage, 0xFF0FBFEF.toInt(), themeColor))
            bodyDescription.setImageBitmap(ImageUtils.replaceColorPix(themeColor, BitmapFactory.decodeResource(context.resources, R.drawable.body_description_image)))
            bodyRly.visibility = View.VISIBLE
            bodyRly.setOnClickListener {
                val data = uiReportData.getItemData(ReportCalc.TYPE_BODYSHAPE)
                context.startActivity(BodyShapeActivity.getCallIntent(context, data));
            }
        } else {
            bodyRly.visibility = View.GONE
        }


        initVsItem(data.vsData)

        // When inShare is true, the measurement time is hidden.
        if (data.inShare) {
            timeTv.visibility = View.GONE
        } else {
            timeTv.visibility = View.VISIBLE
            timeTv.setText(DateUtils.dateToString(uiReportData.md.date, "yyyy年MM月dd日 HH:mm"))
        }
        healthInfoTv.text = uiReportData.scoreInfo

        // Formatted with Locale.US so the decimal separator is always a dot. For example, 85.5
        // gives "85.5 分", which splits into "85" and "5 分", so scoreTv2 shows ".5 分".
        val scoreStr = "%3.1f 分".format(Locale.US, uiReportData.score)
        val scoreStrArr = scoreStr.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        scoreTv1.setText(scoreStrArr[0])
        if (scoreStrArr.size > 1) {
            scoreTv2.setText("." + scoreStrArr[1])
        } else {
            scoreTv2.setText(".0")
        }
        // Sends the current measurement and, when present, the mapped comparison record; nothing
        // happens when canJumpHistoryCalendar is false.
        compareRly.setOnClickListener {
            if (canJumpHistoryCalendar) {
                val list = arrayListOf(uiReportData.md)
                vsData?.let {
                    list.add(MeasuredDataModelMapper().simpleTransform(it))
                }
                vsClickListener?.invoke(list)
            }
        }
        localBroadCastManager = LocalBroadcastManager.getInstance(context)
        // Unregistering before registering stops a rebind from adding the same receiver twice.
        localBroadCastManager.unregisterReceiver(broadCastReceiver)
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_report_vs_item_change")
        localBroadCastManager.registerReceiver(broadCastReceiver, intentFilter)
    }
}
