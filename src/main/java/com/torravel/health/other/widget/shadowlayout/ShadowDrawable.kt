package com.torravel.health.other.widget.shadowlayout

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A white card with a soft shadow, drawn behind an image shown centred (FIT_CENTER) in the
 * bounds. With contentWidth and contentHeight set, the card takes the image's aspect ratio;
 * otherwise it fills the bounds. The shadow needs a software layer on the host view.
 */
class ShadowDrawable(var shadowRadius: Float = 8f, var shadowColor: Int = 0x40000000) : Drawable() {

    var contentWidth = 0
    var contentHeight = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    override fun draw(canvas: Canvas) {
        val inner = RectF(bounds)
        inner.inset(shadowRadius, shadowRadius)
        if (contentWidth > 0 && contentHeight > 0 && inner.width() > 0 && inner.height() > 0) {
            val scale = Math.min(inner.width() / contentWidth, inner.height() / contentHeight)
            val w = contentWidth * scale
            val h = contentHeight * scale
            inner.set(inner.centerX() - w / 2, inner.centerY() - h / 2, inner.centerX() + w / 2, inner.centerY() + h / 2)
        }
        paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        canvas.drawRect(inner, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
