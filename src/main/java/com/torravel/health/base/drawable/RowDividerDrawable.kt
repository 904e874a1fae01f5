/*
 * Draws a solid divider bar inside its bounds, inset from the left and from the top and bottom,
 * and reports the width and height passed in as its intrinsic size.
 */
package com.torravel.health.base.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

class RowDividerDrawable(
        val width: Int = -1,
        val height: Int = -1,
        val color: Int = 0,
        val leftPadding: Int = 0,
        val verticalPadding: Int = 0
) : Drawable() {

    val paint = Paint().apply {
        style = Paint.Style.FILL
        color = this@RowDividerDrawable.color
    }

    override fun draw(canvas: Canvas) {
        // Only the left edge gets horizontal padding; with bounds top 0, bottom 20 and
        // verticalPadding 5, the bar spans 5 to 15.
        canvas.drawRect(bounds.left.plus(leftPadding).toFloat(),
                bounds.top.plus(verticalPadding).toFloat(),
                bounds.right.toFloat(), bounds.bottom.minus(verticalPadding).toFloat(), paint)
    }

    /**
     * The default of -1 is the Drawable value for no intrinsic size, so the host's own size
     * decides.
     */
    override fun getIntrinsicHeight(): Int = height

    override fun getIntrinsicWidth(): Int = width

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
