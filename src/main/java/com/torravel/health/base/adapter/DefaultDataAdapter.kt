/*
 * Lets the shizhefei MVC loader feed pages of data straight into an AmazingAdapter's sections,
 * making the adapter's section list the loader's data store.
 */
package com.torravel.health.base.adapter

import com.shizhefei.mvc.IDataAdapter

class DefaultDataAdapter<T>(val amazingAdapter: AmazingAdapter<T, *>) : IDataAdapter<List<T>> {

    override fun getData(): ArrayList<T> = amazingAdapter.sections

    override fun isEmpty(): Boolean = amazingAdapter.sections.isEmpty()

    override fun notifyDataChanged(data: List<T>, isRefresh: Boolean) {
        // A refresh swaps in all sections and resets state before a full redraw, while a later
        // page goes through addSections with -1.
        if (isRefresh) {
            amazingAdapter.sections.clear()
            amazingAdapter.sections.addAll(data)
            amazingAdapter.initState()
            amazingAdapter.notifyDataSetChanged()
        } else {
            amazingAdapter.addSections(data, -1, isExpand = amazingAdapter.defaultState)
        }
    }
}
