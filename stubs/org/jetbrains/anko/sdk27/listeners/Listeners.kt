// Stand-in for Anko (org.jetbrains.anko.sdk27.listeners, not served): the listener helpers (onClick, onLongClick, ...) the app calls.
package org.jetbrains.anko.sdk27.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener(l)

fun View.onLongClick(l: (v: View?) -> Boolean) = setOnLongClickListener(l)

fun View.onTouch(l: (v: View, event: MotionEvent) -> Boolean) = setOnTouchListener(l)

fun AdapterView<out android.widget.Adapter>.onItemClick(l: (p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) -> Unit) =
    setOnItemClickListener(l)
