package com.torravel.health.extension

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
