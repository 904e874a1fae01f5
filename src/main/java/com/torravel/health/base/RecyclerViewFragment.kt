/*
 * Fragment that shows a caller-supplied adapter in a RecyclerView that fills its parent, lists
 * vertically and is built in code with Anko rather than inflated.
 */
package com.torravel.health.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class RecyclerViewFragment : Fragment() {

    lateinit var adapter: RecyclerView.Adapter<*>

    companion object {
        // The adapter is kept in a plain field, not the arguments bundle, so a fragment re-created
        // by the system has no adapter.
        fun instance(adapter: RecyclerView.Adapter<*>): RecyclerViewFragment {
            val fragment = RecyclerViewFragment()
            fragment.adapter = adapter
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.context.recyclerView {
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            layoutManager = LinearLayoutManager(this.context)
            // Without this check, a fragment made without instance() would throw when adapter is
            // read; instead it shows an empty list.
            if (this@RecyclerViewFragment::adapter.isInitialized) {
                // Inside the recyclerView block, plain adapter means the RecyclerView's property,
                // so the fragment's field needs the label.
                adapter = this@RecyclerViewFragment.adapter
            }
        }
    }
}
