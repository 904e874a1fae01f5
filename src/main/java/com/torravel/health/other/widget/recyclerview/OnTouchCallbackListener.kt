package com.torravel.health.other.widget.recyclerview

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Calls onTouched on a touch of the list while enabled; the touch still reaches the list. */
abstract class OnTouchCallbackListener : RecyclerView.SimpleOnItemTouchListener() {
    private var enabled = false

    abstract fun onTouched()

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (enabled && e.action == MotionEvent.ACTION_DOWN) onTouched()
        return false
    }
}
