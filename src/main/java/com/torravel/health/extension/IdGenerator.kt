package com.torravel.health.extension

/** Ids for views built in code (viewId()). */
object IdGenerator {
    fun generateViewId() = viewId()

    fun generateId() = viewId()
}
