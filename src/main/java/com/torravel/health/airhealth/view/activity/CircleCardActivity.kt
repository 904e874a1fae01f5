/*
 * Builds the card screen in code, without a layout resource. initData reads the name and link
 * extras, makes a title bar, and stacks it above the name and a QR image produced by encode. The
 * companion builds the launching intents, and encode can also be called on its own.
 */
package com.torravel.health.airhealth.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.other.widget.titlebar.TitleBar
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * The card of a circle or a user: name and a QR code holding its dravanex:// link, which the
 * scanner (CaptureActivity) and a long press on the image (UriModel) open again.
 */
class CircleCardActivity : BaseActivity() {

    companion object {
        const val KEY_CARD_NAME = "key_card_name"
        const val KEY_CARD_LINK = "key_card_link"

        /**
         * The link is the circle's code appended to a fixed club-detail address, so code 42 gives
         * that address ending in ?code=42.
         */
        @JvmStatic
        fun getCallIntent(context: Context, circle: CircleModel): Intent =
                createIntent(context, circle.name, "dravanex://club/detail?code=" + circle.circleCode)

        @JvmStatic
        fun createIntent(context: Context, name: String, link: String): Intent =
                Intent(context, CircleCardActivity::class.java)
                        .putExtra(KEY_CARD_NAME, name)
                        .putExtra(KEY_CARD_LINK, link)

        /** The QR code of a link, black on white, size x size pixels. */
        @JvmStatic
        fun encode(link: String, size: Int): Bitmap {
            // UTF-8 lets non-ASCII links encode, and a margin of 1 keeps only a thin quiet zone
            // inside the requested size.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size, hints)
            // Index it maps to column it % size and row it / size, filling the bitmap row by row.
            // For example, with size 240, index 481 is column 1 of row 2.
            val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }
    }

    lateinit var qrIv: ImageView

    override fun initData() {
        // Missing extras fall back to empty strings, so the title and the card text are blank
        // rather than null.
        val name = intent.getStringExtra(KEY_CARD_NAME) ?: ""
        val link = intent.getStringExtra(KEY_CARD_LINK) ?: ""
        val bar = TitleBar(this)
        bar.setCaptionText(name)
        bar.initThemeColor(themeColor)
        bar.backBtn.setOnClickListener { finish() }
        titleBar = bar
        // The bitmap is made at dip(240) pixels, the same size as the ImageView's layout, so it is
        // shown without scaling.
        qrIv = ImageView(this).apply { setImageBitmap(encode(link, dip(240))) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            addView(bar, LinearLayout.LayoutParams(matchParent, bar.TITLE_BAR_HEIGHT))
            addView(TextView(this@CircleCardActivity).apply {
                text = name
                textSize = 18f
                setTextColor(Color.BLACK)
            }, LinearLayout.LayoutParams(wrapContent, wrapContent).apply { topMargin = dip(30) })
            addView(qrIv, LinearLayout.LayoutParams(dip(240), dip(240)).apply { topMargin = dip(20) })
        })
    }
}
