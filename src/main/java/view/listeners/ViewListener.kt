/*
 * Stores one ListenerHolder per view in the view's tag under a fixed key and creates it on the
 * first add or remove. It also reads a Boolean mark tag on a view and on its ancestors.
 */
package view.listeners

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors

private val holderTagKey: Int = TagIds.listenerHolder

private val markedTagKey: Int = TagIds.marked

@SuppressLint(value = ["ExecutorRegistration"]) fun			View.addListener(listener: Listener): Unit = getListenerHolder(this).addListener(listener)

private fun             getListenerHolder(view: View): ListenerHolder			{
	val maybeHolder: ListenerHolder? = view.getTag(holderTagKey) as ListenerHolder?
	if (maybeHolder != null) return maybeHolder

	val newHolder = ListenerHolder()
	view.setTag(holderTagKey, newHolder)

	return newHolder
}

/**
 * A missing tag, or one that isn't a Boolean, counts as unmarked.
 */
val View.isMarked: Boolean		get() = getTag(markedTagKey) as? Boolean ?: false

/**
 * True if any view among the ancestors of this view is marked.
 */
val View.hasMarkedParent: Boolean			get() = ancestors.any { parent -> parent is View && parent.isMarked }

@SuppressLint(value = ["ExecutorRegistration"]) fun			View.removeListener(listener: Listener): Unit = getListenerHolder(this).removeListener(listener)
