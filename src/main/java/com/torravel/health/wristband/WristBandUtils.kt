package com.torravel.health.wristband

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.torravel.health.extension.format
import org.jetbrains.anko.AnkoException
import java.io.Serializable
import java.util.Date

/**
 * Picks the putExtra overload from the runtime type, in this order. CharSequence is tested before
 * String, so Strings go through the CharSequence overload. Serializable is tested before Bundle
 * and Parcelable, so a value that is both is stored as Serializable. Any unlisted type throws
 * AnkoException.
 */
fun Intent.put(vararg params: Pair<String, Any>) {
    for ((k, v) in params) {
        when (v) {
            is Int -> putExtra(k, v)
            is Long -> putExtra(k, v)
            is CharSequence -> putExtra(k, v)
            is String -> putExtra(k, v)
            is Float -> putExtra(k, v)
            is Double -> putExtra(k, v)
            is Char -> putExtra(k, v)
            is Short -> putExtra(k, v)
            is Boolean -> putExtra(k, v)
            is Serializable -> putExtra(k, v)
            is Bundle -> putExtra(k, v)
            is Parcelable -> putExtra(k, v)
            is Array<*> -> {
                // Object arrays are stored as Serializable when their element type is
                // CharSequence, String or Parcelable. Any other element type throws.
                when {
                    v.isArrayOf<CharSequence>() -> putExtra(k, v as Serializable)
                    v.isArrayOf<String>() -> putExtra(k, v as Serializable)
                    v.isArrayOf<Parcelable>() -> putExtra(k, v as Serializable)
                    else -> throw AnkoException("Intent extra $k has wrong type ${v::class.java.name}")
                }
            }
            is IntArray -> putExtra(k, v)
            is LongArray -> putExtra(k, v)
            is FloatArray -> putExtra(k, v)
            is DoubleArray -> putExtra(k, v)
            is CharArray -> putExtra(k, v)
            is ShortArray -> putExtra(k, v)
            is BooleanArray -> putExtra(k, v)
            else -> throw AnkoException("Intent extra $k has wrong type ${v::class.java.name}")
        }.let { }
    }
}

val Date.longFormat
    get() = this.format("yyyy-MM-dd HH:mm:ss")

val Date.shortFormat
    get() = this.format("yyyy-MM-dd")
