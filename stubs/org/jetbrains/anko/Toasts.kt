// Stand-in for Anko (org.jetbrains.anko, not served): toast and longToast.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
fun Context.longToast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
fun Context.longToast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
fun AnkoContext<*>.toast(message: Int) = ctx.toast(message)
fun AnkoContext<*>.toast(message: CharSequence) = ctx.toast(message)
/**
 * This takes an androidx Fragment, but Anko's toast in this package takes android.app.Fragment
 * instead.
 */
fun androidx.fragment.app.Fragment.toast(message: Int) = requireActivity().toast(message)
fun androidx.fragment.app.Fragment.toast(message: CharSequence) = requireActivity().toast(message)
