/*
 * Builds one report item as a white card with 10dp rounded corners and fills it from a
 * ReportItemData. The card holds an icon, a name, a value with its unit beside it, a bar view and
 * a text block. createView stores each child in a lateinit field, and initData later reads those
 * fields. So createView must run on the same instance before initData, or the first field access
 * throws. Every child gets a viewId() because the RelativeLayout rules such as rightOf and below
 * find siblings by id.
 */
package com.torravel.health.measure.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.font
import com.torravel.health.extension.font5
import com.torravel.health.extension.viewId
import com.torravel.health.measure.model.ReportItemData
import com.torravel.health.measure.widget.report.ReportBarView

import org.jetbrains.anko.*

class WeightHolderConverter : HolderConverter<ReportItemData>() {

    override fun createView(context:Context): RelativeLayout {
        var view=context.relativeLayout {
            // RecyclerView.LayoutParams is used because the card is placed directly in a
            // RecyclerView, and the 10dp margin applies to all four sides.
            layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent).apply {
                margin = dip(10)
            }
            background = GradientDrawable()
                    .apply {
                        cornerRadius = dip(10f).toFloat()
                        setColor(Color.WHITE)
                    }

            logoIv = imageView {
                id = viewId()
            }.lparams(width = wrapContent, height = wrapContent) {
                marginStart = dip(10)
                topMargin = dip(10)
            }

            nameTv  = textView {
                id = viewId()
                font(16f, Color.BLACK)
            }.lparams(width= wrapContent, height= wrapContent) {
                rightOf(logoIv)
                topMargin = dip(10)
                marginStart = dip(15)
            }

            valueTv  = textView {
                id = viewId()
                font(16f, Color.BLACK)
            }.lparams(width= wrapContent, height= wrapContent) {
                rightOf(nameTv)
                topMargin = dip(10)
                marginStart = dip(20)
            }

            unitTv = textView {
                id = viewId()
                font5()
            }.lparams(width= wrapContent, height= wrapContent) {
                rightOf(valueTv)
                // Aligning bottom edges makes the smaller unit text sit at the foot of the larger
                // value text instead of at its top.
                alignBottom(valueTv)
            }

            // The bar view has no Anko factory, so it is built with the caller's context and added by hand
            reportBarView = ReportBarView(context).apply {
                id = viewId()
            }.lparams(width = matchParent,height = dip(50)) {
                below(nameTv)
                topMargin = dip(10)
            }
            // lparams only sets the layout params, so the bar view joins the card only through
            // this explicit addView.
            addView(reportBarView)

            contentTv = textView {
                id = viewId()
                font5()
                setLineSpacing(dip(3).toFloat(),1f)
            }.lparams(width = matchParent, height = wrapContent) {
                below(reportBarView)
                margin = dip(15)
                // 15 / 3 is integer division, giving 5, so the bottom margin becomes 5dp and
                // replaces the 15dp that the line above set for all sides.
                bottomMargin = dip(15 / 3)
            }

        }
        return view
    }

    // These fields point at the views from the most recent createView call on this converter.
    lateinit var logoIv: ImageView
    lateinit var contentTv: TextView
    lateinit var reportBarView: ReportBarView
    lateinit var unitTv: TextView
    lateinit var valueTv: TextView
    lateinit var nameTv: TextView

    // Each call overwrites every field-backed view, so a recycled card keeps nothing from the item
    // it showed before.
    override fun initData(data: ReportItemData, position: Int) {
        logoIv.setImageResource(data.logoResId)
        nameTv.text = data.name
        valueTv.text = data.valueString()
        unitTv.text = data.unit
        // The bar view receives the whole data object rather than a single value.
        reportBarView.init(data)
        contentTv.text = data.textInfo
    }

}
