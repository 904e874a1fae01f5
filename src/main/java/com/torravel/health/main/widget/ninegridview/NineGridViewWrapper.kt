package com.torravel.health.main.widget.ninegridview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.TypedValue
import android.widget.ImageView

/**
 * One image cell of NineGridView. A single image uses the MATRIX scale type: initMatrix fits the
 * bitmap's width to the cell and shows its top part; a long image is marked "长图" in the corner.
 */
class NineGridViewWrapper(context: Context) : ImageView(context) {

    var isLongImage = false
        set(value) {
            field = value
            invalidate()
        }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, context.resources.displayMetrics)
    }

    fun initMatrix(bmWidth: Int, bmHeight: Int, viewWidth: Int, viewHeight: Int) {
        if (bmWidth <= 0 || bmHeight <= 0) return
        val scale = viewWidth.toFloat() / bmWidth
        imageMatrix = Matrix().apply { setScale(scale, scale) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLongImage) return
        val label = "长图"
        val pad = labelPaint.textSize / 3
        val w = labelPaint.measureText(label) + pad * 2
        val h = labelPaint.textSize + pad * 2
        labelPaint.color = Color.parseColor("#80000000")
        canvas.drawRect(width - w, height - h, width.toFloat(), height.toFloat(), labelPaint)
        labelPaint.color = Color.WHITE
        canvas.drawText(label, width - w + pad, height - pad - labelPaint.descent(), labelPaint)
    }
}
