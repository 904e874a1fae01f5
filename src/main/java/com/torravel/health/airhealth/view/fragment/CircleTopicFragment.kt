package com.torravel.health.airhealth.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.store.TopicStore
import com.torravel.health.airhealth.view.activity.TopicListActivity
import org.jetbrains.anko.toast
import rx.Subscription

/**
 * The topic feed of one circle (the circle home's first tab): the topics of params.circleId,
 * filtered by the params' keyword.
 */
class CircleTopicFragment : Fragment() {

    private var params = CircleParams()
    val adapter = TopicListActivity.TopicAdapter()
    private var subscription: Subscription? = null

    fun setParams(params: CircleParams) {
        this.params = params
        adapter.params = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@CircleTopicFragment.adapter
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subscription = TopicStore.run {
            service.listTopics(null, params.circleId, null, params.keyword, null, null).prepare()
        }.subscribe({ adapter.setTopics(it.topicList) }, { toast(it.message ?: "") })
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        super.onDestroyView()
    }
}
