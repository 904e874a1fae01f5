/*
 * Builds the measurement report list from two lambdas. The second lambda maps each item to a view
 * type, and the first maps that type to the HolderConverter that draws it. A TopHoldData item
 * gives 0, a MoreIndexData item gives 1 and a HeadData item gives 3. A ReportItemData item gives 5
 * if isStand is true, else 4. A Boolean gives 6 and anything else gives 7, the spacer. The
 * extendSpareBoolean array is handed to StandItemHolderConverter so the expanded state outlives
 * view reuse.
 */
package com.torravel.health.measure.view.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.font5
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportItemData
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView

/**
 * 报告适配器
 */
class ReportAdapter(var themeColor: Int, canJumpHistoryCalendar: Boolean = false, val extendSpareBoolean: SparseBooleanArray = SparseBooleanArray(), vsClickListener: (ArrayList<MeasuredDataModel>) -> Unit) : AmazingAdapter<Any, Any>(emptyList(), {
    // 根据类型创建对应的 HolderConverter
    when (it) {
        0 -> CaptionHolderConverter(themeColor, canJumpHistoryCalendar, vsClickListener)
        1 -> GetMoreIndexHolderConverter(themeColor)
        2 -> WeightHolderConverter()
        3 -> CategoryHeaderHolderConverter()
        4 -> NotStandItemHolderConverter()
        // The callback stores the flag under whatever key it receives. StandItemHolderConverter
        // passes the item's type, so every row of one type shares one flag, which it reads back on
        // each bind.
        5 -> StandItemHolderConverter(extendSpareBoolean) { position, extend -> extendSpareBoolean.put(position, extend) }
        6 -> object : HolderConverter<Boolean>() {
            lateinit var textView: TextView

            override fun createView(context: Context): LinearLayout {
                return context.linearLayout {
                    // The view is kept in a field so initData can toggle it. It is lateinit, so
                    // createView must run before initData or the access throws.
                    textView = textView {
                        textResource = R.string.report_hint_info
                        font5()
                        setLineSpacing(dip(3).toFloat(), 1.0f)
                        padding = dip(10)
                    }.lparams(width = matchParent)
                }
            }

            override fun initData(data: Boolean, position: Int) {
                // A false item hides the hint with GONE, so the row takes no height at all.
                textView.visibility = if (data) View.VISIBLE else View.GONE
            }
        }
        else -> object : HolderConverter<String>() {
            override fun createView(context: Context): LinearLayout {
                return context.linearLayout {
                    // The spacer is a full-width band with a fixed 10dp height.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(10))
                    imageView {
                        backgroundColor = 0xff_f2_f2_f2.toInt()
                    }.lparams(matchParent, dip(10))
                }
            }

            // Nothing is bound because the spacer looks the same for every item.
            override fun initData(data: String, position: Int) {
            }
        }
    }
}, { section, position ->
    // 根据数据确定类型
    when (section) {
        is TopHoldData -> 0
        is MoreIndexData -> 1
        is ReportItemData -> if (section.isStand) 5 else 4
        is HeadData -> 3
        is Boolean -> 6
        else -> 7
    }
})
