// Stand-in for Anko (org.jetbrains.anko, not served): AnkoInternals, the helpers the layout DSL builds views with.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoException
import java.io.Serializable

object AnkoInternals {

    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext<*> -> manager.addView(view, null)
        else -> throw AnkoException("$manager is the wrong parent")
    }

    /** A view built on a Context (even an Activity seen as Context) is not made the content view. */
    fun <T : View> addView(ctx: Context, view: T) {
        AnkoContext.create(ctx).addView(view, null)
    }

    fun <T : View> addView(activity: Activity, view: T) {
        AnkoContext.create(activity, activity, true).addView(view, null)
    }

    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw AnkoException("$manager is the wrong parent")
    }

    /**
     * A nonzero theme always gets a new ContextThemeWrapper in this stub, even around a context
     * already wrapped with that theme, unlike Anko, which reuses such a wrapper.
     */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0) ContextThemeWrapper(ctx, theme) else ctx

    fun <T : View> applyRecursively(view: T, style: (View) -> Unit): T {
        applyRecursivelyInternal(view, style)
        return view
    }

    private fun applyRecursivelyInternal(v: View, style: (View) -> Unit) {
        style(v)
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) applyRecursivelyInternal(v.getChildAt(i), style)
        }
    }

    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    fun internalStartActivityForResult(act: Activity, activity: Class<out Activity>, requestCode: Int, params: Array<out Pair<String, Any?>>) {
        act.startActivityForResult(createIntent(act, activity, params), requestCode)
    }

    @Suppress("UNCHECKED_CAST")
    fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        for ((key, value) in params) {
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is Array<*> -> when {
                    value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Array<CharSequence>)
                    value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String>)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable>)
                    else -> throw AnkoException("Intent extra $key has wrong type ${value.javaClass.name}")
                }
                else -> throw AnkoException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
    }
}
