/*
 * Builds a single white row that acts as an entry for adding a user, with a fixed title on the
 * left and an arrow on the right. Tapping the row opens AddUserActivity.
 */
package com.torravel.health.user.view.holder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.user.view.fragment.AddUserActivity
import org.jetbrains.anko.*

class ManagerGroupHolderConvert(context: Context):HolderConverter<String>(){

    lateinit var titleTv:TextView
    override fun createView(context: Context): View = context.relativeLayout {
        layoutParams = ViewGroup.LayoutParams(matchParent, dip(40))
        padding = dip(5)
        backgroundColor = Color.WHITE
        textView {
            text = "添加用户"
            textSize = 16f
            textColor = Color.BLACK
        }.lparams(width =  wrapContent, height = wrapContent){
            marginStart = dip(20)
            centerVertically()
        }.apply {
            titleTv = this
        }
        imageView {
            // The arrow is set as a background, not an image source, and its size comes from the
            // default wrapContent params.
            backgroundResource = R.drawable.common_right_arrow
        }.lparams {
            marginEnd = dip(20)
            centerVertically()
            alignParentEnd()
        }
    }

    override fun initData(data: String, position: Int) {
        // The title is fixed, and the String data and position do not change what is shown.
        titleTv.text = "添加用户"
    }

    override fun onClick(data: String, position: Int) {
        // Every tap opens the same screen through an explicit Intent, whatever data is bound.
        context.startActivity(Intent(context, AddUserActivity::class.java))
    }

}
