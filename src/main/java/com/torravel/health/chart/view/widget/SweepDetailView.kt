/*
 * Draws a horizontal timeline of coloured bars from a DataSeries and reports taps on them.
 * setSeries stores the series and triggers a redraw, and onDraw lays the bars left to right above
 * a baseline and labels both ends. initListener wraps the current series in a
 * RangeBarChartOnGestureListener whose GestureDetector then receives touches via onTouchEvent.
 * Because initListener dereferences series with !!, setSeries must run first, and the listener
 * keeps that series object even if setSeries is called again.
 */
package com.torravel.health.chart.view.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.torravel.health.R
import com.torravel.health.domain.other.date.DateUtils
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

public class SweepDetailView(context: Context) : View(context) {

    private var series: DataSeries? = null

    private var mGestureDetector: GestureDetector? = null

    public fun initListener(listener: RangeBarChartOnGestureListener.OnRangeBarItemClickListener): SweepDetailView {

        val gestureListener = RangeBarChartOnGestureListener(series!!)
        gestureListener.setOnRangeBarItemClickListener(listener)

        mGestureDetector = GestureDetector(getContext(), gestureListener)

        return this
    }

    override fun onDraw(canvas: Canvas) {
        val width = getWidth()
        // The baseline sits 40dp above the bottom, leaving room for the start and end labels drawn
        // 20dp below it.
        val height = getHeight() - dip(40)
        val xOffset = 0

        println("width = ${width}")
        println("height = ${height}")
        println("xOffset = ${xOffset}")

        val paint = Paint()
        paint.setAntiAlias(true)

        //画一条横线
        paint.setColor(Color.GRAY)
        paint.setStrokeWidth(1f)
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), paint)

        if (series == null) {
            return
        }

        var cur_x = dip(25).toFloat()

        //画起始和结束时间的文字
        paint.setTextSize(sp(14).toFloat())
        canvas.drawText(series!!.startStr, cur_x, (height + dip(20)).toFloat(), paint)
        paint.setTextAlign(Paint.Align.RIGHT)
        canvas.drawText(series!!.endStr, width.toFloat() - cur_x, (height + dip(20)).toFloat(), paint)

        val seriesCount = series!!.seriesCount

        val voidWidth = dip(10)

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);

        // Width of the previously drawn bar; each bar starts where the previous one ended
        var rect_width = 0f

        (0 .. (seriesCount - 1)).forEach {
            var seq = it
            var list = series!!.list[seq]

            // Consecutive series are separated by a 10dp gap, added on top of the previous bar's
            // width.
            if (seq > 0) {
                cur_x += voidWidth
            }

            list.forEach {
                // Example: a first bar 30px wide starts at 25dp, and the next bar in the same
                // series starts at 25dp+30px. If that next bar opens a new series, it starts at
                // 25dp+10dp+30px instead.
                cur_x += rect_width
                rect_width = it.width
                var rect_height = it.height
                var rect_x = cur_x
                var rect_y = height.toFloat() - rect_height

                paint.setColor(it.color)
                //画矩形条
                canvas.drawRect(rect_x, rect_y, rect_x + rect_width, height.toFloat(), paint)

                if (rect_height == dip(215)) {
                    // 如果是215高度，显示弹窗和文字说明
                    paint.setColor(Color.WHITE)
                    var bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sleep_popuwindow_image);
                    // The bitmap is centred on the midpoint of the element's startPos and endPos,
                    // with its bottom edge on the bar's top. The time range text is centred on the
                    // same midpoint, 25dp below the bitmap's top.
                    var src_x = ((it.startPos + it.endPos) / 2f - bitmap.getWidth() / 2)
                    var src_y = (rect_y - bitmap.getHeight())
                    canvas.drawBitmap(bitmap, src_x, src_y, paint)

                    paint.setTextSize(sp(14).toFloat())
                    paint.setColor(Color.GRAY)
                    paint.setTextAlign(Paint.Align.CENTER)
                    canvas.drawText("${DateUtils.stringToHourMinString(it.startTime)}-${DateUtils.stringToHourMinString(it.endTime)}", (it.startPos + it.endPos) / 2f, src_y + dip(25), paint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (mGestureDetector != null) {
            // Without a detector, because initListener has not been called, touches are still
            // consumed by returning true.
            return mGestureDetector!!.onTouchEvent(event)
        }
        return true
    }

    public fun setSeries(series: DataSeries) {
        this.series = series
        invalidate()
    }
}
