/*
 * Builds and binds the header row of an expandable group in a list. createView lays out the group
 * name, a member count and an arrow icon. initData fills these from a GroupModel and keeps the
 * model. onStateChange swaps the arrow icon and writes the expanded state back into the kept
 * model, so initData must run before onStateChange for the state to be recorded.
 */
package com.torravel.health.user.view.holder

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout.ALIGN_PARENT_END
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.viewId
import com.torravel.health.user.model.GroupModel
import org.jetbrains.anko.*

class GroupHolderConvert(): HolderConverter<GroupModel>(){
    lateinit var nameTv:TextView
    lateinit var expandIv:ImageView
    lateinit var numTv:TextView
    // Null until initData runs, and onStateChange stores the expand state only once this is set.
    var data: GroupModel? = null
    override val expandable: Boolean = true

    override fun createView(context: Context): View = context.relativeLayout {
        lparams(width = matchParent, height = dip(45))
        backgroundColor = Color.WHITE
        textView {
            textSize = 16f
            textColor = Color.BLACK
            gravity = Gravity.CENTER_VERTICAL
        }.lparams(width =  wrapContent, height = matchParent){
            marginStart = dip(20)
        }.apply {
            nameTv = this
        }

        imageView {
            // The arrow gets a generated id so the count text below can be placed to its left with
            // leftOf.
            id = viewId()
            imageResource = R.drawable.measure_report_shrink_normal
        }.lparams(width = wrapContent, height = wrapContent) {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_END)
            marginEnd = dip(20)
        }.apply {
            expandIv = this
        }

        textView {
            textSize = 16f
            gravity = Gravity.CENTER_VERTICAL
        }.lparams(width = wrapContent, height = matchParent){
            leftOf(expandIv)
            marginEnd = dip(20)
        }.apply {
            numTv = this
        }
    }

    override fun onStateChange(extend: Boolean) {
        if(extend)
            expandIv.imageResource = R.drawable.measure_report_extend_normal
        else
            expandIv.imageResource = R.drawable.measure_report_shrink_normal

        // The new state is mirrored into the bound model. If no model is bound yet, this step is
        // skipped and only the icon changes.
        data?.setExtendStatus(extend)
    }

    override fun initData(data: GroupModel, position: Int) {
        nameTv.text = data.groupName
        // Shows how many users the group holds, e.g. a group with 3 users shows 3.
        numTv.text = data.users.size.toString()
        this.data = data
    }
}
