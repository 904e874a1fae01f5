/*
 * Fills one report row for a value that has no standard: logo, name, value, unit and the text
 * below. createView inflates the row, and initData rebinds it for each item. Each bind hides the
 * expand icon and the bar, and shows the text part only when there is text.
 */
package com.torravel.health.measure.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.bindView
import com.torravel.health.measure.model.ReportItemData
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin

/**
 * A report item without a standard: name, value and unit, and its text below, with no bar and
 * nothing to expand.
 */
class NotStandItemHolderConverter : HolderConverter<ReportItemData>() {
    val logoIv by bindView<ImageView>(R.id.logoIv)
    val nameTv by bindView<TextView>(R.id.nameTv)
    val valueTv by bindView<TextView>(R.id.valueTv)
    val unitTv by bindView<TextView>(R.id.unitTv)
    val extendIv by bindView<ImageView>(R.id.extendIv)
    val bottomLy by bindView<ViewGroup>(R.id.bottomLy)
    val reportBarView by bindView<View>(R.id.reportBarView)
    val contentTv by bindView<TextView>(R.id.contentTv)

    override fun createView(context: Context): View {
        // Inflating with no parent drops the layout params of the XML root, so initData sets them
        // itself.
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.service_report_item_view, null)
    }

    override fun initData(data: ReportItemData, position: Int) {
        val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // horizontalMargin sets both the left and the right margin to 10 dp in pixels, e.g. 20 px
        // on a screen of density 2.
        lp.horizontalMargin = context.dip(10)
        view.layoutParams = lp
        view.setBackgroundColor(Color.WHITE)
        // A logoResId of 0 means no logo. The image is then cleared so the view does not keep a
        // picture it showed before.
        if (data.logoResId != 0) {
            logoIv.setImageResource(data.logoResId)
        } else {
            logoIv.setImageDrawable(null)
        }
        nameTv.text = data.name
        valueTv.text = data.valueString()
        unitTv.text = data.unit
        extendIv.visibility = View.GONE
        reportBarView.visibility = View.GONE
        contentTv.text = data.textInfo
        // A null or empty textInfo hides the whole bottom part instead of leaving an empty line.
        bottomLy.visibility = if (data.textInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
