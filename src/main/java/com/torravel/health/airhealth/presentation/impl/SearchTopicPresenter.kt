package com.torravel.health.airhealth.presentation.impl

import com.shizhefei.mvc.IDataSource
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.store.TopicStore
import com.torravel.health.airhealth.view.behavior.SearchTopicView
import com.torravel.health.base.Presenter

/**
 * The topics a topic list screen asks for with its CircleParams (circle, friend/hot filter,
 * keyword), newest first, a page at a time: each next page is older than the last topic loaded.
 * Runs on the list helper's loading thread.
 */
class SearchTopicPresenter(view: SearchTopicView) : Presenter<SearchTopicView>(view), IDataSource<List<TopicModel>> {

    private var topicPloy = CircleParams()
    private var lastUpdateTime: String? = null
    private var more = true

    fun setTopicPloy(params: CircleParams) {
        topicPloy = params
    }

    private fun load(before: String?): List<TopicModel> {
        val params = topicPloy
        val topicClass = when {
            params.friend -> "friend"
            params.hot -> "hot"
            else -> null
        }
        val list = TopicStore.run {
            service.listTopics(topicClass, params.circleId.takeIf { it != 0L }, null, params.keyword, null, before).prepare()
        }.toBlocking().first().topicList
        more = list.isNotEmpty()
        if (more) lastUpdateTime = list.last().updateTimeString
        return list
    }

    override fun refresh(): List<TopicModel> = load(null)

    override fun loadMore(): List<TopicModel> = load(lastUpdateTime)

    override fun hasMore() = more
}
