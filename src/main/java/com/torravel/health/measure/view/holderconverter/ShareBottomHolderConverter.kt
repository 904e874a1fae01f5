/*
 * Builds a fixed footer for a shared report. The footer has a background image, a tint in
 * themeColor over it, a QR code image on the left, and a title with a subtitle beside it. initData
 * does nothing, so every instance looks the same whatever String it is given.
 */
package com.torravel.health.measure.view.holderconverter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.font
import com.torravel.health.extension.viewId

import org.jetbrains.anko.*

class ShareBottomHolderConverter(val themeColor:Int) : HolderConverter<String>() {

    override fun createView(context:Context): RelativeLayout {
        var view = context.relativeLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            backgroundColor = Color.WHITE

            imageView {
                id = viewId()
                imageResource = R.drawable.report_bottom_bg
                scaleType = ImageView.ScaleType.FIT_XY
            }.lparams(width = matchParent,height = dip(50))

            imageView {
                id = viewId()
                // An alpha of 100 out of 255 makes the tint about 39% opaque, and any alpha in
                // themeColor is dropped because only its red, green and blue are used.
                backgroundColor = Color.argb(100,Color.red(themeColor),Color.green(themeColor),Color.blue(themeColor))
            }.lparams(width = matchParent,height = dip(50))

            val qrCodeIv = imageView {
                id = viewId()
                imageResource = R.drawable.qr_code_tmall
                scaleType = ImageView.ScaleType.CENTER
            }.lparams(width = wrapContent,height = wrapContent) {
                marginStart = dip(30)
                centerVertically()
            }

            val titleTv = textView {
                id = viewId()
                text = "优测智能设备"
                font(16f, Color.WHITE)
            }.lparams(width = wrapContent,height = wrapContent) {
                topMargin = dip(5)
                rightOf(qrCodeIv)
                marginStart = dip(15)
            }

            textView {
                id = viewId()
                text = "购买链接，扫描二维码进入购买页面"
                font(10f, Color.WHITE)
            }.lparams(width = wrapContent,height = wrapContent) {
                below(titleTv)
                // alignLeft starts the subtitle at the same x as the title, so the two lines stay
                // flush.
                alignLeft(titleTv)
            }

        }
        return view
    }

    override fun initData(data: String, position: Int) {
    }
}
