package com.torravel.health.extension

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.torravel.health.base.adapter.HolderConverter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class Lazy<in T, out V>(private val initializer: T.(KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // EMPTY, not null, marks the unset state, so a null result is cached, not recomputed.
        if (value == EMPTY) {
            value = thisRef.initializer(property)
        }
        return value as V
    }

    private object EMPTY
}

/*
 * Read-only view properties looked up by id on first read (`val x: TextView by bindView(R.id.x)`).
 * A missing view throws IllegalStateException naming the property.
 */

private fun <V : View> find(root: View?, id: Int, property: KProperty<*>): V {
    @Suppress("UNCHECKED_CAST")
    return root?.findViewById<View>(id) as V?
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
}

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
        Lazy { property -> find<V>(this, id, property) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
        Lazy { property -> find<V>(window.decorView, id, property) }

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
        Lazy { property -> find<V>(view, id, property) }

fun <V : View> HolderConverter<*>.bindView(id: Int): ReadOnlyProperty<HolderConverter<*>, V> =
        Lazy { property -> find<V>(view, id, property) }

/**
 * The same lookup in the view of an explicitly given fragment.
 */
@JvmName("bindViewOf")
fun <V : View> bindView(fragment: Fragment, id: Int): ReadOnlyProperty<Any?, V> =
        Lazy { property -> find<V>(fragment.view, id, property) }
