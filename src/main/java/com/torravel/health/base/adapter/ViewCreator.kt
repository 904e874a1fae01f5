/*
 * Declares the one view-building call that section and row converters both implement.
 */
package com.torravel.health.base.adapter

import android.content.Context
import android.view.View

interface ViewCreator {
    /**
     * 构造 view 的方法
     */
    fun createView(context: Context): View
}
