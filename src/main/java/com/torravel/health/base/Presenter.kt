/*
 * Base presenter with no-op lifecycle hooks, and the view contracts that a presenter talks to
 * through the view it holds.
 */
package com.torravel.health.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torravel.health.other.widget.titlebar.TitleBar

open class Presenter<V : Presenter.View>(val view: V) {

    interface View {
        val ctx: Context

        fun navigate(intent: Intent): Unit = ctx.startActivity(intent)

    }

    interface PostDataView : View {
        /**
         * Closes the screen only when ctx is an Activity; otherwise it does nothing.
         */
        fun onSuccess(): Unit = if (ctx is Activity) (ctx as Activity).finish() else Unit
    }

    interface TitleBarView : View {
        val titleBar: TitleBar?
    }

    open fun initData() {

    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onDestroy() {

    }
}
