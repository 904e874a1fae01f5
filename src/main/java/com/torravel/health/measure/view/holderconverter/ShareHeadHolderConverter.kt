/*
 * Builds the header of a shared report. It shows a 130dp banner, a round avatar, the user's name
 * with a time line below it, and an app QR code pinned to the right with a caption in themeColor.
 * initData takes the name and avatar from the pair's UserModel and shows the pair's String as the
 * time. The lateinit fields are set only in createView, so createView must run before initData.
 */
package com.torravel.health.measure.view.holderconverter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.font
import com.torravel.health.extension.font6
import com.torravel.health.extension.viewId
import com.torravel.health.user.model.UserModel

import org.jetbrains.anko.*

class ShareHeadHolderConverter(val themeColor:Int) : HolderConverter<Pair<UserModel, String>>() {

    lateinit var timeTv: TextView
    lateinit var nameTv: TextView
    lateinit var avatarIv: ImageView
    lateinit var qnAppIv: ImageView

    override fun createView(context:Context): RelativeLayout {
        var view = context.relativeLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            backgroundColor = Color.WHITE

            imageView {
                id = viewId()
                setImageResource(R.drawable.report_head)
                // FIT_START keeps the banner's aspect ratio and anchors it to the top-left of its
                // 130dp box.
                scaleType = ImageView.ScaleType.FIT_START
            }.lparams(width = matchParent,height = dip(130))

            avatarIv = circleImageView {
                id = viewId()
            }.lparams (width = dip(40), height = dip(40)){
                topMargin = dip(20)
                marginStart = dip(15)
            }

            nameTv = textView {
                id = viewId()
                font(15f, Color.BLACK)
            }.lparams(width = wrapContent,height = wrapContent) {
                rightOf(avatarIv)
                marginStart = dip(15)
                // The 22dp top margin, against the avatar's 20dp, places the name 2dp lower than
                // the avatar's top edge.
                topMargin = dip(22)
            }

            timeTv = textView {
                id = viewId()
                font6()
            }.lparams(width = wrapContent, height = wrapContent) {
                below(nameTv)
                topMargin = dip(5)
                alignLeft(nameTv)
            }

            qnAppIv = imageView {
                id = viewId()
                setImageResource(R.drawable.qr_code_app)
            }.lparams(width = wrapContent,height = wrapContent) {
                // alignParentEnd pins the QR code to the right edge, and the caption below it
                // follows through alignLeft.
                alignParentEnd()
                topMargin = dip(10)
                marginEnd = dip(10)
            }

            textView {
                id = viewId()
                text = "乐秤APP"
                font(11f, themeColor)
            }.lparams (width = wrapContent,height = wrapContent){
                below(qnAppIv)
                alignLeft(qnAppIv)
                topMargin = dip(3)
                marginStart = dip(2)
            }
        }
        return view
    }

    override fun initData(data: Pair<UserModel, String>, position: Int) {
        // Inside with, showName and setAvatarInImageView resolve on the UserModel, which is given
        // avatarIv to fill.
        with(data.first) {
            nameTv.text = showName
            setAvatarInImageView(avatarIv)
        }
        // The second value is shown as given, with no formatting applied here.
        timeTv.text = data.second
    }
}
