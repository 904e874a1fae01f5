/*
 * Paints a white section background with optional one-dip lines along its top and bottom edges, in
 * a color that defaults to the divider color from the context. Each draw reuses one paint,
 * switching it from white to the line color.
 */
package com.torravel.health.base.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.torravel.health.extension.getDividerColor

import org.jetbrains.anko.dip

class SectionBgDrawable(
        val context: Context,
        val color: Int = context.getDividerColor(),
        val drawTop: Boolean = true,
        val drawBottom: Boolean = true
) : Drawable() {

    init {
        // Bounds start empty here, so this gives an initial rectangle one dip tall until new
        // bounds are set.
        setBounds(Rect(bounds.left, bounds.top, bounds.right, bounds.top + context.dip(1)))
    }

    val paint = Paint().apply {
        style = Paint.Style.FILL
        strokeWidth = context.dip(0.5f).toFloat()
    }

    override fun draw(canvas: Canvas) {
        // Reset on every draw, because the previous draw left the line color on the paint.
        paint.color = Color.WHITE
        val width = bounds.width()
        val height = bounds.height()
        // Drawn from 0,0 in canvas coordinates using only the bounds size, not its left or top
        // offset.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        paint.color = color
        if (drawTop) {
            canvas.drawRect(0f, 0f, width.toFloat(), context.dip(1).toFloat(), paint)
        }
        if (drawBottom) {
            // The bottom line covers the last dip of height; with height 48 and one dip equal to 3
            // px, it runs from 45 to 48.
            canvas.drawRect(0f, (height - context.dip(1)).toFloat(), width.toFloat(), height.toFloat(), paint)
        }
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
