// Stand-in for Anko (org.jetbrains.anko, not served): the DSL layout classes (_LinearLayout, _RelativeLayout, ...) with lparams, and the RelativeLayout rule helpers.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

/** The body of every lparams: init runs on params, which then become the view's layout params. */
internal fun <T : View, P : ViewGroup.LayoutParams> T.applyLparams(params: P, init: P.() -> Unit): T {
    params.init()
    layoutParams = params
    return this
}

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: LinearLayout.LayoutParams.() -> Unit = {}): T =
        applyLparams(LinearLayout.LayoutParams(width, height), init)

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, weight: Float, init: LinearLayout.LayoutParams.() -> Unit = {}): T =
        applyLparams(LinearLayout.LayoutParams(width, height, weight), init)
}

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: RelativeLayout.LayoutParams.() -> Unit = {}): T =
        applyLparams(RelativeLayout.LayoutParams(width, height), init)
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: FrameLayout.LayoutParams.() -> Unit = {}): T =
        applyLparams(FrameLayout.LayoutParams(width, height), init)

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, gravity: Int, init: FrameLayout.LayoutParams.() -> Unit = {}): T =
        applyLparams(FrameLayout.LayoutParams(width, height, gravity), init)
}

open class _ScrollView(ctx: Context) : ScrollView(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: FrameLayout.LayoutParams.() -> Unit = {}): T =
        applyLparams(FrameLayout.LayoutParams(width, height), init)
}

open class _HorizontalScrollView(ctx: Context) : HorizontalScrollView(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: FrameLayout.LayoutParams.() -> Unit = {}): T =
        applyLparams(FrameLayout.LayoutParams(width, height), init)
}

private fun View.anyId(): Int {
    val id = this.id
    if (id == View.NO_ID) throw AnkoException("Id is not set for $this")
    return id
}

fun RelativeLayout.LayoutParams.topOf(view: View) = addRule(RelativeLayout.ABOVE, view.anyId())
fun RelativeLayout.LayoutParams.above(view: View) = addRule(RelativeLayout.ABOVE, view.anyId())
fun RelativeLayout.LayoutParams.bottomOf(view: View) = addRule(RelativeLayout.BELOW, view.anyId())
fun RelativeLayout.LayoutParams.below(view: View) = addRule(RelativeLayout.BELOW, view.anyId())
fun RelativeLayout.LayoutParams.leftOf(view: View) = addRule(RelativeLayout.LEFT_OF, view.anyId())
fun RelativeLayout.LayoutParams.startOf(view: View) = addRule(RelativeLayout.START_OF, view.anyId())
fun RelativeLayout.LayoutParams.rightOf(view: View) = addRule(RelativeLayout.RIGHT_OF, view.anyId())
fun RelativeLayout.LayoutParams.endOf(view: View) = addRule(RelativeLayout.END_OF, view.anyId())
fun RelativeLayout.LayoutParams.sameLeft(view: View) = addRule(RelativeLayout.ALIGN_LEFT, view.anyId())
fun RelativeLayout.LayoutParams.sameStart(view: View) = addRule(RelativeLayout.ALIGN_START, view.anyId())
fun RelativeLayout.LayoutParams.sameTop(view: View) = addRule(RelativeLayout.ALIGN_TOP, view.anyId())
fun RelativeLayout.LayoutParams.sameRight(view: View) = addRule(RelativeLayout.ALIGN_RIGHT, view.anyId())
fun RelativeLayout.LayoutParams.sameEnd(view: View) = addRule(RelativeLayout.ALIGN_END, view.anyId())
fun RelativeLayout.LayoutParams.sameBottom(view: View) = addRule(RelativeLayout.ALIGN_BOTTOM, view.anyId())
fun RelativeLayout.LayoutParams.baselineOf(view: View) = addRule(RelativeLayout.ALIGN_BASELINE, view.anyId())

fun RelativeLayout.LayoutParams.topOf(id: Int) = addRule(RelativeLayout.ABOVE, id)
fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)
fun RelativeLayout.LayoutParams.bottomOf(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.leftOf(id: Int) = addRule(RelativeLayout.LEFT_OF, id)
fun RelativeLayout.LayoutParams.startOf(id: Int) = addRule(RelativeLayout.START_OF, id)
fun RelativeLayout.LayoutParams.rightOf(id: Int) = addRule(RelativeLayout.RIGHT_OF, id)
fun RelativeLayout.LayoutParams.endOf(id: Int) = addRule(RelativeLayout.END_OF, id)
fun RelativeLayout.LayoutParams.sameLeft(id: Int) = addRule(RelativeLayout.ALIGN_LEFT, id)
fun RelativeLayout.LayoutParams.sameStart(id: Int) = addRule(RelativeLayout.ALIGN_START, id)
fun RelativeLayout.LayoutParams.sameTop(id: Int) = addRule(RelativeLayout.ALIGN_TOP, id)
fun RelativeLayout.LayoutParams.sameRight(id: Int) = addRule(RelativeLayout.ALIGN_RIGHT, id)
fun RelativeLayout.LayoutParams.sameEnd(id: Int) = addRule(RelativeLayout.ALIGN_END, id)
fun RelativeLayout.LayoutParams.sameBottom(id: Int) = addRule(RelativeLayout.ALIGN_BOTTOM, id)
fun RelativeLayout.LayoutParams.baselineOf(id: Int) = addRule(RelativeLayout.ALIGN_BASELINE, id)

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)
fun RelativeLayout.LayoutParams.alignParentStart() = addRule(RelativeLayout.ALIGN_PARENT_START)
fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(RelativeLayout.ALIGN_PARENT_END)
fun RelativeLayout.LayoutParams.centerHorizontally() = addRule(RelativeLayout.CENTER_HORIZONTAL)
fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)
fun RelativeLayout.LayoutParams.centerInParent() = addRule(RelativeLayout.CENTER_IN_PARENT)

fun RelativeLayout.LayoutParams.alignLeft(view: View) = addRule(RelativeLayout.ALIGN_LEFT, view.anyId())
fun RelativeLayout.LayoutParams.alignTop(view: View) = addRule(RelativeLayout.ALIGN_TOP, view.anyId())
fun RelativeLayout.LayoutParams.alignRight(view: View) = addRule(RelativeLayout.ALIGN_RIGHT, view.anyId())
fun RelativeLayout.LayoutParams.alignBottom(view: View) = addRule(RelativeLayout.ALIGN_BOTTOM, view.anyId())
fun RelativeLayout.LayoutParams.alignLeft(id: Int) = addRule(RelativeLayout.ALIGN_LEFT, id)
fun RelativeLayout.LayoutParams.alignTop(id: Int) = addRule(RelativeLayout.ALIGN_TOP, id)
fun RelativeLayout.LayoutParams.alignRight(id: Int) = addRule(RelativeLayout.ALIGN_RIGHT, id)
fun RelativeLayout.LayoutParams.alignBottom(id: Int) = addRule(RelativeLayout.ALIGN_BOTTOM, id)
fun RelativeLayout.LayoutParams.centerHorizontal() = addRule(RelativeLayout.CENTER_HORIZONTAL)
fun RelativeLayout.LayoutParams.centerVertical() = addRule(RelativeLayout.CENTER_VERTICAL)
