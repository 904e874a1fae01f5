/*
 * Builds a horizontal row of equal-width columns, each showing a bold value above a grey name, and
 * exposes them through two index-aligned lists. initNames rebuilds the columns and refills both
 * lists, initValues writes numbers into them by position, and the textColor setter recolors every
 * column. initNames must run before initValues, because the value list is empty until then.
 */
package com.torravel.health.clubcircle.widget

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.torravel.health.extension.divider
import com.torravel.health.extension.viewId
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ThreeHeadView(context: Context) : _LinearLayout(context){

    /**
     * Parallel to nameTvs, so index i of each list belongs to column i. Only initNames fills
     * either list.
     */
    var valueTvs = ArrayList<TextView>()
    var nameTvs = ArrayList<TextView>()
    /**
     * 圈子 动态 好友 顶部定制view，通过initNames/initValues进行初始化
     *
     */
    init {
        orientation=LinearLayout.HORIZONTAL
        minimumWidth=dip(160)
        divider(dip(1))
    }

    fun initNames(vararg names:String){
        // Clears the old columns and both lists so that repeated calls replace rather than append;
        // calling twice with three names leaves three columns, not six.
        removeAllViewsInLayout()
        nameTvs.clear()
        valueTvs.clear()
        for ((index,name) in names.withIndex()){
            relativeLayout {
                var valueTv = textView {
                    id = viewId()
                    textSize = 16f
                    textColor = Color.BLACK
                }.lparams(wrapContent, wrapContent){
                    centerHorizontally()
                }
                textView {
                    id= viewId()
                    text=name
                    textColor = Color.parseColor("#999999")
                    textSize = 14f
                }.lparams(wrapContent, wrapContent){
                    below(valueTv)
                    centerHorizontally()
                }.apply {
                    nameTvs.add(this)
                    // Added in the same step as the name view, so both lists always keep equal
                    // length.
                    valueTvs.add(valueTv)
                }
            }.lparams(0,wrapContent){
                weight = 1f
            }
        }
    }

    /**
     * Values map to columns by position. More values than columns throws
     * IndexOutOfBoundsException, while fewer values leave the later columns' text unchanged.
     */
    fun initValues(vararg  values:Int){
        for(ordinal in 0..values.lastIndex){
            valueTvs[ordinal].text = values[ordinal].toString()
        }
    }

    // Write-only: applies the color to every name and value text
    var textColor: Int
        get() = throw UnsupportedOperationException()
        set(color) {
            // Indexes valueTvs with nameTvs's range, which relies on both lists having equal
            // length.
            for(ordinal in 0..nameTvs.lastIndex){
                nameTvs[ordinal].textColor = color
                valueTvs[ordinal].textColor = color
            }
        }

}
