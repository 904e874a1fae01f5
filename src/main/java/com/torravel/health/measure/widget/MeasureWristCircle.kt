/*
 * Draws a step-progress ring: a dashed, translucent full circle as the track, a label above the
 * center, the goal below it, the current count in the middle, and a thicker-dashed arc in the
 * theme color whose sweep is the share of the goal reached. Setting curStep, goalStep or
 * themeColor triggers a redraw. The one mPaint is reused for both rings, so onDraw resets its
 * color and path effect before each ring.
 */
package com.torravel.health.measure.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF
import android.view.View
import com.torravel.health.other.ui.UIUtils
import org.jetbrains.anko.dip

class MeasureWristCircle(context: Context) : View(context) {
    var curStep = 0
        set(value) {
            field = value
            invalidate()
        }
    var goalStep = 0
        set(value) {
            field = value
            invalidate()
        }
    var themeColor = 0
        set(value) {
            field = value
            invalidate()
        }
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The background dash effect is kept here because onDraw swaps in a different effect for the
     * progress arc and must put this one back on every draw.
     */
    private var mBgEffect: PathEffect? = null

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        val intervals = floatArrayOf(dip(2f).toFloat(),
                dip(2.4f).toFloat(), dip(2f).toFloat(),
                dip(2.4f).toFloat())
        val bgEffect: PathEffect = DashPathEffect(intervals, 0.0f)
        mBgEffect = bgEffect
        mPaint.pathEffect = bgEffect
        mPaint.strokeWidth = dip(8).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = 0x77FFFFFF
        mPaint.pathEffect = mBgEffect
        // The ring's position is fixed in dp from the top: center 85dp down, radius 80dp. The view
        // needs roughly 165dp of height plus half the stroke to show it whole.
        val radius = UIUtils.dpToPx(80f).toFloat()
        val centerX = (width / 2).toFloat()
        val centerY = UIUtils.dpToPx(85f).toFloat()
        val dis = UIUtils.dpToPx(40f).toFloat()
        canvas.drawArc(RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90f, 360f, false, mPaint)
        //draw text
        val p = Paint()
        p.isAntiAlias = true
        p.color = Color.WHITE
        p.textAlign = Paint.Align.CENTER
        p.textSize = UIUtils.spToPx(16f).toFloat()
        canvas.drawText("运动计步", centerX, centerY - dis, p)
        p.textSize = UIUtils.spToPx(15f).toFloat()
        canvas.drawText("目标" + goalStep + "步", centerX, centerY + dis, p)

        p.color = Color.WHITE
        p.textAlign = Paint.Align.CENTER
        p.textSize = UIUtils.spToPx(38f).toFloat()
        val fm = p.fontMetrics
        // Moving the baseline down by the font's bottom metric keeps the large number near the
        // ring's center instead of sitting entirely above it.
        val font5Center = fm.bottom
        canvas.drawText(curStep.toString(), centerX, centerY + font5Center, p)

        // OR-ing in full alpha makes a theme color given without alpha, such as 0x3366CC, paint
        // opaque.
        mPaint.color = 0xFF000000.toInt().or(themeColor)
        // The sweep is capped at a full circle once the goal is passed. A zero goal gives 0 unless
        // curStep is above it. Example: 3000 of 6000 gives 180 degrees, drawn clockwise from the
        // top (-90).
        val per =if (curStep > goalStep)360f else if (goalStep == 0) 0f else curStep.toFloat() / goalStep * 360
        val intervals = floatArrayOf(dip(1.5f).toFloat(),
                dip(2.5f).toFloat(), dip(1.5f).toFloat(),
                dip(2.5f).toFloat())
        mPaint.pathEffect = DashPathEffect(intervals, 0.0f)
        mPaint.strokeWidth = dip(8).toFloat()
        canvas.drawArc(RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90f, per, false, mPaint)
    }
}
