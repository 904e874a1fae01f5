/*
 * Turns taps on a bar chart into item indices. A GestureDetector feeds it touch events, and
 * onSingleTapUp hit-tests the tap against the bounds stored on each DataElement of the shared
 * DataSeries. A found index is passed to the registered OnRangeBarItemClickListener, while scroll,
 * fling and long press are ignored.
 */
package com.torravel.health.chart.view.widget

import android.view.GestureDetector
import android.view.MotionEvent

public class RangeBarChartOnGestureListener(private val series: DataSeries) : GestureDetector.OnGestureListener {

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true claims the gesture, so the hosting view, which returns the detector's
        // result, keeps receiving events up to ACTION_UP and onSingleTapUp can fire.
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {

        var seq = identifyWhichItemClick(e.x, e.y)

        if (seq != -1 && mOnRangeBarItemClickListener != null) {
            mOnRangeBarItemClickListener!!.onItemClick(seq)
        }

        return true
    }

    // Index of the element (across all series) whose bounds contain the point, or -1
    private fun identifyWhichItemClick(x: Float, y: Float): Int {

        // Flattens every series in order, so with series of 3 and 2 elements a tap on the second
        // series' first bar returns 3. Bounds are inclusive and the first match wins.
        var elements = ArrayList<DataElement>()

        var index = 0

        (0..(series.seriesCount - 1)).forEach { elements.addAll(series.list[it]) }

        elements.forEach {
            if (x >= it.startPos
                    && x <= it.endPos
                    && y >= it.topPos
                    && y <= it.bottomPos) {
                return index
            }

            index++
        }

        return -1
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    public fun setOnRangeBarItemClickListener(mOnRangeBarItemClickListener: OnRangeBarItemClickListener): RangeBarChartOnGestureListener {
        this.mOnRangeBarItemClickListener = mOnRangeBarItemClickListener
        return this
    }

    internal var mOnRangeBarItemClickListener: RangeBarChartOnGestureListener.OnRangeBarItemClickListener? = null

    public interface OnRangeBarItemClickListener {
        fun onItemClick(seq: Int)
    }
}
