package com.torravel.health.extension

import android.view.View

import com.torravel.health.domain.other.date.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

val sNextGeneratedId = AtomicInteger(1)

fun Date.format(format: String): String {
    return DateUtils.dateToString(this, format)
}

fun Date.getShortFormat(): String {
    return DateUtils.dateToString(this)
}

/**
 * Subtracts calendar years only: born 1990-12-31 and read on 2020-01-01 gives 30.
 */
val Date.toAge:Int get() = Date().year - this.year

val String.toDate:Date get(){
    // The length picks the pattern: 10 for a date, 19 for date and time. Any other length throws.
    when(this.length){
    10 ->{
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.parse(this)
    }
    19->{
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return  dateFormat.parse(this)
    }
    else->throw UnsupportedOperationException("转化时间出错")
    }
}

/**
 * Generate a value suitable for use in {@link #setId(int)}.
 * This value will not collide with ID values generated at build time by aapt for R.id.
 *
 * @return a generated ID value
 */
fun viewId():Int{
    return View.generateViewId()
}
