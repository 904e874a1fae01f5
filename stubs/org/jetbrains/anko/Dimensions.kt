// Stand-in for Anko (org.jetbrains.anko, not served): matchParent/wrapContent and the dip/sp/dimen conversions.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density
fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun View.sp(value: Int): Int = context.sp(value)
fun View.sp(value: Float): Int = context.sp(value)
fun View.px2dip(px: Int): Float = context.px2dip(px)
fun View.px2sp(px: Int): Float = context.px2sp(px)
fun View.dimen(resource: Int): Int = context.dimen(resource)

fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)
fun AnkoContext<*>.dip(value: Float): Int = ctx.dip(value)
fun AnkoContext<*>.sp(value: Int): Int = ctx.sp(value)
fun AnkoContext<*>.sp(value: Float): Int = ctx.sp(value)
fun AnkoContext<*>.dimen(resource: Int): Int = ctx.dimen(resource)

fun androidx.fragment.app.Fragment.dip(value: Int): Int = requireActivity().dip(value)
fun androidx.fragment.app.Fragment.dip(value: Float): Int = requireActivity().dip(value)
fun androidx.fragment.app.Fragment.sp(value: Int): Int = requireActivity().sp(value)
fun androidx.fragment.app.Fragment.sp(value: Float): Int = requireActivity().sp(value)
fun androidx.fragment.app.Fragment.dimen(resource: Int): Int = requireActivity().dimen(resource)
