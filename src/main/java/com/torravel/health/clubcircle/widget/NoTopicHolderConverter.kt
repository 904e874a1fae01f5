/*
 * Turns a String item into a white list row that shows the text centred horizontally below a top
 * margin. createView builds the layout and keeps its label in titleTv, and initData then writes
 * the item's text into that label. initData therefore relies on createView having already run on
 * the same converter.
 */
package com.torravel.health.clubcircle.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.viewId
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class NoTopicHolderConverter : HolderConverter<String>() {
    lateinit var titleTv: TextView

    override fun createView(context: Context): View {
        return context.frameLayout {
            // The row spans the full width, and its height wraps the single label.
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            backgroundColor = Color.WHITE
            padding = dip(7)
            titleTv = textView {
                id = viewId()
            }.lparams {
                topMargin = dip(20)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    override fun initData(data: String, position: Int) {
        titleTv.text = data
    }
}
