// Stand-in for Anko (org.jetbrains.anko.recyclerview.v7, not served): recyclerView {} building the androidx RecyclerView.
package org.jetbrains.anko.recyclerview.v7

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.applyLparams
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

/**
 * This extends the androidx RecyclerView, but Anko's recyclerview-v7 artifact builds the support
 * library's android.support.v7.widget.RecyclerView.
 */
open class _RecyclerView(ctx: Context) : RecyclerView(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: RecyclerView.LayoutParams.() -> Unit = {}): T =
        applyLparams(RecyclerView.LayoutParams(width, height), init)
}

fun ViewManager.recyclerView(init: _RecyclerView.() -> Unit = {}): RecyclerView = ankoView(::_RecyclerView, 0, init)
fun Context.recyclerView(init: _RecyclerView.() -> Unit = {}): RecyclerView = ankoView(::_RecyclerView, 0, init)
fun Activity.recyclerView(init: _RecyclerView.() -> Unit = {}): RecyclerView = ankoView(::_RecyclerView, 0, init)
