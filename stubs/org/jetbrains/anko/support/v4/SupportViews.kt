// Stand-in for Anko (org.jetbrains.anko.support.v4, not served): viewPager {} and space {} on the androidx classes.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.Space
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _ViewPager(ctx: Context) : ViewPager(ctx) {
    /**
     * Sizes default to wrapContent, overwriting the MATCH_PARENT of ViewPager.LayoutParams(),
     * unlike Anko, whose ViewPager lparams takes no size.
     */
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: ViewPager.LayoutParams.() -> Unit = {}): T {
        val layoutParams = ViewPager.LayoutParams()
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.init()
        this.layoutParams = layoutParams
        return this
    }
}

fun ViewManager.viewPager(init: _ViewPager.() -> Unit = {}): ViewPager = ankoView(::_ViewPager, 0, init)
fun Context.viewPager(init: _ViewPager.() -> Unit = {}): ViewPager = ankoView(::_ViewPager, 0, init)
fun Activity.viewPager(init: _ViewPager.() -> Unit = {}): ViewPager = ankoView(::_ViewPager, 0, init)

fun ViewManager.space(init: Space.() -> Unit = {}): Space = ankoView(::Space, 0, init)
