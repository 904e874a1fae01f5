/*
 * Builds a white header row, rounded only at the top, for a RecyclerView and fills it from a
 * HeadData. createView inflates the layout and sets its size and background. initData then writes
 * the logo, label and count into the three views read through bindView.
 */
package com.torravel.health.measure.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.bindView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin

class CategoryHeaderHolderConverter : HolderConverter<HeadData>() {


    override fun createView(context: Context): View {
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.service_report_category_header, null).apply {
                // Full width and a fixed 40dp height. The 10dp side margin insets the card from
                // the list edges.
                val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(40))
                lp.horizontalMargin = context.dip(10)
                layoutParams = lp
                // only the top corners are rounded
                background = GradientDrawable().apply {
                    val big = context.dip(10).toFloat()
                    // The eight values are x/y radius pairs for top-left, top-right, bottom-right
                    // and bottom-left. Only the first four are 10dp (20F at density 2), so the
                    // bottom edge stays square.
                    cornerRadii = floatArrayOf(big, big, big, big, 0F, 0F, 0F, 0F)
                    setColor(Color.WHITE)
                }
            }
    }

    /**
     * Runs on every bind, so each view is overwritten for the current item. The count is shown as
     * decimal text, so 5 becomes "5".
     */
    override fun initData(data: HeadData, position: Int) {
        logoIv.setImageResource(data.logoResId)
        contentTv.text = data.content
        countTv.text = data.count.toString()
        countTv.setTextColor(data.countTvColor)
    }

    val logoIv: ImageView by bindView(R.id.logoIv)
    val contentTv:TextView by bindView(R.id.contentTv)
    val countTv:TextView by bindView(R.id.countTv)


}
