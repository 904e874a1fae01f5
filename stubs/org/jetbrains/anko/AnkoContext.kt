// Stand-in for Anko (org.jetbrains.anko, not served): AnkoContext, AnkoComponent and UI {}.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, ctx, setContentView)

        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}

open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (myView != null) throw IllegalStateException("View is already set: $myView")
        myView = view
        if (setContentView) {
            // Anko looks only at ctx, unwrapping ContextWrappers to their base context, and throws
            // IllegalStateException when it finds no Activity; this stub also tries owner, does
            // not unwrap, and silently skips setting the content view when neither is an Activity.
            val activity = owner as? Activity ?: ctx as? Activity
            if (params != null) activity?.setContentView(view, params) else activity?.setContentView(view)
        }
    }
}

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

fun <T : Activity> AnkoComponent<T>.setContentView(activity: T): View =
    createView(AnkoContext.create(activity, activity, true))

inline fun Context.UI(setContentView: Boolean, init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> =
    AnkoContext.create(this, setContentView).apply(init)

inline fun Context.UI(init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> =
    AnkoContext.create(this).apply(init)

inline fun androidx.fragment.app.Fragment.UI(init: AnkoContext<androidx.fragment.app.Fragment>.() -> Unit): AnkoContext<androidx.fragment.app.Fragment> =
    AnkoContext.create(requireActivity(), this).apply(init)

val Context.ctx: Context
    get() = this

val Activity.act: Activity
    get() = this

val androidx.fragment.app.Fragment.ctx: Context
    get() = requireActivity()

val androidx.fragment.app.Fragment.act: Activity
    get() = requireActivity()

open class AnkoException(message: String = "") : RuntimeException(message)
