/*
 * Turns a drawing lambda into a Drawable: each draw hands the shared anti-aliased paint, the
 * canvas and the current bounds width and height to the lambda, and alpha and color filter changes
 * go to that same paint.
 */
package com.torravel.health.base.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

open class BackgroundDrawable(
        val action: (Paint, Canvas, Int, Int) -> Unit) : Drawable() {

    val paint = Paint().apply {
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        action(paint, canvas, bounds.width(), bounds.height())
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    override fun getOpacity(): Int {
        return 0
    }
}
