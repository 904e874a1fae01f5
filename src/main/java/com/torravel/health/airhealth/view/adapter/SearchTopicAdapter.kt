package com.torravel.health.airhealth.view.adapter

import com.shizhefei.mvc.IDataAdapter
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.presentation.impl.SearchTopicPresenter
import com.torravel.health.airhealth.view.activity.TopicListActivity

/**
 * The topic search's results, page by page as the list helper loads them, in the rows of the
 * other topic lists (a tapped row opens the topic with the search's params).
 */
class SearchTopicAdapter(params: CircleParams, userId: Long, presenter: SearchTopicPresenter) :
        TopicListActivity.TopicAdapter(), IDataAdapter<List<TopicModel>> {

    init {
        this.params = params
    }

    override fun notifyDataChanged(data: List<TopicModel>, isRefresh: Boolean) {
        if (isRefresh) topics.clear()
        topics.addAll(data)
        notifyDataSetChanged()
    }

    override fun getData(): List<TopicModel> = topics

    override fun isEmpty() = topics.isEmpty()

    /** The first topic of the results. */
    fun getCurrentTopic(): TopicModel = topics.first()
}
