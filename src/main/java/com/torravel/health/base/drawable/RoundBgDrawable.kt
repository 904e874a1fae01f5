/*
 * Fills the bounds with a pill in one color; the corner radius is half the height, for example 20
 * for a height of 40.
 */
package com.torravel.health.base.drawable

import android.graphics.RectF

class RoundBgDrawable(val color: Int) : BackgroundDrawable({ paint, canvas, width, height ->
    paint.color = color
    canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), height / 2f, height / 2f, paint)
})
