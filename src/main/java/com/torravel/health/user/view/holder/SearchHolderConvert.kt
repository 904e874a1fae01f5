/*
 * Builds a one-row list item for a String value: a full-width grey strip that holds a hidden,
 * rounded white box with a centred search label. createView must run before initData, because
 * createView is where the lateinit titleTv gets assigned. initData then replaces the label's
 * default text with the bound string. A click on the row ignores the bound data and always opens
 * SearchUserActivity.
 */
package com.torravel.health.user.view.holder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.user.view.activity.SearchUserActivity

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class SearchHolderConvert : HolderConverter<String>(){
    /**
     * Assigned only in createView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTv: TextView

    override fun initData(data: String, position: Int) {
        titleTv.text=data
    }

    override fun onClick(data: String, position: Int) {
        context.startActivity(Intent(context, SearchUserActivity::class.java))
    }

    override fun createView(context: Context): View {
        return context.linearLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, dip(1))
            setBackgroundColor(Color.parseColor("#F4F4F4"))

            // The frame starts GONE, so until something makes it visible only the 1dp outer row
            // takes space.
            frameLayout {
                // white rounded background behind the search hint
                backgroundDrawable = GradientDrawable().apply {
                    cornerRadius = dip(5).toFloat()
                    setColor(Color.WHITE)
                }

                titleTv= textView {
                    gravity = Gravity.CENTER
                    text = "搜索"
                    // The icon sits at the start edge, 5dp from the text.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.search_topic_box, 0, 0, 0)
                    compoundDrawablePadding = dip(5)
                }.lparams(wrapContent,wrapContent){
                    gravity = Gravity.CENTER
                }

                visibility = View.GONE
            }.lparams(matchParent,dip(1)){
                marginStart = dip(10)
                marginEnd = dip(10)
            }
        }
    }
}
