/*
 * Runs style on this view and on all its descendants, then returns the view so calls can be
 * chained.
 */
package view.style

import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

fun		<T : View> T.applyStyle(style: (View) -> Unit): T {
	AnkoInternals.applyRecursively(this, style)

	return this
}
