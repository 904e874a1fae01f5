/*
 * Shows one circle's topic list and keeps it in step with pull-to-refresh and with topic add and
 * delete broadcasts. onCreateView wires the list, the pull handler and the publish button.
 * onViewCreated registers the broadcast receiver and starts the first load. load cancels any
 * earlier request, queries by circle id and keyword, fills the shared adapter and ends the pull
 * spinner. setParams must come before onViewCreated, because the first load reads the params.
 * onDestroyView undoes the registration and cancels the request.
 */
package com.torravel.health.airhealth.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.store.TopicStore
import com.torravel.health.airhealth.view.activity.PublishTopicActivity
import com.torravel.health.airhealth.view.activity.TopicListActivity
import com.torravel.health.databinding.AirhealthTopicListFragmentBinding
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.jetbrains.anko.toast
import rx.Subscription

/**
 * The topic feed of one circle (the circle home's first tab): the topics of params.circleId,
 * filtered by the params' keyword, reloaded when pulled down and when a topic is posted or deleted;
 * its publish button posts in the circle.
 */
class CircleTopicFragment : Fragment() {

    /**
     * Until setParams runs, loads query with a default CircleParams.
     */
    private var params = CircleParams()
    /**
     * The adapter belongs to the fragment rather than to the view, so it outlives onDestroyView,
     * and a re-created view attaches the same adapter again.
     */
    val adapter = TopicListActivity.TopicAdapter()
    private var subscription: Subscription? = null
    private lateinit var binding: AirhealthTopicListFragmentBinding
    /**
     * Both registered actions trigger a full reload of the list.
     */
    private val topicChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = load()
    }

    /**
     * The fragment and the adapter share the same params object, so queries and rows see the same
     * circle.
     */
    fun setParams(params: CircleParams) {
        this.params = params
        adapter.params = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AirhealthTopicListFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The spinner this starts is stopped by load's doAfterTerminate, not here.
        binding.rotateHeaderListViewFrame.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) = load()
        })
        binding.publishTopicLy.setOnClickListener {
            // A tap does nothing while params has no circle object, even if circleId is set.
            params.circle?.let { startActivity(PublishTopicActivity.createCircleIntent(requireContext(), it)) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This registration pairs with the unregister in onDestroyView, so the receiver lives
        // exactly as long as the view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(topicChanged,
                IntentFilter("action_topic_add").apply { addAction("action_topic_delete") })
        load()
    }

    private fun load() {
        // Cancelling the request in flight means an older, slower reply cannot overwrite a newer
        // list, and pulling during a load restarts it.
        subscription?.unsubscribe()
        // doAfterTerminate stops the spinner after success and after error. An error appears as a
        // toast of its message, or an empty toast if the message is null.
        subscription = TopicStore.run {
            service.listTopics(null, params.circleId, null, params.keyword, null, null).prepare()
        }.doAfterTerminate { binding.rotateHeaderListViewFrame.refreshComplete() }
                .subscribe({ adapter.setTopics(it.topicList) }, { toast(it.message ?: "") })
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(topicChanged)
        // This stops a pending reply from filling the adapter or touching the old binding after
        // the view is gone.
        subscription?.unsubscribe()
        super.onDestroyView()
    }
}
