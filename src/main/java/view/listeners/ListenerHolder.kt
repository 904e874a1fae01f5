/*
 * Keeps listeners in a list; adding one twice stores it twice, and each remove drops a single
 * equal entry.
 */
package view.listeners

internal class ListenerHolder			{
	private val listeners: MutableList<Listener> = mutableListOf<Listener>()

	fun addListener(listener: Listener): Unit {
		listeners.add(listener)
	}

	fun removeListener(listener: Listener): Unit {
		listeners.remove(listener)
	}
}
