/*
 * Renders one section title as a plain TextView with 15 dp padding on a light grey background.
 * createView makes and keeps the view, and initData sets its text, so initData must follow
 * createView.
 */
package com.torravel.health.clubcircle.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.font5
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding

/**
 * The title row above the circle settings' permission list.
 */
class PurviewHeadView : HolderConverter<String>() {
    lateinit var titleTv: TextView

    override fun createView(context: Context): View {
        titleTv = TextView(context).apply {
            font5()
            padding = context.dip(15)
            // 0xFFF3F3F3 is a Long literal in Kotlin, and toInt() turns it into the signed Int
            // colour the setter takes.
            backgroundColor = 0xFFF3F3F3.toInt()
        }
        return titleTv
    }

    override fun initData(data: String, position: Int) {
        titleTv.text = data
    }
}
